/*
 * Counts sound loads that finish on XQuizGrammar's pool and marks its sounds as loaded at the
 * fourth one, with the count kept on the quiz.
 */
package app.quiz;

import com.luvlingua.luvlingualanguages.XQuizGrammar;

public final class QuizGrammarSoundLoadListener implements android.media.SoundPool.OnLoadCompleteListener {

    public final int action;
    public final XQuizGrammar quiz;

    public QuizGrammarSoundLoadListener(XQuizGrammar quiz, int action) {
        this.action = action;
        this.quiz = quiz;
    }

    @Override
    public final void onLoadComplete(android.media.SoundPool soundPool, int sampleId, int status) {
        // The switch has only a default branch, so every action takes the same path.
        switch (action) {
            default:
                // Every completed load is counted whatever its status. The flag is set only when
                // the count reaches exactly 4.
                quiz.loadedSounds += 1;

                // With fewer than four finished loads, soundsLoaded stays as it was.
                if (quiz.loadedSounds == 4) {
                    // sounds are all now loaded
                    quiz.soundsLoaded = true;
                }
                break;
        }
    }
}
