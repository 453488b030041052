/*
 * Click listener for the word-guess game-over dialog reached through WordGuessDialogTask: it
 * closes that dialog on owner.game, then either goes to the menu with a slide transition or calls
 * replay.
 */
package app.quiz;

import android.view.View;

import com.luvlingua.luvlingualanguages.VCWordGuess;
import com.silvermoonapps.learnjapaneselanguageguide.R;

/**
 * Buttons of the game-over dialog: action 0 goes to the menu and any other value replays.
 */
public final class WordGuessGameOverClickListener implements View.OnClickListener {
    public final int action;
    public final WordGuessDialogTask owner;

    public WordGuessGameOverClickListener(WordGuessDialogTask owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                // Both buttons act on gameOverDialog first, then leave or replay.
                owner.game.gameOverDialog.close();
                VCWordGuess.goToMenu(this.owner.game);
                // Must follow goToMenu: overridePendingTransition acts only on a startActivity or
                // finish already called.
                owner.game.overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
                return;
            // Any action other than 0, not only 1, replays.
            default:
                owner.game.gameOverDialog.close();
                owner.game.replay();
                return;
        }
    }
}
