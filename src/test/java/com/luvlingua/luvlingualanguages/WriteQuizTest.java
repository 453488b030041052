/*
 * Runs the write quiz by typing answers and pressing the check button, which is the play button,
 * then follows the results into the answers screen. Each check shows a message dialog that closes
 * itself within 1200 ms before the next word appears. Answers are recorded trimmed and
 * lower-cased, and the score is the percentage of answers that are right.
 */
package com.luvlingua.luvlingualanguages;

import static com.luvlingua.luvlingualanguages.MainActivityTest.idle;
import static com.luvlingua.luvlingualanguages.MainActivityTest.loadSounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WriteQuizTest {
    /**
     * This shadows MainActivityTest.open for the class. The check button stays disabled until the
     * sounds are loaded.
     */
    static VCWriteQuiz open() {
        VCWriteQuiz quiz = MainActivityTest.open(VCWriteQuiz.class);
        assertFalse(quiz.playButton.isEnabled());
        loadSounds(quiz.soundPool);
        assertTrue(quiz.playButton.isEnabled());
        return quiz;
    }

    static void answer(VCWriteQuiz quiz, String typed) {
        quiz.eAnswer.setText(typed);
        quiz.playButton.performClick();
        // 1200 ms is long enough for the message to close and the next word to show.
        idle(1200);
    }

    @Test
    public void answersAreCheckedRecordedAndAdvance() {
        VCWriteQuiz quiz = open();
        assertEquals("犬\n(dog)", quiz.tQuestion.getText().toString());
        // Spaces and case are ignored, so " Inu " counts as inu.
        quiz.eAnswer.setText(" Inu ");
        quiz.playButton.performClick();
        assertTrue(quiz.messageDialog.isShowing());
        assertTrue(quiz.lastAnswerCorrect);
        assertTrue(shadowOf(quiz.soundPool).wasResourcePlayed(R.raw.s_correct));
        // Back leaves the message up, and Check does nothing while it shows.
        quiz.messageDialog.onBackPressed();
        quiz.playButton.performClick();
        assertTrue(quiz.messageDialog.isShowing());
        assertEquals(1, quiz.allAnswers.size());
        idle(1200);
        assertFalse(quiz.messageDialog.isShowing());
        assertFalse(quiz.dialogShowing);
        assertEquals("猫\n(cat)", quiz.tQuestion.getText().toString());
        answer(quiz, "neco");
        assertFalse(quiz.lastAnswerCorrect);
        assertTrue(shadowOf(quiz.soundPool).wasResourcePlayed(R.raw.s_wrong));
        assertEquals(Arrays.asList("inu", "neco"), quiz.allAnswers);
        assertEquals(Arrays.asList("inu", "neko"), quiz.allCorrects);
        // One right out of two gives a score of 50.
        assertEquals(50, quiz.score);
    }

    @Test
    public void lastWordShowsResultsThenAnswers() {
        VCWriteQuiz quiz = open();
        answer(quiz, "inu");
        answer(quiz, "neco");
        answer(quiz, "mizu");
        // An empty answer is accepted and counted wrong, so inu and mizu right out of four gives
        // 50%.
        answer(quiz, "");
        assertTrue(quiz.resultsDialog.isShowing());
        assertEquals("2 of 4 right: 50%", quiz.tResult.getText().toString());
        quiz.resultsDialog.findViewById(R.id.bOk).performClick();
        assertTrue(quiz.isFinishing());
        Intent intent = shadowOf(quiz).getNextStartedActivity();
        VCAnswers answers = Robolectric.buildActivity(VCAnswers.class, intent).setup().get();
        assertEquals("Score: 50", ((TextView) answers.findViewById(R.id.tScore)).getText().toString());
        assertEquals(4, answers.answerList.size());
        assertEquals("neco", answers.answerList.get(1).get("user_answer"));
        assertEquals("yama", answers.answerList.get(3).get("correct"));
        // Level 2 starts on its own word list, whose first word is book.
        quiz = Robolectric.buildActivity(VCWriteQuiz.class, new Intent().putExtra("levelno", 2)).setup().get();
        assertEquals("本\n(book)", quiz.tQuestion.getText().toString());
        assertEquals("Set 2: word 1 of 4", quiz.tSet.getText().toString());
    }
}
