/*
 * Parses a UTF-8 tab-separated raw resource: the header line gives the keys, and each later line
 * becomes a new HashMap from each key to the field in the same column, added in file order.
 */
package app.quiz;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads a bundled list (res/raw, tab-separated, the first line naming the keys) into one map an
 * entry, the form the quiz builders and adapters take.
 */
public final class WordList {
    public static ArrayList<HashMap<String, String>> load(Context context, int rawId) {
        ArrayList<HashMap<String, String>> entries = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getResources().openRawResource(rawId), StandardCharsets.UTF_8))) {
            // The resource needs a header line: on an empty one readLine returns null and split
            // throws.
            String[] keys = reader.readLine().split("\t");
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // The -1 limit keeps trailing empty fields, so "x\t\t" gives three values and a
                // row ending in blanks still has one value a key.
                String[] values = line.split("\t", -1);
                HashMap<String, String> entry = new HashMap<>();
                for (int i = 0; i < keys.length; i++) {
                    // A row with fewer fields than keys throws ArrayIndexOutOfBoundsException;
                    // extra fields are ignored, and a repeated key keeps its last column.
                    entry.put(keys[i], values[i]);
                }
                entries.add(entry);
            }
        } catch (IOException e) {
            // Rethrown unchecked so callers need no throws clause.
            throw new UncheckedIOException(e);
        }
        return entries;
    }
}
