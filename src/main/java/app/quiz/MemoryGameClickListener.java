/*
 * Handles the memory game's dialog buttons, using the action code fixed at construction. Codes 0
 * and 1 close the exit dialog and unpause, and code 0 also goes to the menu. Code 2 closes help.
 * Code 3 closes game over and restarts. Code 4 closes the rate dialog and exits. Any other code
 * opens the store page, falling back to the web page, and closes the rate dialog.
 */
package app.quiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.luvlingua.luvlingualanguages.VCMemoryGame;
import com.silvermoonapps.learnjapaneselanguageguide.R;

public final class MemoryGameClickListener implements View.OnClickListener {
    public final int action;
    public final VCMemoryGame game;

    public MemoryGameClickListener(VCMemoryGame game, int action) {
        this.action = action;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                this.game.exitDialog.close();
                // isPaused is cleared in both exit-dialog cases, whether the user leaves for the
                // menu or stays in the game.
                this.game.isPaused = false;
                VCMemoryGame.goToMenu(this.game);
                // The transition is set after the navigation call and slides in from the left, the
                // reverse of the forward slide used by the answers screen.
                this.game.overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
                return;
            case 1:
                this.game.exitDialog.close();
                this.game.isPaused = false;
                return;
            case 2:
                this.game.helpDialog.close();
                return;
            case 3:
                this.game.gameOverDialog.close();
                // The dialog is closed first, so restartGame runs with the game-over dialog
                // already dismissed.
                this.game.restartGame();
                return;
            case 4:
                this.game.rateDialog.close();
                VCMemoryGame.exitGame(this.game);
                this.game.overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
                return;
            default:
                try {
                    this.game.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.game.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    this.game.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.game.getPackageName())));
                }
                this.game.rateDialog.close();
                return;
        }
    }
}
