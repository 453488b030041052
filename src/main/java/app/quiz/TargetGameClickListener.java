/*
 * Handles the target game's dialog buttons by a code fixed at construction. Each button closes the
 * pause, exit or start dialog and then resumes the game, leaves it, or schedules the next round.
 */
package app.quiz;

import android.os.Handler;

import com.luvlingua.luvlingualanguages.VCTargetGame;
import com.silvermoonapps.learnjapaneselanguageguide.R;

public final class TargetGameClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final VCTargetGame game;

    public TargetGameClickListener(VCTargetGame activity, int action) {
        this.action = action;
        game = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            default:
                game.pauseDialog.close();
                VCTargetGame.resumeGame(game);
                break;

            case 1:
                game.exitDialog.close();
                game.dialogShowing = false;
                break;

            case 2:
                game.startDialog.close();

                // Handler() with no argument uses the looper of the thread handling the click. The
                // round step therefore runs there 500 ms after the start dialog closes, and
                // TargetGameRunnable code 2 skips it if the game has finished.
                Handler handler = new Handler();
                handler.postDelayed(new TargetGameRunnable(game, 2), 500L);
                break;

            case 0:
                game.exitDialog.close();
                game.dialogShowing = false;

                VCTargetGame.exitGame(game);
                game.overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
                break;
        }
    }
}
