/*
 * Click listener for the word-guess level-up dialog: caseId 0 closes the dialog and exits the game
 * with a slide, and any other caseId closes it and restarts the game.
 */
package app.quiz;

import android.view.View;

import com.luvlingua.luvlingualanguages.VCWordGuess;
import com.silvermoonapps.learnjapaneselanguageguide.R;

/**
 * Each instance serves one button, chosen by caseId; wordGuessDialogTask only supplies the game
 * whose dialog and activity methods are called.
 */
public final class WordGuessLevelUpClickListener implements View.OnClickListener {
    public final int caseId;
    public final WordGuessDialogTask wordGuessDialogTask;

    public WordGuessLevelUpClickListener(WordGuessDialogTask wordGuessDialogTask, int caseId) {
        this.caseId = caseId;
        this.wordGuessDialogTask = wordGuessDialogTask;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                // Both branches close the level-up dialog before leaving or restarting the game.
                wordGuessDialogTask.game.levelUpDialog.close();
                VCWordGuess.exitGame(wordGuessDialogTask.game);
                // overridePendingTransition only affects a transition already requested, so it
                // must stay after exitGame.
                wordGuessDialogTask.game.overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
                return;
            // Any caseId other than 0, not only 1, restarts.
            default:
                wordGuessDialogTask.game.levelUpDialog.close();
                wordGuessDialogTask.game.restartGame();
                return;
        }
    }
}
