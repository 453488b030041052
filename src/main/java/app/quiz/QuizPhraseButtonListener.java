/*
 * Routes taps on the phrase quiz's dialog buttons by action code. Action 0 closes the intro dialog
 * and continues the quiz. Action 1 closes the quit dialog, exits the quiz and plays a slide-back
 * animation. Any other code only closes the quit dialog, leaving the quiz running.
 */
package app.quiz;

import android.view.View;

import com.luvlingua.luvlingualanguages.XQuizPhrase;
import com.silvermoonapps.learnjapaneselanguageguide.R;

public final class QuizPhraseButtonListener implements View.OnClickListener {

    public final int action;
    public final XQuizPhrase phrase;

    public QuizPhraseButtonListener(XQuizPhrase phrase, int action) {
        this.action = action;
        this.phrase = phrase;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                phrase.introDialog.close();
                XQuizPhrase.continueQuiz(phrase);
                break;
            case 1:
                phrase.quitDialog.close();
                XQuizPhrase.exitQuiz(phrase);
                phrase.overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
                break;
            default:
                phrase.quitDialog.close();
        }
    }
}
