/*
 * Lists example sentences from the bundled grammar sets. Only rows whose g field contains
 * "grammar" are kept, and each sentence's blank is filled with its answer. The result is shown
 * through AnswerRowAdapter in mode 0.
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

/** The example sentences of the Japanese grammar sets, with their answers filled in. */
public class XMenuGrammarOther extends Activity {
    public ArrayList grammarList = new ArrayList();
    public SharedPreferences preferences;
    public boolean largeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x_menu_grammar_other);
        preferences = getSharedPreferences("prefs_string", MODE_PRIVATE);
        largeText = preferences.getBoolean("LARGE_TEXT", false);
        // The test uses contains rather than equals, so every group name that holds "grammar"
        // passes.
        for (HashMap<String, String> row : WordList.load(this, R.raw.grammar_sets)) {
            // "grammar" and "ja_grammar": the Japanese sets
            if (!row.get("g").contains("grammar")) continue;
            HashMap<String, String> item = new HashMap<>();
            // Every full-width underscore in p becomes the a answer, so p "A＿B" with a "x" gives
            // "AxB".
            item.put("grammar", row.get("p").replace("＿", row.get("a")));
            grammarList.add(item);
        }
        ((ListView) findViewById(R.id.lvGrammar)).setAdapter(new AnswerRowAdapter(this, this, R.layout.z_gram_row3_en, grammarList, 0));
    }
}
