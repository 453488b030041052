/*
 * Handles the memory game's end dialog buttons. It closes the dialog before leaving or replaying,
 * through the GameTask's game.
 */
package app.quiz;

import android.view.View;

import com.luvlingua.luvlingualanguages.VCMemoryGame;

/**
 * The memory game's end dialog buttons: 0 leaves to the menu, 1 replays.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final GameTask task;

    public DialogClickListener(GameTask task, int action) {
        this.action = action;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.game.endDialog.close();
        // Only 0 leaves, and every other action restarts the game.
        if (action == 0) {
            VCMemoryGame.goToMenu(task.game);
        } else {
            task.game.restartGame();
        }
    }
}
