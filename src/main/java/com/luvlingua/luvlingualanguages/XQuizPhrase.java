/*
 * Runs the phrase quiz. onCreate sets up the phrase_quiz type, an intro dialog whose start button
 * goes to QuizPhraseButtonListener mode 0, a quit dialog and a status popup. It then posts
 * QuizPhraseTask 1 instead of showing a question. Each answer shows a right or wrong mark and
 * posts task 3 at 700 ms and task 0 at 800 ms. continueQuiz shows the next question, or runs task
 * 2 once the quiz has ended.
 */
package com.luvlingua.luvlingualanguages;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.GrammarQuizScreen;
import app.quiz.QuizPhraseButtonListener;
import app.quiz.QuizPhraseTask;
import app.quiz.SoundLoadListener;
import app.quiz.rows.QuizDialog;

/** The meanings of a set of phrases, after an intro; a status mark follows each answer. */
public class XQuizPhrase extends GrammarQuizScreen {
    public QuizDialog introDialog, quitDialog, statusDialog;
    public int loadedCount;
    public boolean soundsLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.x_quiz_phrase, "phrase_quiz", 3, new SoundLoadListener(this, 17));
        introDialog = dialog(R.layout.x_d_message, false);
        ((TextView) introDialog.findViewById(R.id.tMessage)).setText(R.string.gr_intro);
        // The intro reuses the message layout, with its OK button relabelled to start.
        Button start = introDialog.findViewById(R.id.bOk);
        start.setText(R.string.start);
        start.setOnClickListener(new QuizPhraseButtonListener(this, 0));
        quitDialog = dialog(R.layout.x_d_exit, true);
        quitDialog.findViewById(R.id.bLeave).setOnClickListener(new QuizPhraseButtonListener(this, 1));
        quitDialog.findViewById(R.id.bStay).setOnClickListener(new QuizPhraseButtonListener(this, 2));
        statusDialog = dialog(R.layout.x_d_popup, false);
        // Posted rather than run, so it runs only after onCreate has returned.
        handler.post(new QuizPhraseTask(this, 1));
    }

    public static void continueQuiz(XQuizPhrase quiz) {
        if (quiz.ended()) new QuizPhraseTask(quiz, 2).run();
        else quiz.showQuestion();
    }

    public static void exitQuiz(XQuizPhrase quiz) {
        quiz.finish();
    }

    @Override
    public boolean soundsReady() {
        return soundsLoaded;
    }

    @Override
    public void answered(boolean right, String correct) {
        ((ImageView) statusDialog.findViewById(R.id.iMark)).setImageResource(right ? R.drawable.a_quiz_correct : R.drawable.a_quiz_wrong);
        statusDialog.show();
        handler.postDelayed(new QuizPhraseTask(this, 3), 700);
        handler.postDelayed(new QuizPhraseTask(this, 0), 800);
    }

    @Override
    public void onBackPressed() {
        // Back opens the quit dialog instead of leaving.
        quitDialog.show();
    }
}
