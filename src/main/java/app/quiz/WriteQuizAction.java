/*
 * Runs one step on a write quiz screen, chosen by action: closing the message dialog, playing the
 * right or wrong sound, advancing, or showing results. Any other value opens the answers screen
 * and finishes this one.
 */
package app.quiz;

import android.content.Intent;

import com.luvlingua.luvlingualanguages.VCAnswers;
import com.luvlingua.luvlingualanguages.VCWriteQuiz;
import com.silvermoonapps.learnjapaneselanguageguide.R;

public final class WriteQuizAction implements Runnable {
    public final int action;
    public final VCWriteQuiz quiz;

    public WriteQuizAction(VCWriteQuiz activity, int action) {
        this.action = action;
        this.quiz = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                // The isShowing check makes a repeat run harmless, and dialogShowing is reset only
                // when a dialog was actually open.
                if (quiz.messageDialog != null && quiz.messageDialog.isShowing()) {
                    quiz.messageDialog.close();
                    quiz.dialogShowing = false;
                }
                break;
            case 1:
                // Plays nothing when sound is off, the pool is null or the chosen sound id is 0.
                // Otherwise it plays at full volume on both sides, priority 0, with no loop and at
                // normal rate.
                if (quiz.soundEnabled)
                    if (quiz.soundPool != null)
                        if (quiz.lastAnswerCorrect) {
                            if (quiz.correctSoundId != 0)
                                quiz.soundPool.play(quiz.correctSoundId, 1f, 1f, 0, 0, 1f);
                        } else if (quiz.wrongSoundId != 0)
                            quiz.soundPool.play(quiz.wrongSoundId, 1f, 1f, 0, 0, 1f);
                break;
            case 2:
                VCWriteQuiz.advance(quiz);
                break;
            case 3:
                quiz.resultsDialog.show();
                break;
            default:
                // Passes the question, correct-answer and given-answer data with score, set name
                // and level to the answers screen. It then finishes this screen, so back does not
                // return to it.
                Intent intent = new Intent(quiz, VCAnswers.class);
                intent.putExtra(quiz.getString(R.string.all_questions), quiz.allQuestions);
                intent.putExtra(quiz.getString(R.string.all_corrects), quiz.allCorrects);
                intent.putExtra(quiz.getString(R.string.all_answers), quiz.allAnswers);
                intent.putExtra(quiz.scoreKey, quiz.score);
                intent.putExtra(quiz.getString(R.string.setname), quiz.setName);
                intent.putExtra(quiz.levelKey, quiz.level);
                quiz.startActivity(intent);
                quiz.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
                quiz.finish();
        }
    }
}
