/*
 * Robolectric tests that drive VCEasyCourse through its intro and step dialogs, a lesson stage, a
 * quiz stage and the end dialog. open() loads the four sounds, checks that the intro shows, and
 * presses through the intro and the first step dialog, so every test starts on the lesson.
 * answerAll alternates right and wrong answers and waits for each answer popup to close. press
 * finds dialog buttons by child position and is also used by MemoryGameTest. The idle and
 * loadSounds helpers come from MainActivityTest.
 */
package com.luvlingua.luvlingualanguages;

import static com.luvlingua.luvlingualanguages.MainActivityTest.idle;
import static com.luvlingua.luvlingualanguages.MainActivityTest.loadSounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class EasyCourseTest {
    /** Clicks button n of a dialog that VCEasyCourse.buildDialog made (0 is its message). */
    static void press(Dialog d, int n) {
        ((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(n).performClick();
        // A short idle lets work posted by the click handler run before the caller asserts.
        idle(10);
    }

    /** Answers every question of the stage shown: right, wrong, right, wrong. */
    static void answerAll(VCEasyCourse e, TextView... options) {
        for (int q = 0; q < 4; q++) {
            // In stage 2 the right answer text is under key "b", and in the other stages under
            // "r", so the option text is compared with the field the stage shows.
            String right = e.questions.get(q).get(e.stage == 2 ? "b" : "r");
            for (TextView o : options) {
                // The comparison is true for the right text on even q and for any other text on
                // odd q. For example, at q = 1 the first option whose text is not the right answer
                // is clicked.
                if (o.getText().toString().equals(right) == (q % 2 == 0)) {
                    o.performClick();
                    break;
                }
            }
            assertTrue(e.popupDialog.isShowing());
            // 1100 ms is long enough for the answer popup to close, which the next assert checks.
            idle(1100);
            assertFalse(e.popupDialog.isShowing());
        }
    }

    static void assertHidden(View... views) {
        for (View v : views) assertEquals(View.GONE, v.getVisibility());
    }

    static VCEasyCourse open() {
        VCEasyCourse e = MainActivityTest.open(VCEasyCourse.class);
        loadSounds(e.soundPool);
        assertTrue(e.soundsLoaded);
        idle(10);
        assertTrue(e.introDialog.isShowing());
        press(e.introDialog, 1);
        assertTrue(e.nextDialog.isShowing());
        press(e.nextDialog, 1); // step 1: the lesson
        return e;
    }

    @Test
    public void lessonQuizEndReplayAndExitDialogStays() {
        VCEasyCourse e = open();
        assertEquals(e.questions.get(0).get("u"), e.promptView.getText().toString());
        assertEquals(View.VISIBLE, e.pictureView.getVisibility());
        answerAll(e, e.firstOption, e.secondOption, e.thirdOption, e.fourthOption, e.fifthOption);
        assertTrue(shadowOf(e.soundPool).wasResourcePlayed(R.raw.s_correct));
        assertTrue(shadowOf(e.soundPool).wasResourcePlayed(R.raw.s_wrong));
        // The wrong picks at q = 1 and q = 3 give the two wrong answers.
        assertEquals(2, e.wrongAnswers);
        assertTrue(e.messageDialog.isShowing());
        press(e.messageDialog, 1);
        assertFalse(e.messageDialog.isShowing());
        press(e.nextDialog, 1); // step 2: the quiz
        idle(1200);
        assertHidden(e.firstOption, e.secondOption, e.thirdOption, e.fourthOption, e.fifthOption, e.answerText);
        // The quiz runs as stage 3, and its answers are three spelling views rather than the five
        // options.
        assertEquals(3, e.stage);
        assertEquals(1f, e.spellText.getAlpha(), 0f);
        answerAll(e, e.firstSpellView, e.secondSpellView, e.thirdSpellView);

        // Both stages were answered right, wrong, right, wrong, so 4 of the 8 attempts were right,
        // which matches the asserted 50.
        assertEquals(50, e.scorePercent);
        assertEquals(8, e.attempts);
        assertTrue(e.endDialog.isShowing());
        assertTrue(shadowOf(e.soundPool).wasResourcePlayed(R.raw.s_high));
        assertEquals("Learner", ((TextView) e.endDialog.findViewById(R.id.tAchievementLabel)).getText().toString());
        assertTrue(((TextView) e.endDialog.findViewById(R.id.tAchievementText)).getText().toString().startsWith("Congratulations!"));

        e.endDialog.findViewById(R.id.bReplay).performClick();
        idle(1200);
        assertHidden(e.firstSpellView, e.secondSpellView, e.thirdSpellView, e.spellText);
        assertEquals(2, e.stage);
        // One sum check: it passes when all four counters were reset to zero for the replay.
        assertEquals(0, e.rightAnswers + e.wrongAnswers + e.attempts + e.questionIndex);
        assertEquals(View.VISIBLE, e.fifthOption.getVisibility());

        e.onBackPressed();
        assertTrue(e.exitDialog.isShowing());
        press(e.exitDialog, 2); // stay
        assertFalse(e.exitDialog.isShowing() || e.isFinishing());
    }

    @Test
    public void lowScoreEndsWithLowSoundAndMenuLeaves() {
        VCEasyCourse e = open();
        // These fields place the course on the last quiz question with four attempts and no right
        // answers, so continueCourse goes straight to the end with a 0% score.
        e.stage = 3;
        e.attempts = 4;
        e.questionIndex = 3;
        e.continueCourse();
        idle(10);
        assertEquals(0, e.scorePercent);
        assertTrue(shadowOf(e.soundPool).wasResourcePlayed(R.raw.s_low));
        // The latest dialog is read here, whereas the other test reads e.endDialog.
        assertEquals("Beginner", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tAchievementLabel)).getText().toString());
        e.endDialog.findViewById(R.id.bMenu).performClick();
        assertTrue(e.isFinishing());
    }
}
