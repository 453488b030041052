/*
 * Tests for VCMemoryGame, where cards are maps whose "bkd" holds the card's face state and whose
 * "i" pairs partner cards. tap clicks a grid position, and other finds a partner or non-partner
 * card. playSet clears a set, optionally after one miss, and waits for the next set or the end.
 * The tests cover matching, misses, the set change, scoring and the info, help, game-over, exit
 * and rate dialogs. A set has eight cards.
 */
package com.luvlingua.luvlingualanguages;

import static com.luvlingua.luvlingualanguages.EasyCourseTest.press;
import static com.luvlingua.luvlingualanguages.MainActivityTest.idle;
import static com.luvlingua.luvlingualanguages.MainActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MemoryGameTest {
    static void tap(VCMemoryGame g, int p) {
        ((GridView) g.findViewById(R.id.gCards)).performItemClick(null, p, p);
    }

    static String bkd(VCMemoryGame g, int p) {
        return g.cards.get(p).get("bkd");
    }

    /** The first other card that is (or is not) the partner of card p. */
    static int other(VCMemoryGame g, int p, boolean partner) {
        // The loop has no bound: if no card qualifies it runs past the list and get throws.
        for (int q = 0; ; q++) if (q != p && g.cards.get(q).get("i").equals(g.cards.get(p).get("i")) == partner) return q;
    }

    /** Plays a set: a miss or none, then every pair, then waits for the next step. */
    static void playSet(VCMemoryGame g, boolean miss) {
        if (miss) { tap(g, 0); tap(g, other(g, 0, false)); }
        // A face-down card has "bkd" equal to "0". Once a pair matches, both cards leave that
        // state, so the partner is not picked again later in the loop.
        for (int p = 0; p < 8; p++) if (bkd(g, p).equals("0")) { tap(g, p); tap(g, other(g, p, true)); }
        idle(2000);
    }

    @Test
    public void pairsMatchMissesTurnBackAndAFullSetDealsTheNext() {
        VCMemoryGame g = open(VCMemoryGame.class);
        ShadowSoundPool pool = shadowOf(g.soundPool);
        pool.notifyResourceLoaded(R.raw.s_correct, true);
        pool.notifyResourceLoaded(R.raw.s_wrong, true);
        pool.notifyResourceLoaded(R.raw.s_high, true);
        // soundsLoaded becomes true only once the fourth sound has loaded.
        assertFalse(g.soundsLoaded);
        pool.notifyResourceLoaded(R.raw.s_low, true);
        assertTrue(g.soundsLoaded);
        int b = other(g, 0, true), c = other(g, 0, false);
        tap(g, 0);
        assertEquals("a_card_sel", bkd(g, 0));
        tap(g, c);
        // A miss turns both cards face down again and counts one miss.
        assertEquals("0" + "0", bkd(g, 0) + bkd(g, c));
        assertEquals(1, g.misses);
        assertTrue(pool.wasResourcePlayed(R.raw.s_wrong));
        tap(g, 0);
        tap(g, b);
        assertEquals("a_card_match", bkd(g, b));
        assertEquals(1, g.matchCount);
        // Clearing the remaining pairs completes the set, which shows the popup and plays the
        // correct sound.
        for (int p = 0; p < 8; p++) if (bkd(g, p).equals("0")) { tap(g, p); tap(g, other(g, p, true)); }
        idle(10);
        assertTrue(g.popupDialog.isShowing());
        assertTrue(pool.wasResourcePlayed(R.raw.s_correct));
        idle(2000);
        assertFalse(g.popupDialog.isShowing());
        // Once the popup closes, the next set is dealt with the match count reset and no sets
        // left. The new cards are all face down and differ from the first set's cards.
        assertEquals(0, g.matchCount);
        assertEquals(0, g.setsLeft);
        for (int p = 0; p < 8; p++) {
            assertEquals("0", bkd(g, p));
            assertFalse("犬".equals(g.cards.get(p).get("lan")));
        }
    }

    @Test
    public void everySetWithOneMissEndsInScoredEndDialogAndReplayDealsFresh() {
        VCMemoryGame g = open(VCMemoryGame.class);
        // One miss over the two sets gives a score of 88%, which is also shown as 88 points.
        playSet(g, true);
        playSet(g, false);
        assertTrue(g.endDialog.isShowing());
        assertEquals("88%", ((TextView) g.endDialog.findViewById(R.id.tScore)).getText().toString());
        assertEquals("88", ((TextView) g.endDialog.findViewById(R.id.tPoints)).getText().toString());
        assertEquals("+88", ((TextView) g.endDialog.findViewById(R.id.tPointsInc)).getText().toString());
        assertEquals("Beginner", ((TextView) g.endDialog.findViewById(R.id.tAchievementLabel)).getText().toString());
        assertEquals(g.iconSize, g.endDialog.findViewById(R.id.iAchievement).getLayoutParams().width);
        g.endDialog.findViewById(R.id.bReplay).performClick();
        assertFalse(g.endDialog.isShowing());
        // Replay restores one remaining set after the current one and clears the misses.
        assertEquals(1, g.setsLeft);
        assertEquals(0, g.misses);
        for (int p = 0; p < 8; p++) assertEquals("0", bkd(g, p));
        playSet(g, false);
        playSet(g, false);
        // A perfect replay adds 100 to the earlier 88, so the points carry over between games.
        assertEquals("188", ((TextView) g.endDialog.findViewById(R.id.tPoints)).getText().toString());
        g.endDialog.findViewById(R.id.bMenu).performClick(); // perfect: asks for a rating first
        assertTrue(g.rateDialog.isShowing());
        // Button 2 opens the store listing and keeps the game open. Button 1 finishes the game.
        press(g.rateDialog, 2);
        assertTrue(shadowOf(g).getNextStartedActivity().getData().toString().startsWith("market://details?id="));
        assertFalse(g.rateDialog.isShowing() || g.isFinishing());
        g.rateDialog.show();
        press(g.rateDialog, 1);
        assertTrue(g.isFinishing());
    }

    @Test
    public void infoClosesItselfExitHelpAndGameOverDialogsWork() {
        VCMemoryGame g = open(VCMemoryGame.class);
        assertTrue(g.infoDialog.isShowing());
        // The info dialog closes by itself within 3000 ms and clears its flag.
        idle(3000);
        assertFalse(g.infoDialog.isShowing() || g.infoDialogShowing);
        g.findViewById(R.id.bHelp).performClick();
        press(g.helpDialog, 1);
        assertFalse(g.helpDialog.isShowing());
        // Five misses in a row bring up the game-over dialog.
        for (int m = 0; m < 5; m++) { tap(g, 0); tap(g, other(g, 0, false)); }
        assertTrue(g.gameOverDialog.isShowing());
        // This tap comes while the game is over. After button 1 restarts, the misses are zero and
        // card 0 is face down.
        tap(g, 0);
        press(g.gameOverDialog, 1);
        assertFalse(g.gameOverDialog.isShowing());
        assertEquals(0, g.misses);
        assertEquals("0", bkd(g, 0));
        g.findViewById(R.id.bExit).performClick();
        // Exit pauses the game, so the tap that follows leaves card 0 face down.
        assertTrue(g.exitDialog.isShowing() && g.isPaused);
        tap(g, 0);
        assertEquals("0", bkd(g, 0));
        // Button 2 stays and unpauses the game. Button 1 leaves.
        press(g.exitDialog, 2);
        assertFalse(g.exitDialog.isShowing() || g.isPaused || g.isFinishing());
        g.findViewById(R.id.bExit).performClick();
        press(g.exitDialog, 1);
        assertTrue(g.isFinishing());
    }
}
