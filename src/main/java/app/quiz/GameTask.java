/*
 * Runnable that carries out one of four UI actions on a VCMemoryGame, chosen by caseId. Case 0
 * closes the info dialog, case 1 shows the popup dialog with an optional sound, and case 2 resets
 * the board and then either starts the next set or finishes the game. Any other value builds and
 * shows the end-of-game summary dialog. Every branch reads and writes the game's public fields and
 * views directly, so the task has to run on the UI thread. The summary's menu and replay buttons
 * get DialogClickListener instances that hold this task, with ids 0 and 1.
 */
package app.quiz;

import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luvlingua.luvlingualanguages.VCMemoryGame;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.rows.DialogBuilder;
import util.ImageNameResolver;

public final class GameTask implements Runnable {
    /**
     * Selects the branch in run; only 0, 1 and 2 have their own cases, and any other value falls
     * through to the summary dialog.
     */
    public final int caseId;
    public final VCMemoryGame game;

    public GameTask(VCMemoryGame game, int caseId) {
        this.caseId = caseId;
        this.game = game;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0:
                // The null and isShowing checks make this a no-op when the dialog was never
                // created or is already closed, and the infoDialogShowing flag is cleared only
                // when a close actually happens.
                if (game.infoDialog != null && game.infoDialog.isShowing()) {
                    game.infoDialog.close();
                    game.infoDialogShowing = false;
                }
                return;
            case 1:
                game.popupDialog.show();
                // The sound plays only when all five conditions hold, so a zero popupSound id, a
                // missing SoundPool or unloaded sounds silently skip it while the dialog still
                // shows.
                if (game.playPopupSound && !game.muted && game.soundsLoaded && game.soundPool != null && game.popupSound != 0) {
                    // SoundPool.play arguments: full left and right volume, priority 0, no loop,
                    // normal playback rate.
                    game.soundPool.play(game.popupSound, 1.0f, 1.0f, 0, 0, 1.0f);
                    return;
                }
                return;
            case 2:
                // The card image and board are reset before the set check, so both paths below
                // start from a cleared board.
                game.cardImage.setImageResource(R.drawable.a_bcard4_sml);
                game.resetBoard();
                // With sets remaining, a new set starts and the adapter is told to redraw; at zero
                // or below, finishGame runs instead.
                if (game.setsLeft > 0) {
                    game.startSet(false);
                    // Zeroed after startSet returns, so the new set always begins counting matches
                    // from zero.
                    game.matchCount = 0;
                    game.cardAdapter.notifyDataSetChanged();
                    return;
                }
                game.finishGame();
                return;
            default:
                // End of game: play the result sound and show the summary dialog.
                if (!game.isFinishing()) {
                    if (!game.muted && game.soundPool != null) {
                        // Below 50 plays the lose sound and 50 or more the win sound, for example
                        // 49 loses and 50 wins; a zero sound id plays nothing.
                        if (game.scorePercent < 50) {
                            if (game.loseSound != 0) {
                                game.soundPool.play(game.loseSound, 1.0f, 1.0f, 0, 0, 1.0f);
                            }
                        } else if (game.winSound != 0) {
                            game.soundPool.play(game.winSound, 1.0f, 1.0f, 0, 0, 1.0f);
                        }
                    }
                    // Inflated without a parent, so only the child views' layout params are used;
                    // their sizes are then set in code below.
                    View root = game.getLayoutInflater().inflate(R.layout.d_match_end, null);
                    RelativeLayout layout = (RelativeLayout) root.findViewById(R.id.rLayoutME);
                    TextView achievementText = (TextView) root.findViewById(R.id.tAchievementText);
                    ImageView achievementIcon = (ImageView) root.findViewById(R.id.iAchievement);
                    TextView achievementLabel = (TextView) root.findViewById(R.id.tAchievementLabel);
                    TextView levelText = (TextView) root.findViewById(R.id.tLevel);
                    ImageView levelIcon = (ImageView) root.findViewById(R.id.iLevelIcon);
                    ImageView levelIncrease = (ImageView) root.findViewById(R.id.iLevelInc);
                    TextView pointsText = (TextView) root.findViewById(R.id.tPoints);
                    ImageView pointsIcon = (ImageView) root.findViewById(R.id.iPointsIcon);
                    TextView pointsIncrease = (TextView) root.findViewById(R.id.tPointsInc);
                    TextView scoreText = (TextView) root.findViewById(R.id.tScore);
                    ImageView scoreIcon = (ImageView) root.findViewById(R.id.iScoreIcon);
                    ImageView scorePrize = (ImageView) root.findViewById(R.id.iScorePrize);
                    ImageView menuButton = (ImageView) root.findViewById(R.id.bMenu);
                    ImageView replayButton = (ImageView) root.findViewById(R.id.bReplay);
                    Button nextSetButton = (Button) root.findViewById(R.id.bNextSet);
                    // Dark theme swaps the panel background and greys six text views; otherwise
                    // the colors from the layout stay.
                    if (game.darkTheme) {
                        layout.setBackgroundResource(R.drawable.a_rt_r16_g75);
                        achievementText.setTextColor(game.getResources().getColor(R.color.grey_3));
                        achievementLabel.setTextColor(game.getResources().getColor(R.color.grey_3));
                        levelText.setTextColor(game.getResources().getColor(R.color.grey_3));
                        pointsText.setTextColor(game.getResources().getColor(R.color.grey_3));
                        pointsIncrease.setTextColor(game.getResources().getColor(R.color.grey_3));
                        scoreText.setTextColor(game.getResources().getColor(R.color.grey_3));
                    }
                    replayButton.setImageResource(R.drawable.a_m_replay);
                    // Sizing scheme: the achievement icon is iconSize square, each stat row uses
                    // rowHeight, and the three buttons use buttonSize.
                    VCMemoryGame.resizeView(achievementIcon, game.iconSize, game.iconSize);
                    // The height is written straight into the existing LayoutParams; since the
                    // view is not yet shown, the dialog's first layout picks up the new value.
                    achievementLabel.requestLayout();
                    achievementLabel.getLayoutParams().height = game.rowHeight;
                    VCMemoryGame.resizeTextView(levelText, game.rowHeight, game.textWidth);
                    VCMemoryGame.resizeView(levelIcon, game.rowHeight, game.rowHeight);
                    VCMemoryGame.resizeView(levelIncrease, game.rowHeight, game.rowHeight);
                    VCMemoryGame.resizeTextView(pointsText, game.rowHeight, game.textWidth);
                    VCMemoryGame.resizeView(pointsIcon, game.rowHeight, game.rowHeight);
                    pointsIncrease.requestLayout();
                    pointsIncrease.getLayoutParams().height = game.rowHeight;
                    VCMemoryGame.resizeTextView(scoreText, game.rowHeight, game.textWidth);
                    VCMemoryGame.resizeView(scoreIcon, game.rowHeight, game.rowHeight);
                    VCMemoryGame.resizeView(scorePrize, game.rowHeight, game.rowHeight);
                    VCMemoryGame.resizeView(menuButton, game.buttonSize, game.buttonSize);
                    VCMemoryGame.resizeView(replayButton, game.buttonSize, game.buttonSize);
                    nextSetButton.requestLayout();
                    nextSetButton.getLayoutParams().height = game.buttonSize;
                    // Both texts are string resources found by name, for example achievementId 3
                    // looks up is_cg_3 and is_na_3, and they are joined by a newline; both
                    // resources must exist, because getString cannot resolve an id that
                    // getIdentifier did not find.
                    if (game.progress.newAchievement) {
                        achievementText.setText(game.getString(game.getResources().getIdentifier("is_cg_" + game.achievementId, "string", game.getPackageName())) + "\n" + game.getString(game.getResources().getIdentifier("is_na_" + game.achievementId, "string", game.getPackageName())));
                    } else {
                        achievementText.requestLayout();
                        // With no new achievement, the text view collapses to a fixed 16-pixel
                        // height instead of showing text.
                        achievementText.getLayoutParams().height = 16;
                    }
                    achievementIcon.setBackground(GameUtil.loadDrawable(game, game.progress.image));
                    // Text sizes use COMPLEX_UNIT_DIP, so they scale with screen density but not
                    // with the user's font scale.
                    achievementLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f);
                    achievementLabel.setText(game.progress.title);
                    levelText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f);
                    levelText.setText(String.valueOf(game.progress.level));
                    // The increase arrow appears only on a level-up; otherwise the view keeps its
                    // layout default.
                    if (game.progress.levelUp) {
                        levelIncrease.setBackgroundResource(game.getResources().getIdentifier("a_increase", "drawable", game.getPackageName()));
                    }
                    pointsText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f);
                    pointsText.setText(String.valueOf(game.progress.points));
                    pointsIncrease.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f);
                    // Only a positive gain is shown, for example 15 becomes "+15"; zero or less
                    // leaves the text as inflated.
                    if (game.pointsEarned > 0) {
                        pointsIncrease.setText("+" + game.pointsEarned);
                    }
                    scoreText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0f);
                    scoreText.setText(game.scorePercent + "%");
                    // The prize drawable name comes from ImageNameResolver.prizeForScore and is
                    // resolved by name in this package.
                    scorePrize.setBackgroundResource(game.getResources().getIdentifier(ImageNameResolver.prizeForScore(game.scorePercent), "drawable", game.getPackageName()));
                    // The next-set button is always hidden in this summary.
                    nextSetButton.setVisibility(View.GONE);
                    menuButton.setOnClickListener(new DialogClickListener(this, 0));
                    replayButton.setOnClickListener(new DialogClickListener(this, 1));
                    game.endDialog = new DialogBuilder(game).build();
                    // Not cancelable, so back presses and outside taps cannot dismiss it; only the
                    // menu and replay buttons leave.
                    game.endDialog.setCancelable(false);
                    game.endDialog.setContent(root);
                    game.endDialog.getWindow().setBackgroundDrawableResource(17170445);
                    game.endDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                    game.endDialog.show();
                }
                return;
        }
    }
}
