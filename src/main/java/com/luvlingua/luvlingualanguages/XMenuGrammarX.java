/*
 * Builds a two-level menu with one group per grammar type and one child per set found for that
 * type in the bundled grammar_sets list. The menu is shown through a SimpleExpandableListAdapter,
 * and a child tap goes to GrammarMenuClickListener in mode 1. Group titles come from
 * grammar_groups_ja by position, so that array needs at least as many entries as types.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.quiz.GrammarMenuClickListener;
import app.quiz.WordList;

/** The grammar groups of the app's language and their sets; a child opens its group's quiz. */
public class XMenuGrammarX extends Activity {
    public SharedPreferences prefs;
    public int checkCount;
    public String languageCode = "ja", langSuffix = "en", setNoKey;
    public boolean unlocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.x_menu_grammar_x);
        prefs = getSharedPreferences("prefs_string", MODE_PRIVATE);
        // The stored CHECK_COUNT_G, or 0 when it is absent.
        checkCount = prefs.getInt("CHECK_COUNT_G", 0);
        unlocked = VCMainActivity.isPremium(this);
        setNoKey = getString(R.string.set_no);
        // the GRAMMAR_TYPE of each group's sets in the bundled list, in the listener's order
        String[] types = {"grammar", "ja_grammar"};
        String[] names = getResources().getStringArray(R.array.grammar_groups_ja);
        ArrayList<HashMap<String, String>> rows = WordList.load(this, R.raw.grammar_sets);
        List<Map<String, String>> groups = new ArrayList<>();
        List<List<Map<String, String>>> sets = new ArrayList<>();
        for (int g = 0; g < types.length; g++) {
            groups.add(Collections.singletonMap("n", names[g]));
            List<Map<String, String>> children = new ArrayList<>();
            // A row adds a set only when its s field equals the number of sets found so far, so
            // sets must be numbered from 0 and appear in order. Rows with s values 0, 1, 1, 3 give
            // two sets, each labelled with its 1-based number.
            for (HashMap<String, String> row : rows)
                if (row.get("g").equals(types[g]) && row.get("s").equals("" + children.size()))
                    children.add(Collections.singletonMap("n", getString(R.string.gr_set, children.size() + 1)));
            sets.add(children);
        }
        // Both levels show the single n key in the platform's text1 view.
        String[] from = {"n"};
        int[] to = {android.R.id.text1};
        ExpandableListView list = findViewById(R.id.lvGrammar);
        list.setAdapter(new SimpleExpandableListAdapter(this, groups, android.R.layout.simple_expandable_list_item_1, from, to,
                sets, android.R.layout.simple_list_item_1, from, to));
        list.setOnChildClickListener(new GrammarMenuClickListener(this, 1));
    }
}
