/*
 * Runs one posted step of the target game, picked by the code given at construction. The step
 * shows the right or wrong result icon with its sound, resumes, starts the next round, hides the
 * popup, or hands the scores to VCAnswersV3 and finishes. Each step reads the game's public fields
 * when it runs, not when it is posted.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.luvlingua.luvlingualanguages.VCAnswersV3;
import com.luvlingua.luvlingualanguages.VCTargetGame;
import com.silvermoonapps.learnjapaneselanguageguide.R;

public final class TargetGameRunnable implements Runnable {

    public final int action;
    public final VCTargetGame game;

    public TargetGameRunnable(VCTargetGame activity, int action) {
        this.action = action;
        game = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            default: {
                // Nine results go out under keys taken from string resources, which the answers
                // screen must read the same way. Any code not listed ends the game this way.
                Intent intent = new Intent(game, VCAnswersV3.class);

                intent.putExtra(game.getString(R.string.all_answers), game.allAnswers);
                intent.putExtra(game.getString(R.string.all_corrects), game.allCorrects);
                intent.putExtra(game.getString(R.string.all_questions), game.allQuestions);
                intent.putExtra(game.getString(R.string.current_total), game.currentTotal);
                intent.putExtra(game.getString(R.string.grand_total), game.grandTotal);
                intent.putExtra(game.getString(R.string.levelno), game.levelNo);
                intent.putExtra(game.getString(R.string.score), game.score);
                intent.putExtra(game.getString(R.string.setname), game.setName);
                intent.putExtra(game.getString(R.string.wordtype), game.wordType);

                game.startActivity(intent);
                game.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
                game.finish();
            }
            break;

            case 1: {
                VCTargetGame.resumeGame(game);
            }
            break;

            case 2: {
                // A step posted before the game ended may run after it, and this check stops it
                // from starting another round.
                if (!game.gameFinished) {
                    game.nextRound();
                }
            }
            break;

            case 3: {
                // hide popup
                if (game.popupDialog != null
                    && game.popupDialog.isShowing()) {
                    game.popupDialog.close();
                    // dialogShowing is cleared only when a popup was actually closed.
                    game.dialogShowing = false;
                }
            }
            break;

            case 0: {
                // The icon is chosen for both outcomes first and made visible only after any sound
                // has started.
                if (game.answerCorrect) {
                    game.resultIcon.setBackgroundResource(R.drawable.a_quiz_correct);
                } else {
                    game.resultIcon.setBackgroundResource(R.drawable.a_quiz_wrong);
                }

                // play fail/ok sound
                if (!game.gameFinished
                    && game.soundOn
                    && (game.soundPool != null)) {

                    // Sound plays only while the game is running, sound is on and the pool exists.
                    // A sound id of 0 is skipped.
                    if (game.answerCorrect) {
                        if (game.correctSound != 0) {
                            // The play arguments are left and right volume 1, priority 0, loop 0
                            // for a single play, and rate 1 for normal speed.
                            game.soundPool.play(game.correctSound, 1, 1, 0, 0, 1);
                        }
                    } else {
                        if (game.wrongSound != 0) {
                            game.soundPool.play(game.wrongSound, 1, 1, 0, 0, 1);
                        }
                    }
                }

                game.resultIcon.setVisibility(View.VISIBLE);
            }
            break;
        }
    }
}
