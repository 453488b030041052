/*
 * Runs one step of a VCSkyWords round on the game's word list and word views. The action given at
 * construction picks the step, and every action other than 0 sets the words falling.
 */
package app.quiz;

import android.view.View;

import com.luvlingua.luvlingualanguages.VCSkyWords;

import java.util.Collections;

/** Starts a sky words round: action 0 brings the round's words in, 1 sets them falling. */
public final class SkyWordsDelayedAction implements Runnable {
    public final int action;
    public final VCSkyWords words;

    public SkyWordsDelayedAction(VCSkyWords words, int action) {
        this.action = action;
        this.words = words;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // The shuffle is done in place on the game's list, so word i shows a different
                // entry each round. The list needs at least as many entries as there are word
                // views.
                Collections.shuffle(words.wordList);
                for (int i = 0; i < words.wordViews.length; i++) {
                    words.wordViews[i].setText(words.wordList.get(i).get("b"));
                    words.wordViews[i].setVisibility(View.VISIBLE);
                }
                break;
            default:
                for (View v : words.wordViews)
                    v.animate().translationY(words.getResources().getDisplayMetrics().heightPixels).setDuration(8000L);
        }
    }
}
