/*
 * Exercises VCDemo, which shows word rows one at a time with romaji and translation toggles, a
 * show-all demo mode and sound buttons. The click helper idles 300 ms after each press so delayed
 * work runs and the 200 ms repeat guard has expired. shown reads which rows are visible. Toggle
 * flags and the ROM_CT counter persist in prefs across a reopen, and the instruction overlay
 * depends on that counter.
 */
package com.luvlingua.luvlingualanguages;

import static com.luvlingua.luvlingualanguages.MainActivityTest.idle;
import static com.luvlingua.luvlingualanguages.MainActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class DemoTest {
    /**
     * Idling 300 ms lets the next press count; two presses without it drop the second, as the test
     * below shows.
     */
    static void click(View v) {
        v.performClick();
        idle(300);
    }

    static int shown(VCDemo d) {
        int n = 0, at = -1;
        // Returns the index of the only visible row, or minus the count otherwise, e.g. -4 when
        // the demo shows all four rows.
        for (int x = 0; x < d.rowCount; x++) if (d.rowBoxes[x].getVisibility() == View.VISIBLE) { n++; at = x; }
        return n == 1 ? at : -n;
    }

    @Test
    public void stepsForwardAndBackShowsInstructionWhileCountBelowTwoAndResultAtEnd() {
        VCDemo d = open(VCDemo.class);
        d.findViewById(R.id.bResult).performClick(); // code 0: result at once, controls stay
        assertTrue(ShadowDialog.getLatestDialog().isShowing() && d.rightButton.isEnabled());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(0, shown(d));
        assertEquals("犬", d.rowWords[0].getText().toString());
        // Stepping right shows only row 1. The instruction appears because ROM_CT is still below
        // two.
        click(d.rightButton);
        assertEquals(1, shown(d));
        assertEquals("neko", d.rowRomans[1].getText().toString());
        assertEquals(View.VISIBLE, d.instructionView.getVisibility());
        assertEquals(d.getString(R.string.is_tf_ja), ((TextView) d.instructionView.findViewById(R.id.tInst)).getText().toString());
        click(d.instructionView.findViewById(R.id.bExit));
        assertEquals(View.GONE, d.instructionView.getVisibility());
        click(d.leftButton);
        assertEquals(0, shown(d));
        click(d.rightButton); // second showing, count now 2
        assertEquals(View.VISIBLE, d.instructionView.getVisibility());
        assertEquals(2, d.prefs.getInt("ROM_CT", 0));
        click(d.instructionView.findViewById(R.id.bExit));
        // On the third showing ROM_CT is already 2, so the instruction stays hidden.
        click(d.leftButton);
        click(d.rightButton);
        assertEquals(View.GONE, d.instructionView.getVisibility());
        d.rightButton.performClick();
        d.rightButton.performClick(); // within 200 ms: dropped
        assertEquals(2, shown(d));
        idle(300);
        click(d.rightButton);
        assertEquals(3, shown(d));
        // Passing the last row disables right, play and demo, and opens the result dialog for 4
        // words.
        click(d.rightButton);
        assertFalse(d.rightButton.isEnabled() || d.playButton.isEnabled() || d.demoButton.isEnabled());
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        assertEquals(d.getString(R.string.demo_done, 4), ((TextView) result.findViewById(R.id.tTextGO)).getText().toString());
        result.findViewById(R.id.bMenuGO).performClick();
        assertTrue(d.isFinishing());
    }

    @Test
    public void togglesChangeRowsAndSurviveReopening() {
        VCDemo d = open(VCDemo.class);
        // Turning romaji and translation off blanks those texts; demo mode then shows all four
        // rows and hides navigation.
        click(d.romanButton);
        click(d.userLangButton);
        assertEquals("", d.rowRomans[0].getText().toString());
        assertEquals("", d.rowTranslations[0].getText().toString());
        click(d.demoButton);
        assertEquals(-4, shown(d));
        assertEquals(View.GONE, d.navigationBar.getVisibility());
        assertEquals("犬", d.rowWords[0].getText().toString());
        assertEquals("", d.rowRomans[3].getText().toString());
        // Reopening restores all three flags from storage, so the rows stay all shown and blank.
        d = open(VCDemo.class);
        assertTrue(d.romanOff && d.userLangOff && d.demoOff);
        assertEquals(-4, shown(d));
        assertEquals("", d.rowTranslations[2].getText().toString());
        // Turning romaji back on refills it, and leaving demo mode returns to one row with both
        // bars visible.
        click(d.romanButton);
        assertEquals("yama", d.rowRomans[3].getText().toString());
        click(d.demoButton);
        assertEquals(0, shown(d));
        assertEquals(View.VISIBLE, d.navigationBar.getVisibility());
        assertEquals(View.VISIBLE, d.controlBar.getVisibility());
        assertTrue(shadowOf(d.soundPool).wasResourcePlayed(R.raw.s_correct));
        click(d.findViewById(R.id.bBack));
        assertTrue(d.isFinishing());
    }

    @Test
    public void loadsLightSquaresAndPlayButtonsPlayTheRowsSounds() {
        VCDemo d = open(VCDemo.class);
        ShadowSoundPool pool = shadowOf(d.soundPool);
        // Loading s_correct enables squares 0 and 1 but not square 2.
        assertFalse(d.squares[0].isEnabled());
        pool.notifyResourceLoaded(R.raw.s_correct, true);
        assertTrue(d.squares[0].isEnabled() && d.squares[1].isEnabled());
        assertFalse(d.squares[2].isEnabled());
        // On row 1, play uses s_wrong and replay uses s_high, and neither plays s_correct.
        click(d.rightButton);
        click(d.playButton);
        assertTrue(pool.wasResourcePlayed(R.raw.s_wrong));
        click(d.replayButton);
        assertTrue(pool.wasResourcePlayed(R.raw.s_high));
        assertFalse(pool.wasResourcePlayed(R.raw.s_correct));
    }
}
