/*
 * Runs the first grammar group's quiz on the shared GrammarQuizScreen. setUp gets the grammar type
 * and a sound listener; then come an exit dialog, a message dialog and a popup dialog, whose
 * buttons go to QuizGrammarClickListener. After each answer, answered shows a right or wrong mark,
 * sets the message text to the correct answer, and posts QuizGrammarRunnable steps at 700 and 800
 * ms. The 800 ms step is 0 for a right answer and 1 for a wrong one. proceed then shows the next
 * question or, once the quiz has ended, runs step 2.
 */
package com.luvlingua.luvlingualanguages;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.GrammarQuizScreen;
import app.quiz.QuizGrammarClickListener;
import app.quiz.QuizGrammarRunnable;
import app.quiz.QuizGrammarSoundLoadListener;
import app.quiz.rows.QuizDialog;

/** A set of the first grammar group: a mark pops up for each answer; a wrong one shows the right answer. */
public class XQuizGrammar extends GrammarQuizScreen {
    public QuizDialog exitDialog, messageDialog, popupDialog;
    public int extraValue, loadedSounds;
    public String extraKey;
    public boolean soundsLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.x_quiz_grammar, "grammar", 0, new QuizGrammarSoundLoadListener(this, 0));
        // Pairs the set-number key with this quiz's set number.
        extraKey = setNoKey;
        extraValue = setNumber;
        exitDialog = dialog(R.layout.x_d_exit, true);
        exitDialog.findViewById(R.id.bStay).setOnClickListener(new QuizGrammarClickListener(this, 0));
        exitDialog.findViewById(R.id.bLeave).setOnClickListener(new QuizGrammarClickListener(this, 2));
        messageDialog = dialog(R.layout.x_d_message, false);
        messageDialog.findViewById(R.id.bOk).setOnClickListener(new QuizGrammarClickListener(this, 1));
        popupDialog = dialog(R.layout.x_d_popup, false);
        showQuestion();
    }

    public static void exitQuiz(XQuizGrammar quiz) {
        quiz.finish();
    }

    public static void proceed(XQuizGrammar quiz) {
        // Once the quiz has ended, step 2 runs at once instead of a new question.
        if (quiz.ended()) new QuizGrammarRunnable(quiz, 2).run();
        else quiz.showQuestion();
    }

    @Override
    public boolean soundsReady() {
        return soundsLoaded;
    }

    @Override
    public void answered(boolean right, String correct) {
        ((ImageView) popupDialog.findViewById(R.id.iMark)).setImageResource(right ? R.drawable.a_quiz_correct : R.drawable.a_quiz_wrong);
        // The 700 ms step is posted before, and fires before, the 800 ms step that follows the
        // popup.
        popupDialog.show();
        handler.postDelayed(new QuizGrammarRunnable(this, 3), 700);
        ((TextView) messageDialog.findViewById(R.id.tMessage)).setText(getString(R.string.gr_correct, correct));
        // The message text holds the correct answer even after a right answer; only the step
        // posted here depends on right.
        handler.postDelayed(new QuizGrammarRunnable(this, right ? 0 : 1), 800);
    }

    @Override
    public void onBackPressed() {
        // Back never leaves directly; it opens the exit dialog.
        exitDialog.show();
    }
}
