/*
 * Builds the answer review: readRows turns the three parallel lists in the intent into row maps
 * with an image name and an atype, showScore prints the sent score, and onCreate picks an
 * AnswerRowAdapter type from the quiz kind and the first row. It also builds an info dialog and a
 * rate dialog up front; their buttons and the screen's Back and Retry go to AnswersClickListener
 * codes 0 to 4. readRows and showScore are static so VCAnswersV3 reuses them.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.quiz.AnswersClickListener;
import app.quiz.rows.AnswerRowAdapter;
import app.quiz.rows.DialogBuilder;
import app.quiz.rows.QuizDialog;
import util.ImageNameResolver;

/** Lists every question of a finished course or write quiz with the user's answer and the right one. */
public class VCAnswers extends Activity {
    public ArrayList<HashMap<String, String>> answerList;
    public boolean greyTheme, largeText, isPremium;
    public int level;
    public String levelKey, dataKey, dataValue, mode, quizType;
    public QuizDialog infoDialog, rateDialog;

    /**
     * The rows of the answer lists a sender puts under all_questions, all_corrects and all_answers.
     * atype: 1 the answers are pictures, 2 the question is one, 3 the right answer has one, 0 text.
     */
    public static ArrayList<HashMap<String, String>> readRows(Activity a, String userKey) {
        Intent i = a.getIntent();
        ArrayList<String> q = i.getStringArrayListExtra(a.getString(R.string.all_questions));
        ArrayList<String> c = i.getStringArrayListExtra(a.getString(R.string.all_corrects));
        ArrayList<String> u = i.getStringArrayListExtra(a.getString(R.string.all_answers));
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        // No question list gives no rows; the corrects and answers lists must be at least as long
        // as the questions.
        for (int n = 0; q != null && n < q.size(); n++) {
            HashMap<String, String> row = new HashMap<>();
            row.put("question", q.get(n));
            row.put("correct", c.get(n));
            // The key comes from the caller: user_answer here, answer in VCAnswersV3.
            row.put(userKey, u.get(n));
            row.put("image", ImageNameResolver.drawableName(c.get(n)));
            // First match wins: a correct answer naming a drawable gives 1 even if the question
            // names one too; else the question gives 2, else the image derived from the correct
            // answer gives 3, else 0.
            row.put("atype", isPicture(a, c.get(n)) ? "1" : isPicture(a, q.get(n)) ? "2" : isPicture(a, row.get("image")) ? "3" : "0");
            rows.add(row);
        }
        return rows;
    }

    /** Shows the score that the quiz sent above the rows. */
    public static void showScore(Activity a) {
        ((TextView) a.findViewById(R.id.tScore)).setText(a.getString(R.string.ans_score, a.getIntent().getIntExtra(a.getString(R.string.score), 0)));
    }

    static boolean isPicture(Activity a, String name) {
        // getIdentifier returns 0 when the package has no drawable of that name.
        return a.getResources().getIdentifier(name, "drawable", a.getPackageName()) != 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_answers);
        SharedPreferences prefs = getSharedPreferences("prefs_string", MODE_PRIVATE);
        greyTheme = prefs.getBoolean("DARK_MODE", false);
        largeText = prefs.getBoolean("LARGE_TEXT", false);
        isPremium = VCMainActivity.isPremium(this);
        Intent i = getIntent();
        levelKey = getString(R.string.levelno);
        dataKey = getString(R.string.setname);
        level = i.getIntExtra(levelKey, 1);
        dataValue = i.getStringExtra(dataKey);
        // The course sends its quiz type; the write quiz is the one sender that sends none.
        String qt = i.getStringExtra(getString(R.string.key_qt));
        mode = qt == null ? "" : qt;
        quizType = qt == null ? "WriteQuiz" : qt;
        answerList = readRows(this, "user_answer");
        showScore(this);
        // A course always uses type 6; otherwise the first row's atype decides for the whole list,
        // from 2 to 5 (atype 3 gives 5), and an empty list gives 2.
        int type = mode.equals("course") ? 6 : answerList.isEmpty() ? 2 : 2 + Integer.parseInt(answerList.get(0).get("atype"));
        ((ListView) findViewById(R.id.lvAnswers)).setAdapter(new AnswerRowAdapter(this, this, R.layout.row_answers, answerList, type));
        // Both dialogs are built now and shown only on the Info and Rate taps; their close buttons
        // send codes 2 and 3.
        infoDialog = dialog(R.layout.x_d_message, R.id.bOk, 2);
        ((TextView) infoDialog.findViewById(R.id.tMessage)).setText(R.string.ans_info_text);
        ((TextView) infoDialog.findViewById(R.id.bOk)).setText(R.string.close);
        rateDialog = dialog(R.layout.d_answers_rate, R.id.bLater, 3);
        rateDialog.findViewById(R.id.bRateNow).setOnClickListener(new AnswersClickListener(this, 4));
        findViewById(R.id.bBack).setOnClickListener(new AnswersClickListener(this, 0));
        findViewById(R.id.bRetry).setOnClickListener(new AnswersClickListener(this, 1));
        findViewById(R.id.bInfo).setOnClickListener(v -> infoDialog.show());
        findViewById(R.id.bRate).setOnClickListener(v -> rateDialog.show());
    }

    QuizDialog dialog(int layout, int closeId, int code) {
        // Inflated without a parent; the dialog is returned unshown and keeps Dialog's default
        // cancelable setting.
        View view = getLayoutInflater().inflate(layout, null);
        view.findViewById(closeId).setOnClickListener(new AnswersClickListener(this, code));
        QuizDialog d = new DialogBuilder(this).build();
        d.setContent(view);
        return d;
    }

    public void promptUpgrade() {
        startActivity(new Intent(this, VCUpgrade.class));
    }
}
