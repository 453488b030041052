/*
 * Counts finished sound loads on the grammar verb screen and sets soundsReady when the count
 * reaches 4. Both modes do the same thing, and status is not checked, so a failed load still
 * counts.
 */
package app.quiz;

import android.media.SoundPool;

import com.luvlingua.luvlingualanguages.XQuizGrammarVerbs;

public final class SoundLoadHandler implements SoundPool.OnLoadCompleteListener {
    public final int mode;
    public final XQuizGrammarVerbs verbs;

    public SoundLoadHandler(XQuizGrammarVerbs activity, int action) {
        this.mode = action;
        this.verbs = activity;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        switch (mode) {
            case 0:
                verbs.loadedSounds++;
                // For example, the fourth callback raises loadedSounds from 3 to 4 and sets the
                // flag.
                if (verbs.loadedSounds == 4)
                    verbs.soundsReady = true;
                break;
            default:
                verbs.loadedSounds++;
                if (verbs.loadedSounds == 4)
                    verbs.soundsReady = true;
        }
    }
}
