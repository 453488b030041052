/*
 * Runs the phrasal verbs quiz without sounds: setUp gets no load listener, and soundsReady always
 * returns false. Each answer posts a task that, 800 ms later, shows either the next question or
 * the end dialog with the score. The end dialog's button is relabelled to replay and goes through
 * GrammarVerbClickListener in mode 2. restartQuiz resets the counters and answer lists and
 * reshuffles the questions.
 */
package com.luvlingua.luvlingualanguages;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.Collections;

import app.quiz.GrammarQuizScreen;
import app.quiz.GrammarVerbClickListener;
import app.quiz.rows.QuizDialog;

/** Phrasal verbs; the end dialog shows the score and plays the set again. */
public class XQuizGrammarPVerbs extends GrammarQuizScreen {
    public QuizDialog exitDialog, endDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.x_quiz_grammar_p_verbs, "phrasal_verbs", 3, null);
        exitDialog = dialog(R.layout.x_d_exit, true);
        exitDialog.findViewById(R.id.bLeave).setOnClickListener(new GrammarVerbClickListener(this, 0));
        exitDialog.findViewById(R.id.bStay).setOnClickListener(new GrammarVerbClickListener(this, 1));
        endDialog = dialog(R.layout.x_d_message, false);
        Button replay = endDialog.findViewById(R.id.bOk);
        replay.setText(R.string.gr_replay);
        replay.setOnClickListener(new GrammarVerbClickListener(this, 2));
        showQuestion();
    }

    public static void exitToMenu(XQuizGrammarPVerbs quiz) {
        quiz.finish();
    }

    public static void restartQuiz(XQuizGrammarPVerbs quiz) {
        // The chained assignment sets all three counters to 0. The answer lists are cleared next
        // so that the score and the answers start fresh.
        quiz.index = quiz.rights = quiz.score = 0;
        quiz.allQuestions.clear();
        quiz.allCorrects.clear();
        quiz.allAnswers.clear();
        // Shuffling gives the replay a new order over the same questions.
        Collections.shuffle(quiz.questions);
        quiz.showQuestion();
    }

    /** This quiz loads no sounds (setUp gets no load listener), so none plays. */
    @Override
    public boolean soundsReady() {
        return false;
    }

    @Override
    public void answered(boolean right, String correct) {
        handler.postDelayed(() -> {
            // ended is checked when the delayed task runs, 800 ms after the answer.
            if (!ended()) showQuestion();
            else {
                ((TextView) endDialog.findViewById(R.id.tMessage)).setText(getString(R.string.gr_score, score));
                endDialog.show();
            }
        }, 800);
    }

    @Override
    public void onBackPressed() {
        exitDialog.show();
    }
}
