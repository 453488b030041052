/*
 * Runs one deferred step of the phrase quiz on the XQuizPhrase activity, chosen by action code:
 * continuing the quiz, showing the intro dialog, handing the results to the answers screen, or
 * closing the status dialog.
 */
package app.quiz;

import android.content.Intent;

import com.luvlingua.luvlingualanguages.XGrammarAnswers;
import com.luvlingua.luvlingualanguages.XQuizPhrase;
import com.silvermoonapps.learnjapaneselanguageguide.R;

public final class QuizPhraseTask implements Runnable {

    public final int action;
    public final XQuizPhrase phrase;

    public QuizPhraseTask(XQuizPhrase phrase, int action) {
        this.action = action;
        this.phrase = phrase;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                XQuizPhrase.continueQuiz(phrase);
                break;
            case 1:
                phrase.introDialog.show();
                break;
            case 2: {
                // Passes the questions, correct answers, given answers, set number, grammar type
                // and score to XGrammarAnswers, with the fixed values quiz1, no_file and
                // no_setname for question type, file name and set name.
                Intent intent = new Intent(phrase, XGrammarAnswers.class);
                intent.putExtra(phrase.getString(R.string.all_questions), phrase.allQuestions);
                intent.putExtra(phrase.getString(R.string.all_corrects), phrase.allCorrects);
                intent.putExtra(phrase.getString(R.string.all_answers), phrase.allAnswers);
                intent.putExtra(phrase.setNoKey, phrase.setNumber);
                intent.putExtra("GRAMMAR_TYPE", phrase.grammarType);
                intent.putExtra(phrase.getString(R.string.score), phrase.score);
                intent.putExtra(phrase.getString(R.string.key_qt), "quiz1");
                intent.putExtra(phrase.getString(R.string.filename), "no_file");
                intent.putExtra(phrase.getString(R.string.setname), "no_setname");
                phrase.startActivity(intent);
                phrase.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
                // Finishing the quiz after starting the answers screen takes it off the back
                // stack, so going back skips it.
                phrase.finish();
            }
            break;
            default: {
                // The null and isShowing checks make this a no-op when the dialog was never
                // created or is already hidden.
                if (phrase.statusDialog != null && phrase.statusDialog.isShowing())
                    phrase.statusDialog.close();
            }
        }
    }
}
