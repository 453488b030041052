package app.quiz;

import android.view.View;

import com.luvlingua.luvlingualanguages.XQuizGrammarAdj;
import com.silvermoonapps.learnjapaneselanguageguide.R;

/**
 * Click handler for the grammar quiz dialogs. 0 closes the exit dialog and stays, 1 closes the
 * result dialog and continues, and any other code exits.
 */
public final class GrammarQuizClickListener implements View.OnClickListener
{
    public final int action;
    public final XQuizGrammarAdj grammarQuiz;

    public GrammarQuizClickListener(XQuizGrammarAdj grammarQuiz, int action)
    {
        this.action = action;
        this.grammarQuiz = grammarQuiz;
    }

    @Override
    public final void onClick(View view)
    {
        switch (action)
        {
        case 0:
            grammarQuiz.exitDialog.close();
            break;
        case 1:
            grammarQuiz.resultDialog.close();
            XQuizGrammarAdj.continueQuiz(grammarQuiz);
            break;
        default:
            grammarQuiz.exitDialog.close();
            XQuizGrammarAdj.exitQuiz(grammarQuiz);
            // The slide-out-to-the-right transition is kept last, after exitQuiz.
            grammarQuiz.overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
            break;
        }
    }
}
