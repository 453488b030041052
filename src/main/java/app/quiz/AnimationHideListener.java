/*
 * Hides one view of a grammar verb quiz screen once an animation ends: mode 0 hides the overlay, 1
 * and 2 the first and second panels, and any other value the third panel.
 */
package app.quiz;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.luvlingua.luvlingualanguages.XQuizGrammarVerbs;

public final class AnimationHideListener extends AnimatorListenerAdapter {
    public final int mode;
    public final XQuizGrammarVerbs verbs;

    public AnimationHideListener(XQuizGrammarVerbs activity, int action) {
        this.mode = action;
        this.verbs = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // GONE, unlike INVISIBLE, also removes the view from layout, so the space it took is
        // reclaimed.
        switch (mode) {
            case 0:
                verbs.overlay.setVisibility(View.GONE);
                break;
            case 1:
                verbs.firstPanel.setVisibility(View.GONE);
                break;
            case 2:
                verbs.secondPanel.setVisibility(View.GONE);
                break;
            default:
                verbs.thirdPanel.setVisibility(View.GONE);
        }
    }
}
