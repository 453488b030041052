/*
 * Counts finished SoundPool loads on the shared quiz and sets soundsLoaded once the count reaches
 * 4. Both action branches do the same thing, so every listener feeds the one counter kept on the
 * quiz.
 */
package app.quiz;

import android.media.SoundPool;

import com.luvlingua.luvlingualanguages.XQuizGrammarJA;

public final class GrammarSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final int action;
    public final XQuizGrammarJA quiz;

    public GrammarSoundLoadListener(XQuizGrammarJA quiz, int action) {
        this.action = action;
        this.quiz = quiz;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        switch (this.action) {
            case 0:
                this.quiz.loadedSounds++;
                // The test is == 4, so the flag is set only on the fourth completion. The status
                // argument is not checked, so a load that reports failure is counted too.
                if (this.quiz.loadedSounds == 4) {
                    this.quiz.soundsLoaded = true;
                    return;
                }
                return;
            default:
                this.quiz.loadedSounds++;
                if (this.quiz.loadedSounds == 4) {
                    this.quiz.soundsLoaded = true;
                    return;
                }
                return;
        }
    }
}
