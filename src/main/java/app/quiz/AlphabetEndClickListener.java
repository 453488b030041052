/*
 * Handles taps on the alphabet quiz's end dialog. It closes the dialog first, then either leaves
 * the quiz or resets the quiz's position and count of corrects and asks for the next question.
 */
package app.quiz;

import android.view.View;

import com.luvlingua.luvlingualanguages.VCAlphabetQuiz;

/** Buttons of the alphabet quiz's end dialog: 0 leaves to the menu, 1 plays the set again. */
public final class AlphabetEndClickListener implements View.OnClickListener {

    public final int action;
    public final AlphabetQuizRunnable owner;

    public AlphabetEndClickListener(AlphabetQuizRunnable parent, int arg) {
        action = arg;
        owner = parent;
    }

    @Override
    public final void onClick(View view) {
        VCAlphabetQuiz quiz = owner.quiz;
        quiz.endDialog.close();
        // Only action 0 leaves the quiz, and every other value replays.
        if (action == 0) {
            VCAlphabetQuiz.exitQuiz(quiz);
        } else {
            quiz.index = -1;
            quiz.corrects = 0;
            VCAlphabetQuiz.nextQuestion(quiz);
        }
    }
}
