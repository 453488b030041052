/*
 * Click handler for an XQuizGrammarPVerbs screen whose caseId picks the action. Case 0 closes the
 * exit dialog and returns to the menu with a slide transition, and case 1 only closes the exit
 * dialog. Any other value closes the end dialog and restarts the quiz.
 */
package app.quiz;

import android.view.View;

import com.luvlingua.luvlingualanguages.XQuizGrammarPVerbs;
import com.silvermoonapps.learnjapaneselanguageguide.R;

public final class GrammarVerbClickListener implements View.OnClickListener {
    public final int caseId;
    public final XQuizGrammarPVerbs activity;

    public GrammarVerbClickListener(XQuizGrammarPVerbs activity, int mode) {
        this.caseId = mode;
        this.activity = activity;

    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                activity.exitDialog.close();
                XQuizGrammarPVerbs.exitToMenu(activity);
                activity.overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
                return;
            case 1:
                activity.exitDialog.close();
                return;
            default:
                activity.endDialog.close();
                XQuizGrammarPVerbs.restartQuiz(activity);
                return;
        }
    }
}
