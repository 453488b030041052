/*
 * Runs one of four UI steps for the word-guess game, chosen by the action code. Code 0 decides how
 * play goes on after a level. Code 1 builds and shows the game-over dialog. Code 2 builds and
 * shows the level-up dialog. Any other code closes the message dialog if it is showing. Every step
 * reads and writes fields of the VCWordGuess activity passed in. The dialog buttons get listeners
 * that hold this task, and being a Runnable, the task can be posted to run later.
 */
package app.quiz;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luvlingua.luvlingualanguages.VCWordGuess;
import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.rows.DialogBuilder;
import util.ImageNameResolver;

public final class WordGuessDialogTask implements Runnable {
    public final int action;
    public final VCWordGuess game;

    public WordGuessDialogTask(VCWordGuess game, int action) {
        this.action = action;
        this.game = game;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // The stored preference value is multiplied by 100 and used as both point
                // arguments of the new Achievement. For example, a stored 3 gives 300 and 300.
                int points = game.prefs.getInt(game.getString(R.string.sp_keypgw), 0) * 100;
                // pointsGained is set to 100 on every run of this step, so the level-up dialog
                // later shows "+100".
                game.pointsGained = 100;
                game.achievement = new Achievement(points, points, 100, game.getResources().getStringArray(R.array.achievement_wg), game.getResources().getStringArray(R.array.achievement_images_wg), game.getResources().getIntArray(R.array.achievement_pt_req_wg), false, 0);
                // Levels up to and including freeLevels are free. Beyond them, a non-premium user
                // needs an online entitlement check, and a premium user falls straight through to
                // continueGame.
                if (game.level <= game.freeLevels) {
                    // every eighth level may show a popup for non-premium users
                    if (game.level != 0 && game.level % 8 == 0 && !game.isPremium) {
                        // Level 0 is excluded above even though 0 % 8 is 0. If no popup is due,
                        // or none is set, the game continues at once below.
                        if (ImageNameResolver.shouldShowPopup(3, false, game.isPremium)) {
                            // When the ad exists, it is shown and this path returns before
                            // continueGame. A null ad falls through and the game continues at
                            // once.
                            if (game.interstitialAd != null) {
                                game.interstitialAd.show(game);
                                return;
                            }
                        }
                    }
                } else if (!game.isPremium) {
                    // When online, the CustomerInfoCallback with action 8 handles the result, and
                    // continueGame is not called from here.
                    if (GameUtil.isOnline(game)) {
                        Purchases.getSharedInstance().getCustomerInfo(new CustomerInfoCallback(game, 8));
                        return;
                    }
                    // Offline, the step shows a toast with the string named is_con_int_ plus
                    // langCode and returns, so the game does not continue.
                    Toast.makeText(game.getApplicationContext(), game.getString(game.getResources().getIdentifier("is_con_int_" + game.langCode, "string", game.getPackageName())), 1).show();
                    return;
                }
                game.continueGame();
                return;
            case 1:
                // The layout is inflated with no parent. Its root layout params are not applied
                // until the dialog takes the view as its content.
                View view = game.getLayoutInflater().inflate(R.layout.d_gameover, null);
                RelativeLayout rlayoutGO = (RelativeLayout) view.findViewById(R.id.rLayoutGO);
                ImageView iDisplayGO = (ImageView) view.findViewById(R.id.iDisplayGO);
                TextView tTextGO = (TextView) view.findViewById(R.id.tTextGO);
                ImageView bMenuGO = (ImageView) view.findViewById(R.id.bMenuGO);
                ImageView bReplayGO = (ImageView) view.findViewById(R.id.bReplayGO);
                if (game.darkMode) {
                    rlayoutGO.setBackgroundResource(R.drawable.a_rt_r16_g75);
                    tTextGO.setBackgroundResource(R.drawable.a_rt_r16p1632_g60);
                    tTextGO.setTextColor(game.getResources().getColor(R.color.grey_3));
                }
                bReplayGO.setImageResource(R.drawable.a_m_replay);
                // The new sizes are written into the existing LayoutParams objects. requestLayout
                // only queues a layout pass, so the sizes set after it still take effect when the
                // dialog is laid out.
                bMenuGO.requestLayout();
                bMenuGO.getLayoutParams().height = game.buttonSize;
                bMenuGO.getLayoutParams().width = game.buttonSize;
                bReplayGO.requestLayout();
                bReplayGO.getLayoutParams().height = game.buttonSize;
                bReplayGO.getLayoutParams().width = game.buttonSize;
                // The text is resultText, then a newline, then the is_go_ string for langCode,
                // then "!!!".
                tTextGO.setText(game.resultText + StringUtil.concat("\n", game.getString(game.getResources().getIdentifier("is_go_" + game.langCode, "string", game.getPackageName())), "!!!"));
                iDisplayGO.setBackgroundResource(R.drawable.a_bunnysad);
                // The listeners get this task rather than the game, and reach the game through it.
                // Action 0 is for the menu button and action 1 for replay.
                bMenuGO.setOnClickListener(new WordGuessGameOverClickListener(this, 0));
                bReplayGO.setOnClickListener(new WordGuessGameOverClickListener(this, 1));
                // The dialog is built fresh on every run and replaces any earlier gameOverDialog
                // reference. Because it is not cancelable, back presses and outside taps leave it
                // open until code closes it.
                game.gameOverDialog = new DialogBuilder(game).build();
                game.gameOverDialog.setCancelable(false);
                game.gameOverDialog.setContent(view);
                game.gameOverDialog.getWindow().setBackgroundDrawableResource(17170445);
                game.gameOverDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                game.gameOverDialog.show();
                // The sound plays only when not muted, the pool exists and the sample id is not 0.
                // A 0 id is treated as no sample.
                if (!game.isMuted && game.soundPool != null && game.gameOverSound != 0) {
                    game.soundPool.play(game.gameOverSound, 1.0f, 1.0f, 0, 0, 1.0f);
                    return;
                }
                return;
            case 2:
                // The level-up dialog follows the same pattern as game over: inflate, style by
                // theme, size the views, attach listeners, build, then play a sound.
                View levelUpView = game.getLayoutInflater().inflate(R.layout.d_levelup, null);
                RelativeLayout rlayoutLU = levelUpView.findViewById(R.id.rLayoutLU);
                TextView tAchievementText = levelUpView.findViewById(R.id.tAchievementText);
                ImageView iAchievement = levelUpView.findViewById(R.id.iAchievement);
                TextView tAchievementLabel = levelUpView.findViewById(R.id.tAchievementLabel);
                TextView tLevel = levelUpView.findViewById(R.id.tLevel);
                ImageView iLevelIcon = levelUpView.findViewById(R.id.iLevelIcon);
                ImageView iLevelInc = levelUpView.findViewById(R.id.iLevelInc);
                TextView tPoints = levelUpView.findViewById(R.id.tPoints);
                ImageView iPointsIcon = levelUpView.findViewById(R.id.iPointsIcon);
                TextView tPointsInc = levelUpView.findViewById(R.id.tPointsInc);
                ImageView bMenu = levelUpView.findViewById(R.id.bMenu);
                ImageView bAnswers = levelUpView.findViewById(R.id.bAnswers);
                // Each theme branch sets the background and all five text colours, so no label
                // keeps its layout default.
                if (game.darkMode) {
                    rlayoutLU.setBackgroundResource(R.drawable.a_rt_r16_g75);
                    tAchievementText.setTextColor(game.getResources().getColor(R.color.grey_3));
                    tAchievementLabel.setTextColor(game.getResources().getColor(R.color.grey_3));
                    tLevel.setTextColor(game.getResources().getColor(R.color.grey_3));
                    tPoints.setTextColor(game.getResources().getColor(R.color.grey_3));
                    tPointsInc.setTextColor(game.getResources().getColor(R.color.grey_3));
                } else {
                    rlayoutLU.setBackgroundResource(R.drawable.a_rt_r16_g8);
                    tAchievementText.setTextColor(game.getResources().getColor(R.color.light_grey));
                    tAchievementLabel.setTextColor(game.getResources().getColor(R.color.light_grey));
                    tLevel.setTextColor(game.getResources().getColor(R.color.light_grey));
                    tPoints.setTextColor(game.getResources().getColor(R.color.light_grey));
                    tPointsInc.setTextColor(game.getResources().getColor(R.color.light_grey));
                }
                // iconSize sizes the achievement image. rowHeight and labelWidth size the level
                // and points rows, so the rows line up with their icons.
                iAchievement.requestLayout();
                iAchievement.getLayoutParams().height = game.iconSize;
                iAchievement.getLayoutParams().width = game.iconSize;
                tAchievementLabel.requestLayout();
                tAchievementLabel.getLayoutParams().height = game.rowHeight;
                tLevel.requestLayout();
                tLevel.getLayoutParams().height = game.rowHeight;
                tLevel.getLayoutParams().width = game.labelWidth;
                iLevelIcon.requestLayout();
                iLevelIcon.getLayoutParams().height = game.rowHeight;
                iLevelIcon.getLayoutParams().width = game.rowHeight;
                iLevelInc.requestLayout();
                iLevelInc.getLayoutParams().height = game.rowHeight;
                iLevelInc.getLayoutParams().width = game.rowHeight;
                tPoints.requestLayout();
                tPoints.getLayoutParams().height = game.rowHeight;
                tPoints.getLayoutParams().width = game.labelWidth;
                iPointsIcon.requestLayout();
                iPointsIcon.getLayoutParams().height = game.rowHeight;
                iPointsIcon.getLayoutParams().width = game.rowHeight;
                tPointsInc.requestLayout();
                tPointsInc.getLayoutParams().height = game.rowHeight;
                // Without a new achievement, the heading gets no text and its height is cut to 16
                // pixels, leaving only a small gap.
                if (game.achievement.newAchievement) {
                    tAchievementText.setText("Well Done!\nNew Achievement!");
                } else {
                    tAchievementText.requestLayout();
                    tAchievementText.getLayoutParams().height = 16;
                }
                // The achievement image is loaded by name through GameUtil.loadDrawable.
                iAchievement.setBackground(GameUtil.loadDrawable(game, game.achievement.image));
                tAchievementLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f);
                tAchievementLabel.setText(game.achievement.title);
                tLevel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f);
                tLevel.setText(String.valueOf(game.achievement.level));
                // The a_increase drawable is set only when the achievement reports levelUp.
                // Otherwise iLevelInc keeps its layout background.
                if (game.achievement.levelUp) {
                    iLevelInc.setBackgroundResource(game.getResources().getIdentifier("a_increase", "drawable", game.getPackageName()));
                }
                tPoints.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f);
                tPoints.setText(String.valueOf(game.achievement.points));
                tPointsInc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f);
                // When pointsGained is 0 or less, the increment label stays empty.
                if (game.pointsGained > 0) {
                    tPointsInc.setText("+" + game.pointsGained);
                }
                bMenu.requestLayout();
                bMenu.getLayoutParams().height = game.buttonSize;
                bMenu.getLayoutParams().width = game.buttonSize;
                bAnswers.requestLayout();
                bAnswers.getLayoutParams().height = game.buttonSize;
                bAnswers.getLayoutParams().width = game.buttonSize;
                // Action 0 is for the menu button and action 1 for the answers button.
                bMenu.setOnClickListener(new WordGuessLevelUpClickListener(this, 0));
                bAnswers.setOnClickListener(new WordGuessLevelUpClickListener(this, 1));
                game.levelUpDialog = new DialogBuilder(game).build();
                game.levelUpDialog.setCancelable(false);
                game.levelUpDialog.setContent(levelUpView);
                game.levelUpDialog.getWindow().setBackgroundDrawableResource(17170445);
                game.levelUpDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                game.levelUpDialog.show();
                if (!game.isMuted && game.soundPool != null && game.levelUpSound != 0) {
                    game.soundPool.play(game.levelUpSound, 1.0f, 1.0f, 0, 0, 1.0f);
                    return;
                }
                return;
            default:
                // The null and isShowing checks make this step do nothing when there is no message
                // dialog or it is already closed.
                if (game.messageDialog != null && game.messageDialog.isShowing()) {
                    game.messageDialog.close();
                    return;
                }
                return;
        }
    }
}
