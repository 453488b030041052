/*
 * Builds the answer review for the target game: it reuses VCAnswers.readRows with the user's
 * answer stored under "answer", and VCAnswers.showScore, then lists the rows with AnswerRowAdapter
 * type 7 for every row, with no atype choice.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.quiz.rows.AnswerRowAdapter;

/** Lists the target game's questions with the user's answer and the right one. */
public class VCAnswersV3 extends Activity {
    public ArrayList<HashMap<String, String>> answerList;
    public boolean greyTheme, largeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_answers_v3);
        SharedPreferences prefs = getSharedPreferences("prefs_string", MODE_PRIVATE);
        // Same display prefs file and keys as VCAnswers.
        greyTheme = prefs.getBoolean("DARK_MODE", false);
        largeText = prefs.getBoolean("LARGE_TEXT", false);
        answerList = VCAnswers.readRows(this, "answer");
        VCAnswers.showScore(this);
        ((ListView) findViewById(R.id.lvAnswers)).setAdapter(new AnswerRowAdapter(this, this, R.layout.row_answers_v3, answerList, 7));
    }
}
