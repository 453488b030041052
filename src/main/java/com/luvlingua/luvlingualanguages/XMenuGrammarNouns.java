/*
 * Builds two reference lists from the bundled word list. One pairs every noun with every entry of
 * the grammar_particles array; the other lists every noun on its own with its reading and meaning.
 * Both go to AnswerRowAdapter: the particle rows as maps under the grammar key in mode 9, and the
 * noun lines as plain strings in mode 10.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.quiz.WordList;
import app.quiz.rows.AnswerRowAdapter;

/** Each noun of the word list with each particle, and the nouns themselves. */
public class XMenuGrammarNouns extends Activity {
    public ArrayList grammarList = new ArrayList(), nounList = new ArrayList();
    public SharedPreferences preferences;
    public boolean largeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x_menu_grammar_nouns);
        preferences = getSharedPreferences("prefs_string", MODE_PRIVATE);
        largeText = preferences.getBoolean("LARGE_TEXT", false);
        for (HashMap<String, String> word : WordList.load(this, R.raw.words)) {
            // The noun line joins b, r and u with two spaces.
            nounList.add(word.get("b") + "  " + word.get("r") + "  " + word.get("u"));
            for (String particle : getResources().getStringArray(R.array.grammar_particles)) {
                // Each particle entry needs at least one space: the part before it is appended to
                // the b form, and the part after it to the reading.
                String[] p = particle.split(" ");
                HashMap<String, String> row = new HashMap<>();
                // For a particle entry "は wa", the row is the b form followed by は, two spaces,
                // the reading, a space and wa.
                row.put("grammar", word.get("b") + p[0] + "  " + word.get("r") + " " + p[1]);
                grammarList.add(row);
            }
        }
        ((ListView) findViewById(R.id.lvGrammar)).setAdapter(new AnswerRowAdapter(this, this, R.layout.z_gram_row3_en, grammarList, 9));
        ((ListView) findViewById(R.id.lvNouns)).setAdapter(new AnswerRowAdapter(this, this, R.layout.z_gram_row3_en, nounList, 10));
    }
}
