/*
 * Handles the sky words exit and start dialogs. Action 0 closes the exit dialog and leaves the
 * game, 1 only closes it, and any other value closes the start dialog and schedules the opening
 * steps.
 */
package app.quiz;

import android.os.Handler;
import android.view.View;

import com.luvlingua.luvlingualanguages.VCSkyWords;
import com.silvermoonapps.learnjapaneselanguageguide.R;

// Click handler for the sky words dialogs; the action index selects the button.
public final class SkyWordsClick implements View.OnClickListener
{
    public final int action;
    public final VCSkyWords words;

    public SkyWordsClick(VCSkyWords words, int action)
    {
        this.action = action;
        this.words = words;
    }

    @Override
    public final void onClick(View v)
    {
        switch (action) {
            case 0:
                words.exitDialog.close();
                words.exitDialogShowing = false;
                VCSkyWords.leaveGame(words);
                words.overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
                return;
            case 1:
                words.exitDialog.close();
                words.exitDialogShowing = false;
                return;
            default:
                words.startDialog.close();
                // The Handler is bound to the looper of the clicking thread, and step 1 runs 300
                // ms after step 0: at 500 and 800 ms when startDelay is 500, for example.
                Handler handler = new Handler();
                handler.postDelayed(new SkyWordsDelayedAction(words, 0), words.startDelay);
                handler.postDelayed(new SkyWordsDelayedAction(words, 1), words.startDelay + 300L);
        }
    }
}
