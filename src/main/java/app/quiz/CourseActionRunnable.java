/*
 * Performs one step of the VCCourseV1 lesson flow when run, chosen by the fixed action index. The
 * steps are the feedback sound, continuing, fading out the intro or review screens, entering the
 * question stage, showing a dialog, handing results to VCAnswers, loading the next item and
 * closing a popup. It works only through the course's public fields, so visibility, alpha, stage
 * and dialog state are shared with the activity and with the CourseFadeListener instances it
 * attaches. The fade-out steps give each animated view its own listener index, 0 to 9 for the
 * intro and 10 to 14 for the review, while the fade-in step sets stage 4 and shows the question.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.luvlingua.luvlingualanguages.VCAnswers;
import com.luvlingua.luvlingualanguages.VCCourseV1;
import com.silvermoonapps.learnjapaneselanguageguide.R;

// Delayed course step; the action index selects which step runs.
public final class CourseActionRunnable implements Runnable
{
    /**
     * The action is fixed per instance, so a Runnable posted for one step always performs that
     * step even if the course state has changed by the time it runs.
     */
    public final int action;
    public final VCCourseV1 course;

    public CourseActionRunnable(VCCourseV1 course, int action)
    {
        this.action = action;
        this.course = course;
    }

    @Override
    public final void run()
    {
        switch (this.action) {
            case 0:
                // The sound is picked from answerCorrect at run time, not when the Runnable was
                // posted. Nothing plays when the chosen id is zero or when the pool is null or not
                // yet loaded.
                if ((course.soundsLoaded) && (course.soundPool != null))
                {
                    int soundId;
                    if (course.answerCorrect) {
                        soundId = course.correctSoundId;
                    } else {
                        soundId = course.wrongSoundId;
                    }
                    if (soundId != 0) {
                        course.soundPool.play(soundId, 1.0F, 1.0F, 0, 0, 1.0F);
                    }
                }
                return;
            case 1:
                VCCourseV1.continueCourse(course);
                return;
            case 2:
                // Header controls are hidden at once with INVISIBLE, which keeps their space in
                // the layout, while the intro content fades out over fadeOutDuration.
                course.topLayout.setVisibility(View.INVISIBLE);
                course.progressBar.setVisibility(View.INVISIBLE);
                course.scoreText.setVisibility(View.INVISIBLE);
                course.levelText.setVisibility(View.INVISIBLE);
                course.counterText.setVisibility(View.INVISIBLE);
                course.soundButton.setVisibility(View.INVISIBLE);
                course.exitButton.setVisibility(View.INVISIBLE);
                // hintButton is only touched when showHint is set, here and in every other step
                // that changes the header.
                if (course.showHint) {
                    course.hintButton.setVisibility(View.INVISIBLE);
                }
                // Each intro view gets its own CourseFadeListener index, 0 for introLayout through
                // 9 for introBackground, and the listener receives that index together with the
                // course.
                course.introLayout.animate().alpha(0.0F).setDuration(course.fadeOutDuration).setListener(new CourseFadeListener(course, 0));
                StringUtil.fade(course.introTitle, 0.0F, course.fadeOutDuration).setListener(new CourseFadeListener(course, 1));
                StringUtil.fade(course.introWord, 0.0F, course.fadeOutDuration).setListener(new CourseFadeListener(course, 2));
                StringUtil.fade(course.introMeaning, 0.0F, course.fadeOutDuration).setListener(new CourseFadeListener(course, 3));
                StringUtil.fade(course.introImage, 0.0F, course.fadeOutDuration).setListener(new CourseFadeListener(course, 4));
                StringUtil.fade(course.introSpeak, 0.0F, course.fadeOutDuration).setListener(new CourseFadeListener(course, 5));
                StringUtil.fade(course.introNext, 0.0F, course.fadeOutDuration).setListener(new CourseFadeListener(course, 6));
                StringUtil.fade(course.introBack, 0.0F, course.fadeOutDuration).setListener(new CourseFadeListener(course, 7));
                StringUtil.fade(course.introIcon, 0.0F, course.fadeOutDuration).setListener(new CourseFadeListener(course, 8));
                course.introBackground.animate().alpha(0.0F).setDuration(course.fadeOutDuration).setListener(new CourseFadeListener(course, 9));
                return;
            case 3:
                // stage is set to 3 before runStage is called, so the new value is already in
                // place when runStage runs.
                course.stage = 3;
                course.runStage();
                return;
            case 4:
                course.topLayout.setVisibility(View.INVISIBLE);
                course.progressBar.setVisibility(View.INVISIBLE);
                course.scoreText.setVisibility(View.INVISIBLE);
                course.levelText.setVisibility(View.INVISIBLE);
                course.counterText.setVisibility(View.INVISIBLE);
                course.soundButton.setVisibility(View.INVISIBLE);
                course.exitButton.setVisibility(View.INVISIBLE);
                if (course.showHint) {
                    course.hintButton.setVisibility(View.INVISIBLE);
                }
                // Follows the same pattern as step 2 for the review screen: the header is hidden
                // immediately and the review views are faded with listener indexes 10 to 14.
                course.reviewLayout.animate().alpha(0.0F).setDuration(course.fadeOutDuration).setListener(new CourseFadeListener(course, 10));
                StringUtil.fade(course.reviewTitle, 0.0F, course.fadeOutDuration).setListener(new CourseFadeListener(course, 11));
                course.reviewFirst.animate().alpha(0.0F).setDuration(course.fadeOutDuration).setListener(new CourseFadeListener(course, 12));
                course.reviewSecond.animate().alpha(0.0F).setDuration(course.fadeOutDuration).setListener(new CourseFadeListener(course, 13));
                course.reviewThird.animate().alpha(0.0F).setDuration(course.fadeOutDuration).setListener(new CourseFadeListener(course, 14));
                return;
            case 5:
                course.stage = 4;

                // Every view is made fully transparent before it is made VISIBLE, so none of them
                // shows at full opacity for a frame before the fade-in starts.
                course.topLayout.setAlpha(0.0F);
                course.progressBar.setAlpha(0.0F);
                course.scoreText.setAlpha(0.0F);
                course.levelText.setAlpha(0.0F);
                course.counterText.setAlpha(0.0F);
                course.soundButton.setAlpha(0.0F);
                course.exitButton.setAlpha(0.0F);

                if (course.showHint) {
                    course.hintButton.setAlpha(0.0F);
                }
                course.questionText.setAlpha(0.0F);
                course.questionImage.setAlpha(0.0F);
                course.answerFirst.setAlpha(0.0F);
                course.answerSecond.setAlpha(0.0F);
                course.answerThird.setAlpha(0.0F);
                course.topLayout.setVisibility(View.VISIBLE);
                course.progressBar.setVisibility(View.VISIBLE);
                course.scoreText.setVisibility(View.VISIBLE);
                course.levelText.setVisibility(View.VISIBLE);
                course.counterText.setVisibility(View.VISIBLE);

                course.soundButton.setVisibility(View.VISIBLE);
                course.exitButton.setVisibility(View.VISIBLE);
                if (course.showHint) {
                    course.hintButton.setVisibility(View.VISIBLE);
                }
                course.questionText.setVisibility(View.VISIBLE);
                course.questionImage.setVisibility(View.VISIBLE);
                course.answerFirst.setVisibility(View.VISIBLE);
                course.answerSecond.setVisibility(View.VISIBLE);
                course.answerThird.setVisibility(View.VISIBLE);
                // setListener(null) clears any listener left on the view's reusable
                // ViewPropertyAnimator from an earlier animation, so finishing this fade does not
                // trigger it again.
                course.topLayout.animate().alpha(1.0F).setDuration(course.fadeInDuration).setListener(null);
                course.progressBar.animate().alpha(1.0F).setDuration(course.fadeInDuration).setListener(null);
                StringUtil.fadeLabel(course.scoreText, 1.0F, course.fadeInDuration, null);
                StringUtil.fadeLabel(course.levelText, 1.0F, course.fadeInDuration, null);
                StringUtil.fadeLabel(course.counterText, 1.0F, course.fadeInDuration, null);
                StringUtil.fadeIcon(course.soundButton, 1.0F, course.fadeInDuration, null);
                StringUtil.fadeIcon(course.exitButton, 1.0F, course.fadeInDuration, null);
                if (course.showHint) {
                    StringUtil.fadeIcon(course.hintButton, 1.0F, course.fadeInDuration, null);
                }
                StringUtil.fadeLabel(course.questionText, 1.0F, course.fadeInDuration, null);
                StringUtil.fadeIcon(course.questionImage, 1.0F, course.fadeInDuration, null);
                StringUtil.fadeOption(course.answerFirst, 1.0F, course.fadeInDuration, null);
                StringUtil.fadeOption(course.answerSecond, 1.0F, course.fadeInDuration, null);
                StringUtil.fadeOption(course.answerThird, 1.0F, course.fadeInDuration, null);
                // showQuestion runs as soon as the fades are started, not after they finish, so
                // the question is filled in while its views are still fading in.
                course.showQuestion();
                return;
            case 6:
                course.dialog.show();
                return;
            case 7:
                // Results go to VCAnswers under keys read from string resources, so the receiving
                // screen has to use the same resources. The three extra key and value pairs are
                // copied from the course's fields as they are.
                Intent intent = new Intent(course, VCAnswers.class);
                intent.putExtra(course.getString(R.string.all_questions), course.allQuestions);
                intent.putExtra(course.getString(R.string.all_corrects), course.allCorrects);
                intent.putExtra(course.getString(R.string.all_answers), course.allAnswers);
                intent.putExtra(course.getString(R.string.key_qt), "course");
                intent.putExtra(course.getString(R.string.score), course.score);
                intent.putExtra(course.firstExtraKey, course.firstExtraValue);
                intent.putExtra(course.secondExtraKey, course.secondExtraValue);
                intent.putExtra(course.thirdExtraKey, course.thirdExtraValue);
                course.startActivity(intent);
                course.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
                // finish() removes the course from the back stack, so leaving the answers screen
                // does not return to it.
                course.finish();
                return;
            case 8:
                course.loadNext();
                return;
            default:
                // Only a non-null popup that is showing gets closed and popupShowing cleared.
                // Otherwise this step does nothing and leaves the flag as it was.
                if ((course.popupDialog != null) && (course.popupDialog.isShowing()))
                {
                    course.popupDialog.close();
                    course.popupShowing = false;
                }
        }
    }
}
