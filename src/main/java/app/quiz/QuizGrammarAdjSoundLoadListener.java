/*
 * Counts sound loads that finish on XQuizGrammarAdj's pool and sets the quiz's soundsReady flag at
 * the fourth one. The count lives on the quiz, so every listener on that quiz adds to the same
 * total.
 */
package app.quiz;

import android.media.SoundPool;

import com.luvlingua.luvlingualanguages.XQuizGrammarAdj;

/**
 * Counts finished sound loads for the grammar quiz. Both branches do the same thing, and the load
 * status is not read.
 */
public final class QuizGrammarAdjSoundLoadListener implements SoundPool.OnLoadCompleteListener
{
    public final int action;
    public final XQuizGrammarAdj quiz;

    public QuizGrammarAdjSoundLoadListener(XQuizGrammarAdj quiz, int action)
    {
        // action only picks the switch branch.
        this.action = action;
        this.quiz = quiz;
    }

    @Override
    public final void onLoadComplete(SoundPool pool, int id, int status)
    {
        switch (action)
        {
        case 0:
            quiz.loadedSounds++;
            // The test is == 4, so soundsReady is set once, on exactly the fourth completion.
            if (quiz.loadedSounds == 4) quiz.soundsReady = true;
            break;
        default:
            quiz.loadedSounds++;
            // Past four the count keeps rising and the flag stays true. With fewer than four
            // finished loads the flag never becomes true.
            if (quiz.loadedSounds == 4) quiz.soundsReady = true;
            break;
        }
    }
}
