package app.quiz;

import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luvlingua.luvlingualanguages.VCEasyCourse;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.rows.DialogBuilder;

import java.util.Collections;

public final class EasyCourseRunnable implements Runnable
{
    public final int action;
    public final VCEasyCourse course;

    public EasyCourseRunnable(VCEasyCourse course, int action)
    {
        this.action = action;
        this.course = course;
    }

    @Override
    public final void run()
    {
        switch (action)
        {
        case 0:
            // Skips the sound and the end dialog once the activity is finishing, so nothing is
            // built for a screen that is going away.
            if (!course.isFinishing()) {
                // With no braces, the else below pairs with the inner score test: under 50 percent
                // plays the low-score sound, 50 or more plays the high-score one, and a zero sound
                // id plays nothing. Muted sound or a null pool skips both.
                if (!course.soundMuted && course.soundPool != null)
                    if (course.scorePercent < 50)
                    {
                        if (course.lowScoreSound != 0)
                            course.soundPool.play(course.lowScoreSound, 1f, 1f, 0, 0, 1f);
                    }
                    else if (course.highScoreSound != 0)
                            course.soundPool.play(course.highScoreSound, 1f, 1f, 0, 0, 1f);
                final View d_easy_end = course.getLayoutInflater().inflate(R.layout.d_easy_end, null);
                RelativeLayout rLayout = d_easy_end.findViewById(R.id.rLayoutE);
                TextView tAchievementText = d_easy_end.findViewById(R.id.tAchievementText);
                ImageView iAchievement = d_easy_end.findViewById(R.id.iAchievement);
                TextView tAchievementLabel = d_easy_end.findViewById(R.id.tAchievementLabel);
                ImageView iScoreIcon = d_easy_end.findViewById(R.id.iScoreIcon);
                ImageView iScorePrize = d_easy_end.findViewById(R.id.iScorePrize);
                ImageView bMenu = d_easy_end.findViewById(R.id.bMenu);
                ImageView bReplay = d_easy_end.findViewById(R.id.bReplay);
                Button bNextSet = d_easy_end.findViewById(R.id.bNextSet);

                bReplay.setImageResource(R.drawable.a_m_replay);

                if (course.darkMode)
                {
                    rLayout.setBackgroundResource(R.drawable.a_rt_r16_g75);
                    tAchievementText.setTextColor(course.getResources().getColor(R.color.grey_3));
                    tAchievementLabel.setTextColor(course.getResources().getColor(R.color.grey_3));
                }

                // Sizes come from fields on the course. The achievement image is square at
                // achievementSize and the score icon is square at scoreIconSize. The prize view
                // gets scoreIconSize and three times that, so 40 gives 40 and 120.
                VCEasyCourse.resizeView(iAchievement, course.achievementSize, course.achievementSize);
                // requestLayout is called and the height field is written in the same pass, so the
                // new height is picked up at the next layout; the same is done for bNextSet below.
                tAchievementLabel.requestLayout();
                tAchievementLabel.getLayoutParams().height = course.scoreIconSize;
                VCEasyCourse.resizeView(iScoreIcon, course.scoreIconSize, course.scoreIconSize);
                VCEasyCourse.resizeView(iScorePrize, course.scoreIconSize, course.scoreIconSize * 3);
                VCEasyCourse.resizeView(bMenu, course.buttonSize, course.buttonSize);
                VCEasyCourse.resizeView(bReplay, course.buttonSize, course.buttonSize);
                bNextSet.requestLayout();
                bNextSet.getLayoutParams().height = course.buttonSize;

                // When unlocked, the text joins two strings found by name, "is_cg_" plus langCode
                // and "is_na_" plus langCode. If either is missing, getString receives id 0 and
                // throws Resources.NotFoundException.
                if (course.result.newAchievement)
                {
                    tAchievementText.setText(course.getString(course.getResources().getIdentifier("is_cg_" + course.langCode, "string", course.getPackageName())) + "\n" + course.getString(course.getResources().getIdentifier("is_na_" + course.langCode, "string", course.getPackageName())));
                } else {
                    tAchievementText.requestLayout();
                    // Without a new achievement, the text view is squeezed to a height of 16
                    // pixels rather than hidden.
                    tAchievementText.getLayoutParams().height = 16;
                }

                iAchievement.setBackground(GameUtil.achievementDrawable(course, course.result.image));
                // An unknown prizeImage name yields id 0, which clears the prize view's
                // background.
                iScorePrize.setBackgroundResource(course.getResources().getIdentifier(course.prizeImage, "drawable", course.getPackageName()));
                tAchievementLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f);
                tAchievementLabel.setText(course.result.title);
                // The next-set button is emptied and hidden, so only the menu and replay buttons
                // act on this dialog.
                bNextSet.setText(null);
                bMenu.setOnClickListener(new EasyEndClickListener(this, 0));
                bReplay.setOnClickListener(new EasyEndClickListener(this, 1));
                bNextSet.setVisibility(View.GONE);

                course.endDialog = new DialogBuilder(course).build();
                // Back presses and outside taps do not close it, which leaves the two buttons as
                // the only way out.
                course.endDialog.setCancelable(false);
                course.endDialog.setContent(d_easy_end);
                course.endDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                course.endDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                course.endDialog.show();
            }
            break;
        case 1:
            course.continueCourse();
            break;
        case 2:
            // The else pairs with the inner lastAnswerCorrect test, so a correct answer plays
            // correctSound and a wrong one plays wrongSound, each skipped when its id is 0. If
            // answerSoundsOn is false or the pool is null, nothing plays.
            if (course.answerSoundsOn && (course.soundPool != null))
                if (course.lastAnswerCorrect)
                {
                    if (course.correctSound != 0)
                        course.soundPool.play(course.correctSound, 1f, 1f, 0, 0, 1f);
                }
                else if (course.wrongSound != 0)
                        course.soundPool.play(course.wrongSound, 1f, 1f, 0, 0, 1f);
            break;
        case 3:
            // The popup is closed only when it exists and is showing, and only then is popupShown
            // cleared to match.
            if ((course.popupDialog != null) && course.popupDialog.isShowing()) {
                course.popupDialog.close();
                course.popupShown = false;
            }
            break;
        case 4:
            // fade out the stage two views
            course.firstOption.animate().alpha(0.0f).setDuration(course.fadeOutDuration).setListener(new EasyCourseAnimEndListener(course, 0));
            ViewFader.fadeAnimator(course.secondOption, 0.0f, course.fadeOutDuration).setListener(new EasyCourseAnimEndListener(course, 1));
            ViewFader.fadeAnimator(course.thirdOption, 0.0f, course.fadeOutDuration).setListener(new EasyCourseAnimEndListener(course, 2));
            ViewFader.fadeAnimator(course.fourthOption, 0.0f, course.fadeOutDuration).setListener(new EasyCourseAnimEndListener(course, 3));
            ViewFader.fadeAnimator(course.fifthOption, 0.0f, course.fadeOutDuration).setListener(new EasyCourseAnimEndListener(course, 4));
            course.answerText.animate().alpha(0.0f).setDuration(course.fadeOutDuration).setListener(new EasyCourseAnimEndListener(course, 5));
            break;
        case 5:
            // switch to stage three and fade its views in
            Collections.shuffle(course.questions);
            course.stage = 3;

            if (course.darkMode)
            {
                course.spellText.setBackgroundResource(R.drawable.a_rt_r8p8_g60);
                course.spellText.setTextColor(course.getResources().getColor(R.color.grey_3));
            } else
            {
                course.spellText.setBackgroundResource(R.drawable.a_text_wbx);
                course.spellText.setTextColor(course.getResources().getColor(R.color.grey_60));
            }

            // Each view is set fully transparent before it is made visible, so it never flashes at
            // full opacity before its fade-in starts.
            course.headerView.setAlpha(0.0f);
            course.promptView.setAlpha(0.0f);
            course.firstSpellView.setAlpha(0.0f);
            course.secondSpellView.setAlpha(0.0f);
            course.thirdSpellView.setAlpha(0.0f);
            course.spellText.setAlpha(0.0f);

            course.headerView.setVisibility(View.VISIBLE);
            course.promptView.setVisibility(View.VISIBLE);
            course.firstSpellView.setVisibility(View.VISIBLE);
            course.secondSpellView.setVisibility(View.VISIBLE);
            course.thirdSpellView.setVisibility(View.VISIBLE);
            course.spellText.setVisibility(View.VISIBLE);

            // setListener(null) removes any listener left on this view's reused animator from an
            // earlier fade, which would otherwise fire again.
            course.headerView.animate().alpha(1.0f).setDuration(course.fadeInDuration).setListener(null);
            ViewFader.fade(course.promptView, 1.0f, course.fadeInDuration, null);
            ViewFader.fade(course.firstSpellView, 1.0f, course.fadeInDuration, null);
            ViewFader.fade(course.secondSpellView, 1.0f, course.fadeInDuration, null);
            ViewFader.fade(course.thirdSpellView, 1.0f, course.fadeInDuration, null);
            ViewFader.fadeText(course.spellText, 1.0f, course.fadeInDuration, null);

            // The picture view fades in only when showPicture is set; otherwise it is left as it
            // was.
            if (course.showPicture)
            {
                course.pictureView.setAlpha(0.0f);
                course.pictureView.setVisibility(View.VISIBLE);
                ViewFader.fade(course.pictureView, 1.0f, course.fadeInDuration, null);
            }
            course.showQuestion();
            break;
        default:
            course.introDialog.show();
            break;
        }
    }
}
