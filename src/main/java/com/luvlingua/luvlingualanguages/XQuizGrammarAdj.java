/*
 * Runs the adjectives quiz on GrammarQuizScreen. After each answer, a result dialog shows either
 * the right text or the correct answer, and its OK button goes through GrammarQuizClickListener in
 * mode 1. continueQuiz then shows the next question or turns the screen into a score view: the
 * answer buttons are hidden, and the menu and answers buttons appear. The menu button and the exit
 * dialog's leave button share mode 2.
 */
package com.luvlingua.luvlingualanguages;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.GrammarQuizClickListener;
import app.quiz.GrammarQuizScreen;
import app.quiz.QuizGrammarAdjSoundLoadListener;
import app.quiz.rows.QuizDialog;

/** Adjective forms; a result dialog follows each answer, and the end shows the score. */
public class XQuizGrammarAdj extends GrammarQuizScreen {
    public QuizDialog exitDialog, resultDialog;
    public int loadedSounds;
    public boolean soundsReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.x_quiz_grammar_adj, "adjectives", 3, new QuizGrammarAdjSoundLoadListener(this, 0));
        exitDialog = dialog(R.layout.x_d_exit, true);
        exitDialog.findViewById(R.id.bStay).setOnClickListener(new GrammarQuizClickListener(this, 0));
        exitDialog.findViewById(R.id.bLeave).setOnClickListener(new GrammarQuizClickListener(this, 2));
        resultDialog = dialog(R.layout.x_d_message, false);
        resultDialog.findViewById(R.id.bOk).setOnClickListener(new GrammarQuizClickListener(this, 1));
        findViewById(R.id.bMenu).setOnClickListener(new GrammarQuizClickListener(this, 2));
        // openAnswers comes from GrammarQuizScreen.
        findViewById(R.id.bAnswers).setOnClickListener(v -> openAnswers());
        showQuestion();
    }

    public static void continueQuiz(XQuizGrammarAdj quiz) {
        if (!quiz.ended()) {
            quiz.showQuestion();
            return;
        }
        ((TextView) quiz.findViewById(R.id.tQuestion)).setText(quiz.getString(R.string.gr_score, quiz.score));
        // The score has already replaced the question text. GONE removes the answer buttons from
        // the layout entirely.
        for (View button : quiz.answerButtons) button.setVisibility(View.GONE);
        // Listeners for these end buttons are attached in onCreate, so the buttons work as soon as
        // they are shown.
        quiz.findViewById(R.id.bMenu).setVisibility(View.VISIBLE);
        quiz.findViewById(R.id.bAnswers).setVisibility(View.VISIBLE);
    }

    public static void exitQuiz(XQuizGrammarAdj quiz) {
        quiz.finish();
    }

    @Override
    public boolean soundsReady() {
        return soundsReady;
    }

    @Override
    public void answered(boolean right, String correct) {
        ((TextView) resultDialog.findViewById(R.id.tMessage)).setText(right ? getString(R.string.right) : getString(R.string.gr_correct, correct));
        // The same dialog serves right and wrong answers; only its text differs.
        resultDialog.show();
    }

    @Override
    public void onBackPressed() {
        exitDialog.show();
    }
}
