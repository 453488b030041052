/*
 * Plays the target game and the sky-words game on Robolectric's clock, stepping time with idle to
 * reach each timed event. The first test plays all eight rounds, answering right on every third
 * one, and follows the result intent into the answers screen. The second checks that the pause and
 * exit dialogs pause and resume the mover animation, and that leaving before the first round keeps
 * it from starting. The third checks when sky words appear and fall, and that declining exit keeps
 * the screen open.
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
import android.widget.Button;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;


@RunWith(RobolectricTestRunner.class)
public class TargetGameTest {
    @Test
    public void gamePlayedToItsEndOpensTheAnswers() {
        VCTargetGame g = open(VCTargetGame.class);
        // Sounds count as loaded only after both s_correct and s_wrong have reported in.
        shadowOf(g.soundPool).notifyResourceLoaded(R.raw.s_correct, true);
        assertFalse(g.soundsLoaded);
        shadowOf(g.soundPool).notifyResourceLoaded(R.raw.s_wrong, true);
        assertTrue(g.soundsLoaded);
        g.startDialog.findViewById(R.id.bYes).performClick();
        assertFalse(g.startDialog.isShowing());
        // The first word appears 500 ms after start: at 499 ms none shows, and after idle(1) it
        // does.
        idle(499);
        assertEquals("", g.wordView.getText().toString());
        // Hits while no word shows, before the first and after each popup, are ignored.
        g.targets[0].performClick();
        assertFalse(g.popupDialog.isShowing());
        idle(1);
        for (int r = 0; r < 8; r++) {
            // Rounds 0, 3 and 6 are answered right, so the expected score is 3 of 8.
            boolean right = r % 3 == 0;
            assertEquals(g.words.get(r).get("b"), g.wordView.getText().toString());
            for (Button t : g.targets)
                if (t.getText().toString().equals(g.words.get(r).get("u")) == right) t.performClick();
            assertTrue(g.popupDialog.isShowing());
            // idle(0) runs work already queued before the flag, result icon and sound are checked.
            idle(0);
            assertEquals(right, g.answerCorrect);
            assertEquals(View.VISIBLE, g.resultIcon.getVisibility());
            assertEquals(right ? R.drawable.a_quiz_correct : R.drawable.a_quiz_wrong, shadowOf(g.resultIcon.getBackground()).getCreatedFromResId());
            assertTrue(shadowOf(g.soundPool).wasResourcePlayed(right ? R.raw.s_correct : R.raw.s_wrong));
            // After 1000 ms the popup is gone, the click that follows must be ignored, and the
            // next word arrives 200 ms later.
            idle(1000);
            assertFalse(g.popupDialog.isShowing() || g.dialogShowing);
            g.targets[0].performClick();
            idle(200);
        }
        assertTrue(g.gameFinished && g.isFinishing());
        Intent intent = shadowOf(g).getNextStartedActivity();
        assertEquals(VCAnswersV3.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("score", 0));
        assertEquals(8, intent.getIntExtra("current_total", 0));
        // grand_total equals the score, 3, while current_total is the 8 rounds played.
        assertEquals(3, intent.getIntExtra("grand_total", 0));
        assertEquals(1, intent.getIntExtra("levelno", 0));
        assertEquals("Set 1", intent.getStringExtra("setname"));
        assertEquals("words", intent.getStringExtra("wordtype"));
        // Given the same intent, the answers screen must list all 8 questions in order and mark
        // exactly rounds 0, 3 and 6 as correct.
        VCAnswersV3 answers = Robolectric.buildActivity(VCAnswersV3.class, intent).setup().get();
        assertEquals(8, answers.answerList.size());
        assertEquals("Score: 3", ((TextView) answers.findViewById(R.id.tScore)).getText().toString());
        for (int r = 0; r < 8; r++) {
            assertEquals(g.words.get(r).get("b"), answers.answerList.get(r).get("question"));
            assertEquals(r % 3 == 0, answers.answerList.get(r).get("answer").equals(g.words.get(r).get("u")));
        }
    }

    @Test
    public void pauseAndExitDialogs() {
        // A paused choreographer keeps the mover animation from running to its end at once, so its
        // running and paused states can be checked.
        ShadowChoreographer.setPaused(true);
        VCTargetGame g = open(VCTargetGame.class);
        g.startDialog.findViewById(R.id.bYes).performClick();
        idle(500);
        assertTrue(g.mover.isRunning());
        g.findViewById(R.id.bPause).performClick();
        assertTrue(g.pauseDialog.isShowing() && g.dialogShowing && g.mover.isPaused());
        g.pauseDialog.findViewById(R.id.bYes).performClick();
        assertFalse(g.pauseDialog.isShowing() || g.dialogShowing || g.mover.isPaused());
        g.onBackPressed();
        assertTrue(g.exitDialog.isShowing() && g.dialogShowing && g.mover.isPaused());
        g.exitDialog.findViewById(R.id.bNo).performClick();
        idle(100);
        assertFalse(g.exitDialog.isShowing() || g.dialogShowing || g.mover.isPaused() || g.isFinishing());
        // Leaving before the first round starts: no round follows.
        g = open(VCTargetGame.class);
        g.startDialog.findViewById(R.id.bYes).performClick();
        g.onBackPressed();
        g.exitDialog.findViewById(R.id.bYes).performClick();
        idle(500);
        assertEquals("", g.wordView.getText().toString());
    }

    @Test
    public void skyWordsComeInAfterStartAndExitDialogStays() {
        VCSkyWords s = open(VCSkyWords.class);
        shadowOf(s.soundPool).notifyResourceLoaded(R.raw.s_correct, true);
        shadowOf(s.soundPool).notifyResourceLoaded(R.raw.s_wrong, true);
        assertTrue(s.soundsLoaded);
        s.startDialog.findViewById(R.id.bYes).performClick();
        assertFalse(s.startDialog.isShowing());
        // At 990 ms the first word view is still hidden; by 1010 ms the third one shows its word.
        idle(990);
        assertEquals(View.INVISIBLE, s.wordViews[0].getVisibility());
        idle(20);
        assertEquals(View.VISIBLE, s.wordViews[2].getVisibility());
        assertEquals(s.wordList.get(2).get("b"), s.wordViews[2].getText().toString());
        // At 1280 ms word 0 has not moved yet; 20 ms later it has fallen to the screen height.
        idle(270);
        assertEquals(0f, s.wordViews[0].getTranslationY(), 0f);
        // Robolectric runs the fall to its end at once.
        idle(20);
        assertEquals(s.getResources().getDisplayMetrics().heightPixels, s.wordViews[0].getTranslationY(), 0f);
        // Declining exit must clear the flag and keep the screen open.
        s.findViewById(R.id.bExit).performClick();
        assertTrue(s.exitDialog.isShowing() && s.exitDialogShowing);
        s.exitDialog.findViewById(R.id.bNo).performClick();
        assertFalse(s.exitDialog.isShowing() || s.exitDialogShowing || s.isFinishing());
    }
}
