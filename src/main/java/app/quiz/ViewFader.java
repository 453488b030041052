/*
 * Static helpers over View.animate(): the animator starts on its own, so callers only set the
 * alpha, the duration and, through fade, the end listener.
 */
package app.quiz;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** Fades a view to an alpha over a duration; a listener, where given, hears the fade end. */
public final class ViewFader {
    public static ViewPropertyAnimator fadeAnimator(View view, float alpha, long duration) {
        return view.animate().alpha(alpha).setDuration(duration);
    }

    public static void fade(View view, float alpha, long duration, Animator.AnimatorListener listener) {
        // A view keeps one ViewPropertyAnimator, so the listener is set on every call, even to
        // null, replacing one left from an earlier fade.
        fadeAnimator(view, alpha, duration).setListener(listener);
    }

    public static void fadeText(View view, float alpha, long duration, Animator.AnimatorListener listener) {
        // Does exactly what fade does.
        fade(view, alpha, duration, listener);
    }
}
