package app.quiz;

import android.view.View;

import com.luvlingua.luvlingualanguages.VCEasyCourse;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import util.ImageNameResolver;

import java.util.Collections;

public final class EasyEndClickListener implements View.OnClickListener
{
    public final int action;
    public final EasyCourseRunnable owner;

    public EasyEndClickListener(EasyCourseRunnable owner, int action)
    {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
        case 0:
            owner.course.endDialog.close();
            // onBackPressed is called after close, so the dialog is dismissed before the activity
            // handles back.
            owner.course.onBackPressed();
            break;
        default:
            // replay: reset the round and switch back to stage two
            owner.course.endDialog.close();
            // Setting questionIndex to 0 and stage to 2 restarts the round from its first question
            // in the option stage.
            owner.course.questionIndex = 0;
            owner.course.stage = 2;

            // Every score counter and round flag is cleared, so results from the finished round do
            // not carry into the replay.
            owner.course.rightAnswers = 0;
            owner.course.wrongAnswers = 0;
            owner.course.attempts = 0;
            owner.course.roundAnswered = false;
            owner.course.hintUsed = false;
            owner.course.roundOver = false;

            // Reshuffled so the replay asks the questions in a new order.
            Collections.shuffle(owner.course.questions);

            // Each spelling view fades out with its own listener index, 6 to 9, continuing past
            // the 0 to 5 used for the stage two fade-out.
            owner.course.firstSpellView.animate().alpha(0.0f).setDuration(owner.course.fadeOutDuration).setListener(new EasyCourseAnimEndListener(owner.course, 6));
            ViewFader.fadeAnimator(owner.course.secondSpellView, 0.0f, owner.course.fadeOutDuration).setListener(new EasyCourseAnimEndListener(owner.course, 7));
            ViewFader.fadeAnimator(owner.course.thirdSpellView, 0.0f, owner.course.fadeOutDuration).setListener(new EasyCourseAnimEndListener(owner.course, 8));
            owner.course.spellText.animate().alpha(0.0f).setDuration(owner.course.fadeOutDuration).setListener(new EasyCourseAnimEndListener(owner.course, 9));
            // Both overlays are hidden at once rather than faded.
            owner.course.overlayFirst.setVisibility(View.INVISIBLE);
            owner.course.overlaySecond.setVisibility(View.INVISIBLE);

            // answerText gets the same dark or light styling that stage three gives spellText.
            if (owner.course.darkMode)
            {
                owner.course.answerText.setBackgroundResource(R.drawable.a_rt_r8p8_g60);
                owner.course.answerText.setTextColor(owner.course.getResources().getColor(R.color.grey_3));
            } else
            {
                owner.course.answerText.setBackgroundResource(R.drawable.a_text_wbx);
                owner.course.answerText.setTextColor(owner.course.getResources().getColor(R.color.grey_60));
            }

            // Alpha goes to 0 before the views become visible, so they appear through the fade-in
            // instead of popping in.
            owner.course.headerView.setAlpha(0.0f);
            owner.course.promptView.setAlpha(0.0f);
            owner.course.firstOption.setAlpha(0.0f);
            owner.course.secondOption.setAlpha(0.0f);
            owner.course.thirdOption.setAlpha(0.0f);
            owner.course.fourthOption.setAlpha(0.0f);
            owner.course.fifthOption.setAlpha(0.0f);
            owner.course.answerText.setAlpha(0.0f);

            owner.course.headerView.setVisibility(View.VISIBLE);
            owner.course.promptView.setVisibility(View.VISIBLE);
            owner.course.firstOption.setVisibility(View.VISIBLE);
            owner.course.secondOption.setVisibility(View.VISIBLE);
            owner.course.thirdOption.setVisibility(View.VISIBLE);
            owner.course.fourthOption.setVisibility(View.VISIBLE);
            owner.course.fifthOption.setVisibility(View.VISIBLE);
            owner.course.answerText.setVisibility(View.VISIBLE);

            // setListener(null) drops any listener still attached to the header's reused animator
            // from an earlier fade.
            owner.course.headerView.animate().alpha(1.0f).setDuration(owner.course.fadeInDuration).setListener(null);
            ViewFader.fade(owner.course.promptView, 1.0f, owner.course.fadeInDuration, null);
            ViewFader.fade(owner.course.firstOption, 1.0f, owner.course.fadeInDuration, null);
            ViewFader.fade(owner.course.secondOption, 1.0f, owner.course.fadeInDuration, null);
            ViewFader.fade(owner.course.thirdOption, 1.0f, owner.course.fadeInDuration, null);
            ViewFader.fade(owner.course.fourthOption, 1.0f, owner.course.fadeInDuration, null);
            ViewFader.fade(owner.course.fifthOption, 1.0f, owner.course.fadeInDuration, null);
            ViewFader.fadeText(owner.course.answerText, 1.0f, owner.course.fadeInDuration, null);

            if (owner.course.showPicture)
            {
                // The picture is reloaded from the drawable name ImageNameResolver gives for
                // currentWord. An unknown name gives id 0, which clears the background.
                owner.course.pictureView.setBackgroundResource(owner.course.getResources().getIdentifier(ImageNameResolver.drawableName(owner.course.currentWord), "drawable", owner.course.getPackageName()));
                owner.course.pictureView.setAlpha(0.0f);
                owner.course.pictureView.setVisibility(View.VISIBLE);
                ViewFader.fade(owner.course.pictureView, 1.0f, owner.course.fadeInDuration, null);
            }
            // showQuestion starts at once, while the fade-ins are still running.
            owner.course.showQuestion();
            break;
        }
    }
}
