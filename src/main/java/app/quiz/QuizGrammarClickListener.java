/*
 * Handles the grammar quiz screen's dialog buttons by a code fixed at construction. It either
 * closes the exit dialog, closes it and leaves the quiz, or closes the message dialog and moves on
 * through proceed.
 */
package app.quiz;

import com.luvlingua.luvlingualanguages.XQuizGrammar;
import com.silvermoonapps.learnjapaneselanguageguide.R;

public final class QuizGrammarClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final XQuizGrammar screen;

    public QuizGrammarClickListener(XQuizGrammar activity, int action) {
        this.action = action;
        screen = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            // Every code other than 0 and 1 leaves the quiz, so a new button needs a code of its
            // own.
            default:
                screen.exitDialog.close();
                XQuizGrammar.exitQuiz(screen);
                screen.overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
                break;

            case 1:
                screen.messageDialog.close();
                XQuizGrammar.proceed(screen);
                break;

            case 0:
                screen.exitDialog.close();
                break;
        }
    }
}
