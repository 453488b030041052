/*
 * Shared test helpers and launcher tests. open() starts VCMainActivity and clicks the menu entry
 * whose position matches the class's index in SCREENS, then next() builds the screen from the
 * intent that was sent. idle advances the main looper clock, and loadSounds reports the four
 * sounds as loaded. store and resetStore set and clear what the Purchases shared instance reports,
 * which the paid and free paths read.
 */
package com.luvlingua.luvlingualanguages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.TextView;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Starts the launcher and opens a screen through its menu entry, as a user does. */
    static <T extends Activity> T open(Class<T> screen) {
        VCMainActivity main = Robolectric.buildActivity(VCMainActivity.class).setup().get();
        // A class not in SCREENS gives index -1, so there is no child and the click throws.
        main.menu.getChildAt(Arrays.asList(VCMainActivity.SCREENS).indexOf(screen)).performClick();
        return next(main, screen);
    }

    /** The screen that an activity started, built from the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started intent must name the expected class before the screen is built from it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void idle(long ms) {
        // Advancing the clock runs every main-thread task posted with a delay that falls due
        // within ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Plays the loader's part for the four placeholder sounds. */
    static void loadSounds(SoundPool pool) {
        for (int res : new int[] {R.raw.s_correct, R.raw.s_wrong, R.raw.s_high, R.raw.s_low}) shadowOf(pool).notifyResourceLoaded(res, true);
    }

    /** What the store says of this user: the test's own call to the billing stand-in. The app's own sync writes the flag. */
    static void store(boolean paid) {
        // A paid or unpaid entitlement is put under "all_access_android" on the shared instance's
        // customer info.
        Purchases.getSharedInstance().customerInfo.getEntitlements().put("all_access_android", new EntitlementInfo(paid));
    }

    static void resetStore() {
        Purchases.getSharedInstance().offerings = new Offerings();
        Purchases.getSharedInstance().customerInfo = new CustomerInfo();
    }

    /** The README's start command: starts the launcher and prints what its screen shows. */
    @Test
    public void showsMenu() {
        VCMainActivity main = Robolectric.buildActivity(VCMainActivity.class).setup().get();
        System.out.println("VCMainActivity shows:");
        for (int i = 0; i < main.menu.getChildCount(); i++) {
            System.out.println("  " + ((TextView) main.menu.getChildAt(i).findViewById(R.id.tSetName)).getText());
        }
        // There is one menu row for each SCREENS entry.
        assertEquals(VCMainActivity.SCREENS.length, main.menu.getChildCount());
    }

    @Test
    public void menuEntryOpensItsScreen() {
        VCMainActivity main = Robolectric.buildActivity(VCMainActivity.class).setup().get();
        // Menu entry 6 opens VCMemoryGame.
        main.menu.getChildAt(6).performClick();
        assertEquals(VCMemoryGame.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
