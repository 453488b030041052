/*
 * Walks a course level from its intro cards through the review page and four questions to the
 * score dialog. From there it follows into the answers screen and that screen's retry. The test
 * reads the course's public state: rounds, questionIndex, stage and soundsLoaded. idle advances
 * queued timers so the delayed transitions run. A second test checks that the level extra picks
 * the level's words and that no sound plays before the sounds have finished loading.
 */
package com.luvlingua.luvlingualanguages;

import static com.luvlingua.luvlingualanguages.MainActivityTest.idle;
import static com.luvlingua.luvlingualanguages.MainActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.quiz.CourseActionRunnable;
import app.quiz.QuizRound;

@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    /** Clicks the right answer of the current round, or the one after it. */
    static void answer(VCCourseV1 c, boolean right) {
        // correctIndex is a 1-based string. A wrong click takes the next view, wrapping around:
        // correct "3" becomes index 2, and the wrong pick is (2+1)%3 = 0.
        int index = Integer.parseInt(((QuizRound) c.rounds.get(c.questionIndex)).correctIndex) - 1;
        new TextView[]{c.answerFirst, c.answerSecond, c.answerThird}[right ? index : (index + 1) % 3].performClick();
    }

    static void assertHidden(View... views) {
        for (View v : views) assertEquals(View.GONE, v.getVisibility());
    }

    @Test
    public void introReviewQuestionsThenAnswersScreen() {
        VCCourseV1 c = open(VCCourseV1.class);
        // At level 1, loading s_correct and s_wrong is enough to set soundsLoaded.
        shadowOf(c.soundPool).notifyResourceLoaded(R.raw.s_correct, true);
        shadowOf(c.soundPool).notifyResourceLoaded(R.raw.s_wrong, true);
        assertTrue(c.soundsLoaded);
        assertEquals("犬\ninu", c.introWord.getText().toString());
        c.introNext.performClick();
        idle(10);
        // Next followed by back returns to the first card.
        c.introBack.performClick();
        assertEquals("犬\ninu", c.introWord.getText().toString());
        // Four more Next presses pass the remaining cards, and 600 ms lets the intro hide and the
        // review of the four words appear.
        for (int i = 0; i < 4; i++) {
            c.introNext.performClick();
            idle(10);
        }
        idle(600);
        assertHidden(c.introLayout, c.introTitle, c.introWord, c.introMeaning, c.introImage, c.introSpeak, c.introNext, c.introBack, c.introIcon, c.introBackground);
        assertEquals(View.VISIBLE, c.reviewLayout.getVisibility());
        assertEquals("犬  猫  水  山", c.reviewFirst.getText().toString());
        assertEquals("dog  cat  water  mountain", c.reviewThird.getText().toString());

        // Tapping the review starts the questions after 1200 ms: stage 4 with the answers fully
        // opaque.
        c.reviewLayout.performClick();
        idle(1200);
        assertHidden(c.reviewLayout, c.reviewTitle, c.reviewFirst, c.reviewSecond, c.reviewThird);
        assertEquals(4, c.stage);
        assertEquals(1f, c.answerThird.getAlpha(), 0f);
        assertEquals(View.VISIBLE, c.topLayout.getVisibility());

        QuizRound first = (QuizRound) c.rounds.get(0);
        assertEquals(first.word + "\n" + first.reading, c.questionText.getText().toString());
        for (int q = 0; q < 4; q++) {
            // Only question 1 is answered wrong, giving 3 of 4. The popup blocks a second answer
            // and closes after 1100 ms.
            answer(c, q != 1);
            answer(c, true); // ignored while the popup shows
            assertTrue(c.popupDialog.isShowing());
            idle(1100);
            assertFalse(c.popupDialog.isShowing());
        }
        assertTrue(shadowOf(c.soundPool).wasResourcePlayed(R.raw.s_correct));
        assertTrue(shadowOf(c.soundPool).wasResourcePlayed(R.raw.s_wrong));
        assertTrue(c.dialog.isShowing());
        assertEquals("Course done: 3 of 4 right", ((TextView) c.dialog.findViewById(R.id.tMessage)).getText().toString());
        // OK needs a queued step to run before the course finishes and starts the answers screen.
        c.dialog.findViewById(R.id.bOk).performClick();
        idle(10);
        assertTrue(c.isFinishing());

        Intent intent = shadowOf(c).getNextStartedActivity();
        VCAnswers answers = Robolectric.buildActivity(VCAnswers.class, intent).setup().get();
        assertEquals("Score: 3", ((TextView) answers.findViewById(R.id.tScore)).getText().toString());
        assertEquals(4, answers.answerList.size());
        for (int q = 0; q < 4; q++) {
            QuizRound r = (QuizRound) c.rounds.get(q);
            assertEquals(r.word, answers.answerList.get(q).get("question"));
            // The answers screen stores each correct answer as "p_" plus the round's answer text,
            // and a user answer equal to it only where the answer was right.
            assertEquals("p_" + r.answerText, answers.answerList.get(q).get("correct"));
            assertEquals(q != 1, answers.answerList.get(q).get("correct").equals(answers.answerList.get(q).get("user_answer")));
        }
        // Its retry opens the same course level again.
        answers.findViewById(R.id.bRetry).performClick();
        // Retry must reopen the same level, shown as "Level 1".
        VCCourseV1 again = Robolectric.buildActivity(VCCourseV1.class, shadowOf(answers).getNextStartedActivity()).setup().get();
        assertEquals("Level 1", again.levelText.getText().toString());
    }

    @Test
    public void levelExtraPicksItsWordsAndSoundWaitsForEightLoads() {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), VCCourseV1.class).putExtra("levelno", 2);
        VCCourseV1 c = Robolectric.buildActivity(VCCourseV1.class, intent).setup().get();
        // Level 2 starts with 本.
        assertEquals("本\nhon", c.introWord.getText().toString());
        // Only one sound has loaded, so after the course step and a right answer soundsLoaded
        // stays false and s_correct is not played.
        shadowOf(c.soundPool).notifyResourceLoaded(R.raw.s_correct, true);
        new CourseActionRunnable(c, 5).run();
        answer(c, true);
        idle(10);
        assertFalse(c.soundsLoaded);
        assertFalse(shadowOf(c.soundPool).wasResourcePlayed(R.raw.s_correct));
    }
}
