/*
 * Joins three strings, and gives fade helpers named for labels, icons and options that all forward
 * to ViewFader.
 */
package app.quiz;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** Joins texts, and names ViewFader's fades by the kind of view they fade. */
public final class StringUtil {
    public static String concat(String first, String second, String third) {
        // Java concatenation turns a null argument into the text "null".
        return first + second + third;
    }

    public static ViewPropertyAnimator fade(View view, float alpha, long duration) {
        return ViewFader.fadeAnimator(view, alpha, duration);
    }

    public static void fadeLabel(View view, float alpha, long duration, Animator.AnimatorListener listener) {
        // fadeLabel, fadeIcon and fadeOption forward their arguments unchanged, so the name only
        // tells which kind of view the caller passes.
        ViewFader.fade(view, alpha, duration, listener);
    }

    public static void fadeIcon(View view, float alpha, long duration, Animator.AnimatorListener listener) {
        ViewFader.fade(view, alpha, duration, listener);
    }

    public static void fadeOption(View view, float alpha, long duration, Animator.AnimatorListener listener) {
        ViewFader.fade(view, alpha, duration, listener);
    }
}
