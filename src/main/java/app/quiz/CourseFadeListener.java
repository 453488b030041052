/*
 * Listens for the end of a fade on VCCourseV1 and hides one of fifteen course views, picked by the
 * listener's code.
 */
package app.quiz;

import android.animation.Animator;
import android.view.View;

import com.luvlingua.luvlingualanguages.VCCourseV1;

/** Hides, when a fade ends, the course view that CourseActionRunnable faded with this code. */
public final class CourseFadeListener extends android.animation.AnimatorListenerAdapter {
    public final int code;
    public final VCCourseV1 course;

    public CourseFadeListener(VCCourseV1 course, int code) {
        this.code = code;
        this.course = course;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        VCCourseV1 c = course;
        // The array is built when the fade ends, so it holds the course's current views. Codes 0
        // to 9 pick intro views and 10 to 14 pick review views. Any other code throws
        // ArrayIndexOutOfBoundsException.
        View[] views = {c.introLayout, c.introTitle, c.introWord, c.introMeaning, c.introImage, c.introSpeak, c.introNext, c.introBack, c.introIcon, c.introBackground,
                c.reviewLayout, c.reviewTitle, c.reviewFirst, c.reviewSecond, c.reviewThird};
        views[code].setVisibility(View.GONE);
    }
}
