/*
 * Handles taps on the alphabet quiz dialogs, choosing what to do from the action code fixed at
 * construction: 0 closes the exit dialog and leaves the quiz, 1 only dismisses the exit dialog,
 * and 2 closes the hint dialog and resumes.
 */
package app.quiz;

import android.view.View;

import com.luvlingua.luvlingualanguages.VCAlphabetQuiz;
import com.silvermoonapps.learnjapaneselanguageguide.R;

public final class AlphabetQuizClickListener implements View.OnClickListener
{
    public final int action;
    public final VCAlphabetQuiz quiz;

    public AlphabetQuizClickListener(VCAlphabetQuiz quiz, int action)
    {
        this.action = action;
        this.quiz = quiz;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
        case 0:
            quiz.exitDialog.close();
            // Cleared in both cases 0 and 1, so the quiz's flag for the exit dialog matches its
            // closed state.
            quiz.exitDialogShown = false;
            VCAlphabetQuiz.exitQuiz(quiz);
            quiz.overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
            break;
        case 1:
            quiz.exitDialog.close();
            quiz.exitDialogShown = false;
            break;
        case 2:
            quiz.hintDialog.close();
            quiz.resumeQuiz();
            break;
        default:
            // Any other code lands here and closes the info dialog before the next question.
            quiz.infoDialog.close();
            VCAlphabetQuiz.nextQuestion(quiz);
            break;
        }
    }
}
