/*
 * Hides a view of the easy course screen once an animation ends. The action code given at
 * construction chooses the view, which is read from the activity only when the animation finishes.
 * GONE also frees the view's layout space.
 */
package app.quiz;

import android.animation.Animator;
import android.view.View;

import com.luvlingua.luvlingualanguages.VCEasyCourse;

/**
 * Extending AnimatorListenerAdapter means only onAnimationEnd needs overriding. Animator also
 * calls onAnimationEnd after a cancel, so a cancelled animation still hides its view.
 */
public final class EasyCourseAnimEndListener extends android.animation.AnimatorListenerAdapter {

    /**
     * Fixed at construction, so a given instance always hides the same view.
     */
    public final int action;
    public final VCEasyCourse course;

    public EasyCourseAnimEndListener(VCEasyCourse activity, int action) {
        this.action = action;
        course = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Codes 0 to 8 each map to a fixed view, and any other code hides spellText. A new case
        // must not take a code callers already pass.
        switch (action) {
            default:
                course.spellText.setVisibility(View.GONE);
                break;

            case 0:
                course.firstOption.setVisibility(View.GONE);
                break;

            case 1:
                course.secondOption.setVisibility(View.GONE);
                break;

            case 2:
                course.thirdOption.setVisibility(View.GONE);
                break;

            case 3:
                course.fourthOption.setVisibility(View.GONE);
                break;

            case 4:
                course.fifthOption.setVisibility(View.GONE);
                break;

            case 5:
                course.answerText.setVisibility(View.GONE);
                break;

            case 6:
                course.firstSpellView.setVisibility(View.GONE);
                break;

            case 7:
                course.secondSpellView.setVisibility(View.GONE);
                break;

            case 8:
                course.thirdSpellView.setVisibility(View.GONE);
                break;
        }
    }
}
