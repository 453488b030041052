package app.quiz;

import android.animation.Animator;
import android.view.View;

import com.luvlingua.luvlingualanguages.VCEasyCourse;

/**
 * Hides one course view when its animation ends. onAnimationEnd also follows a cancel, so
 * cancelling still hides the view.
 */
public final class EasyCourseAnimEndListener extends android.animation.AnimatorListenerAdapter {

    public final int action;
    public final VCEasyCourse course;

    public EasyCourseAnimEndListener(VCEasyCourse activity, int arg) {
        action = arg;
        course = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Codes 0 to 8 each map to a fixed view, and any other code hides popupCard. A new case
        // must not take a code callers already pass.
        switch (action) {
            default:
                course.popupCard.setVisibility(View.GONE);
                break;

            case 0:
                course.correctMark.setVisibility(View.GONE);
                break;

            case 1:
                course.wrongMark.setVisibility(View.GONE);
                break;

            case 2:
                course.leftBubble.setVisibility(View.GONE);
                break;

            case 3:
                course.rightBubble.setVisibility(View.GONE);
                break;

            case 4:
                course.hintBubble.setVisibility(View.GONE);
                break;

            case 5:
                course.scoreBadge.setVisibility(View.GONE);
                break;

            case 6:
                course.questionCard.setVisibility(View.GONE);
                break;

            case 7:
                course.answerCard.setVisibility(View.GONE);
                break;

            case 8:
                course.tipCard.setVisibility(View.GONE);
                break;
        }
    }
}
