/*
 * Handles the dialog buttons of the easy course screen, taking the action from the code fixed at
 * construction. It acts on the activity's message, next and exit dialogs and on its course state.
 */
package app.quiz;

import com.luvlingua.luvlingualanguages.VCEasyCourse;
import com.silvermoonapps.learnjapaneselanguageguide.R;

public final class EasyCourseClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final VCEasyCourse course;

    public EasyCourseClickListener(VCEasyCourse activity, int action) {
        this.action = action;
        course = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            default:
                course.exitDialog.close();
                // dialogShowing is cleared together with each close of exitDialog, here and in
                // code 2, so the flag follows that dialog.
                course.dialogShowing = false;
                break;

            case 1:
                course.nextDialog.close();

                // courseStep 2 opens the quiz. Any other value, such as 0 or 1, opens a lesson.
                if (course.courseStep == 2) {
                    course.openQuiz();
                } else {
                    course.openLesson();
                }
                break;

            case 2:
                course.exitDialog.close();
                course.dialogShowing = false;

                VCEasyCourse.exitCourse(course);
                // overridePendingTransition only affects a transition already pending from
                // startActivity or finish, so it stays after exitCourse.
                course.overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
                break;

            case 0:
                course.messageDialog.close();
                // proceed runs only after the message dialog has closed.
                VCEasyCourse.proceed(course);
                break;
        }
    }
}
