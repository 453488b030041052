/*
 * Builds the alphabet quiz set grid: onCreate only sets the click handler, which opens
 * VCAlphabetQuiz with the set number, and onResume rebuilds every cell from the letter list and
 * the saved percents.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.GridView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.quiz.PrizeItem;
import app.quiz.StageCellAdapter;
import app.quiz.WordList;

/** The alphabet quiz sets, each with its last score; a set opens VCAlphabetQuiz. */
public class VCAlphabetQuizMenu extends Activity {
    public GridView setGrid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_alphabet_quiz_menu);
        setGrid = findViewById(R.id.gSets);
        setGrid.setOnItemClickListener((parent, view, position, id) -> {
            // Position 0 is set 1, matching the quiz's 1-based setNumber.
            startActivity(new Intent(this, VCAlphabetQuiz.class).putExtra(getString(R.string.set_no), position + 1));
            overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
        });
    }

    /** Builds the cells here, so a score saved by the quiz shows on return. */
    @Override
    protected void onResume() {
        super.onResume();
        SharedPreferences prefs = getSharedPreferences("prefs_string", MODE_PRIVATE);
        ArrayList<HashMap<String, String>> letters = WordList.load(this, R.raw.alpha_letters);
        ArrayList<PrizeItem> sets = new ArrayList<>();
        // Whole sets only: 23 letters make four sets and the last three letters are not offered.
        for (int n = 1; n * VCAlphabetQuiz.SET_SIZE <= letters.size(); n++) {
            PrizeItem item = new PrizeItem();
            // A set never played reads 0 and shows 0%.
            int percent = prefs.getInt(VCAlphabetQuiz.SCORE_KEY + n, 0);
            item.percent = percent + "%";
            item.assignIcon(String.valueOf(percent), "Quiz");
            item.key = item.iconName;
            item.label = "a_circle_o";
            // Label from the set's first and last letter, e.g. set 2 joins letters 5 and 9.
            item.tag = letters.get((n - 1) * VCAlphabetQuiz.SET_SIZE).get("a") + " - " + letters.get(n * VCAlphabetQuiz.SET_SIZE - 1).get("a");
            sets.add(item);
        }
        // Cell size is 64 dp in pixels.
        setGrid.setAdapter(new StageCellAdapter(this, sets, (int) (64 * getResources().getDisplayMetrics().density), 0,
                VCMainActivity.isPremium(this), false, 0, false));
    }
}
