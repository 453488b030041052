/*
 * Turns raw maps keyed by short letter codes into QuestionItem objects, one per map and in the
 * same order. Keys a map lacks leave the matching field null.
 */
package app.quiz;

import java.util.ArrayList;
import java.util.HashMap;

public final class QuestionItem {
    public String id;
    public String type;
    public String background;
    public String description;
    public String reading;
    public String unit;
    public String prompt;
    public String answer;
    public String extra;
    public String extraReading;

    /**
     * Each element must be a HashMap whose values are Strings, or a cast throws
     * ClassCastException. Its "t" entry must be present, since equals is called on it and a
     * missing entry throws NullPointerException.
     */
    public static ArrayList parseItems(ArrayList rawItems, boolean hasReadings) {
        ArrayList result = new ArrayList();

        for (int idx = 0; idx < rawItems.size(); idx++) {
            QuestionItem item = new QuestionItem();
            item.id = (String) ((HashMap) rawItems.get(idx)).get("i");
            item.type = (String) ((HashMap) rawItems.get(idx)).get("t");
            item.background = (String) ((HashMap) rawItems.get(idx)).get("b");
            item.description = (String) ((HashMap) rawItems.get(idx)).get("d");
            item.unit = (String) ((HashMap) rawItems.get(idx)).get("u");
            item.prompt = (String) ((HashMap) rawItems.get(idx)).get("p");
            item.answer = (String) ((HashMap) rawItems.get(idx)).get("a");

            // When hasReadings is false, reading and extraReading both stay null for every item.
            if (hasReadings)
                item.reading = (String) ((HashMap) rawItems.get(idx)).get("r");

            // Only type "1" fills extra and extraReading, so every other type leaves them null.
            if (((String) ((HashMap) rawItems.get(idx)).get("t")).equals("1")) {
                item.extra = (String) ((HashMap) rawItems.get(idx)).get("x");
                if (hasReadings)
                    item.extraReading = (String) ((HashMap) rawItems.get(idx)).get("xr");
            } else {
                // Read but not stored
                String dp = (String) ((HashMap) rawItems.get(idx)).get("dp");
            }

            // Read but not stored
            String dw = (String) ((HashMap) rawItems.get(idx)).get("dw");
            if (hasReadings) {
                String dr = (String) ((HashMap) rawItems.get(idx)).get("dr");
            }

            result.add(item);
        }

        return result;
    }
}
