/*
 * Hides one view of the alphabet quiz screen when an animation finishes. The action code given at
 * construction picks which quiz field is hidden, and that field is read from the activity when the
 * animation ends, not when the listener is built. GONE rather than INVISIBLE also frees the view's
 * layout space.
 */
package app.quiz;

import android.view.View;

import com.luvlingua.luvlingualanguages.VCAlphabetQuiz;

public final class AlphabetQuizAnimEndListener extends android.animation.AnimatorListenerAdapter {

    public final int action;
    public final VCAlphabetQuiz quiz;

    public AlphabetQuizAnimEndListener(VCAlphabetQuiz quiz, int action) {
        this.action = action;
        this.quiz = quiz;
    }

    @Override
    public final void onAnimationEnd(android.animation.Animator animator) {
        // Codes 0 to 12 each name a fixed view, but some share a target: codes 4 and 12 both hide
        // topHint, and code 5 and any unlisted code both hide bottomHint. Changing one of those
        // cases leaves its twin as it was.
        switch (action) {
            default:
                quiz.bottomHint.setVisibility(View.GONE);
                break;

            case 0:
                quiz.correctMark.setVisibility(View.GONE);
                break;

            case 1:
                quiz.wrongMark.setVisibility(View.GONE);
                break;

            case 2:
                quiz.leftHint.setVisibility(View.GONE);
                break;

            case 3:
                quiz.rightHint.setVisibility(View.GONE);
                break;

            case 4:
                quiz.topHint.setVisibility(View.GONE);
                break;

            case 5:
                quiz.bottomHint.setVisibility(View.GONE);
                break;

            case 6:
                quiz.scoreBadge.setVisibility(View.GONE);
                break;

            case 7:
                quiz.firstGlow.setVisibility(View.GONE);
                break;

            case 8:
                quiz.secondGlow.setVisibility(View.GONE);
                break;

            case 9:
                quiz.thirdGlow.setVisibility(View.GONE);
                break;

            case 10:
                quiz.fourthGlow.setVisibility(View.GONE);
                break;

            case 11:
                quiz.fifthGlow.setVisibility(View.GONE);
                break;

            case 12:
                quiz.topHint.setVisibility(View.GONE);
                break;
        }
    }
}
