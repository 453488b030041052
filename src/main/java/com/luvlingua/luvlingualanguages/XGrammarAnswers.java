/*
 * Shows the stored answers of the last quiz as a list. Rows are read through VCAnswers under the
 * user_answer key, VCAnswers fills in the score, and the rows go to AnswerRowAdapter in mode 8.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.quiz.rows.AnswerRowAdapter;

/** Lists the grammar or phrase quiz's questions with the user's answer and the right one. */
public class XGrammarAnswers extends Activity {
    public ArrayList<HashMap<String, String>> answerList;
    public boolean largeText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_answers_v3);
        // Read from the prefs_string file; false when the key was never stored.
        largeText = getSharedPreferences("prefs_string", MODE_PRIVATE).getBoolean("LARGE_TEXT", false);
        answerList = VCAnswers.readRows(this, "user_answer");
        VCAnswers.showScore(this);
        ((ListView) findViewById(R.id.lvAnswers)).setAdapter(new AnswerRowAdapter(this, this, R.layout.row_answers, answerList, 8));
    }
}
