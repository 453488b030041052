/*
 * Runs one step of the grammar quiz, picked by the code given at construction. The step either
 * proceeds, shows the message dialog, closes the popup, or passes the results to XGrammarAnswers
 * and finishes the quiz.
 */
package app.quiz;

import android.content.Intent;

import com.luvlingua.luvlingualanguages.XGrammarAnswers;
import com.luvlingua.luvlingualanguages.XQuizGrammar;
import com.silvermoonapps.learnjapaneselanguageguide.R;

public final class QuizGrammarRunnable implements Runnable {

    public final int action;
    public final XQuizGrammar quiz;

    public QuizGrammarRunnable(XQuizGrammar activity, int action) {
        this.action = action;
        quiz = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            default:
                // The null and isShowing checks make the step do nothing when no popup was made or
                // it is already gone.
                if (quiz.popupDialog != null && quiz.popupDialog.isShowing()) {
                    quiz.popupDialog.close();
                }
                break;

            case 1:
                quiz.messageDialog.show();
                break;

            case 2:
                // Score and answer lists go out under keys read from string resources, so the
                // answers screen must read the same resources. The last extras are fixed literals,
                // and extraKey with extraValue carry one pair set by the quiz.
                Intent intent = new Intent(quiz, XGrammarAnswers.class);

                intent.putExtra(quiz.getString(R.string.score), quiz.score);
                intent.putExtra(quiz.getString(R.string.all_questions), quiz.allQuestions);
                intent.putExtra(quiz.getString(R.string.all_corrects), quiz.allCorrects);
                intent.putExtra(quiz.getString(R.string.all_answers), quiz.allAnswers);
                intent.putExtra(quiz.extraKey, quiz.extraValue);
                intent.putExtra("GRAMMAR_TYPE", "course_phrases");

                intent.putExtra(quiz.getString(R.string.key_qt), "quiz1");
                intent.putExtra(quiz.getString(R.string.filename), "no_file");
                intent.putExtra(quiz.getString(R.string.setname), "no_setname");

                quiz.startActivity(intent);
                quiz.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
                // finish takes the quiz off the back stack, so going back from the answers screen
                // does not return to it.
                quiz.finish();
                break;

            case 0:

                XQuizGrammar.proceed(quiz);
                break;
        }
    }
}
