/*
 * Tests for VCPhrasesView's expandable phrase list: which groups a free or paid user can open,
 * marking phrases, and opening a phrase's dialog and sound. row idles the main looper so the list
 * has laid out, then returns the child at a flat position. clickGroup clicks a group header, and
 * bg reads which drawable resource a view's background came from. Group, mark and opened flags are
 * the strings "1" and "0".
 */
package com.luvlingua.luvlingualanguages;

import static com.luvlingua.luvlingualanguages.MainActivityTest.open;
import static com.luvlingua.luvlingualanguages.MainActivityTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhrasesTest {
    @After
    public void resetStore() {
        MainActivityTest.resetStore();
    }

    static View row(VCPhrasesView v, int flat) {
        // Idling first lets the list lay out after a change, before its children are read.
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView list = v.findViewById(R.id.lPhrases);
        // getChildAt counts from the first visible row, so the flat position is shifted by it.
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    static void clickGroup(VCPhrasesView v, int group) {
        ((ExpandableListView) v.findViewById(R.id.lPhrases)).performItemClick(row(v, group), group, group);
    }

    static String text(View row) {
        return ((TextView) row.findViewById(R.id.tSetName)).getText().toString();
    }

    static int bg(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void freeGroupOpensLockedGroupStaysLocked() {
        VCPhrasesView v = open(VCPhrasesView.class);
        ExpandableListView list = v.findViewById(R.id.lPhrases);
        // The list has 8 flat rows, one per group header, while everything is collapsed.
        assertEquals(8, list.getCount());
        clickGroup(v, 0);
        assertTrue(list.isGroupExpanded(0));
        assertEquals("1", v.groupStates.get(0));
        // Flat rows 1 to 3 are the first group's children once it is expanded.
        assertEquals("こんにちは", text(row(v, 1)));
        assertEquals("おはよう", text(row(v, 2)));
        assertEquals("Thanks", text(row(v, 3)));
        clickGroup(v, 0);
        assertFalse(list.isGroupExpanded(0));
        // Collapsing a group leaves its stored state at "1".
        assertEquals("1", v.groupStates.get(0));
        list.expandGroup(7);
        // Group 7 is locked for a free user: it opens with no children, its state stays "0", and
        // its header shows the crown.
        assertEquals(0, v.phraseAdapter.getChildrenCount(7));
        assertEquals("0", v.groupStates.get(7));
        assertEquals(R.drawable.a_crown, bg(v.phraseAdapter.getGroupView(7, true, null, list).findViewById(R.id.iCup)));
        // A paid user opens every group.
        store(true);
        v = open(VCPhrasesView.class);
        ((ExpandableListView) v.findViewById(R.id.lPhrases)).expandGroup(7);
        // For a paid user, group 7 has a child and its header shows the arrow.
        assertEquals(1, v.phraseAdapter.getChildrenCount(7));
        assertEquals(R.drawable.a_icon_arrow, bg(v.phraseAdapter.getGroupView(7, true, null, list).findViewById(R.id.iCup)));
    }

    @Test
    public void marksLastAndOpeningShowsAndPlays() {
        VCPhrasesView v = open(VCPhrasesView.class);
        clickGroup(v, 0);
        row(v, 1).findViewById(R.id.iIcon).performClick();
        row(v, 2).findViewById(R.id.iIcon).performClick();
        // Rows 1 and 2 are the first two phrases, so after one tap each their marks read "1", "1".
        // Row 2 is then tapped again to turn it off.
        assertEquals(Arrays.asList("1", "1", "0"), v.markedStates.subList(0, 3));
        assertEquals(R.drawable.a_toggle_on, bg(row(v, 2).findViewById(R.id.iIcon)));
        row(v, 2).findViewById(R.id.iIcon).performClick();
        assertEquals(R.drawable.a_toggle_off, bg(row(v, 2).findViewById(R.id.iIcon)));
        v = Robolectric.buildActivity(VCPhrasesView.class).setup().get();
        // A new instance reads the marks back as "1", "0", "0", so they persist between screens.
        assertEquals(Arrays.asList("1", "0", "0"), v.markedStates.subList(0, 3));
        clickGroup(v, 0);
        assertEquals(R.drawable.a_toggle_on, bg(row(v, 1).findViewById(R.id.iIcon)));
        assertEquals(R.drawable.a_toggle_off, bg(row(v, 2).findViewById(R.id.iIcon)));
        // Opening shows the phrase; its sound plays once the sounds have loaded.
        row(v, 1).performClick();
        assertTrue(v.phraseDialog.isShowing());
        // The dialog shows the phrase, its reading and its meaning on three lines.
        assertEquals("こんにちは\nkonnichiwa\nhello", ((TextView) ((ViewGroup) v.phraseDialog.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        assertEquals("1", v.openedStates.get(0));
        // The sound does not play until it has loaded. Opening the phrase again after loading
        // plays it.
        assertFalse(shadowOf(v.soundPool).wasResourcePlayed(R.raw.s_high));
        shadowOf(v.soundPool).notifyResourceLoaded(R.raw.s_high, true);
        row(v, 1).performClick();
        assertTrue(shadowOf(v.soundPool).wasResourcePlayed(R.raw.s_high));
    }
}
