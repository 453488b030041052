/*
 * Hides one view of the XQuizGrammarJA screen once an animation ends, so the animated view no
 * longer stays on screen. The action code picks the view: 0 to 5 map to the upper, lower, title,
 * banner, left and right views, and any other code hides the overlay.
 */
package app.quiz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.luvlingua.luvlingualanguages.XQuizGrammarJA;

public final class GrammarAnimationEndListener extends AnimatorListenerAdapter {
    public final int action;
    public final XQuizGrammarJA quiz;

    public GrammarAnimationEndListener(XQuizGrammarJA quiz, int action) {
        super();
        this.action = action;
        this.quiz = quiz;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (this.action) {
            case 0:
                // GONE rather than INVISIBLE also frees the view's layout space, so the
                // neighbouring views can move into it.
                this.quiz.upperPanel.setVisibility(View.GONE);
                return;
            case 1:
                this.quiz.lowerPanel.setVisibility(View.GONE);
                return;
            case 2:
                this.quiz.titleView.setVisibility(View.GONE);
                return;
            case 3:
                this.quiz.bannerView.setVisibility(View.GONE);
                return;
            case 4:
                this.quiz.leftPanel.setVisibility(View.GONE);
                return;
            case 5:
                this.quiz.rightPanel.setVisibility(View.GONE);
                return;
            default:
                this.quiz.overlayView.setVisibility(View.GONE);
                return;
        }
    }
}
