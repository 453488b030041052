package com.luvlingua.luvlingualanguages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The README's start command: starts the launcher and prints what its screen shows. */
    @Test
    public void showsMenu() {
        VCMainActivity main = Robolectric.buildActivity(VCMainActivity.class).setup().get();
        System.out.println("VCMainActivity shows:");
        for (int i = 0; i < main.menu.getChildCount(); i++) {
            System.out.println("  " + ((TextView) main.menu.getChildAt(i).findViewById(R.id.tSetName)).getText());
        }
        assertEquals(VCMainActivity.SCREENS.length, main.menu.getChildCount());
    }

    @Test
    public void menuEntryOpensItsScreen() {
        VCMainActivity main = Robolectric.buildActivity(VCMainActivity.class).setup().get();
        main.menu.getChildAt(6).performClick();
        assertEquals(VCMemoryGame.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
