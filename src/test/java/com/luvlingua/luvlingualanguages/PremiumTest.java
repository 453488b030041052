/*
 * Drives the upgrade screen through Purchases in three cases: no offerings, offerings with prices,
 * and a customer who already holds the entitlement. Each case clicks the screen's buttons, then
 * checks the premium flag through VCMainActivity.isPremium and whether the screen finishes. Store
 * state comes from static helpers of MainActivityTest, so it is reset after every test.
 */
package com.luvlingua.luvlingualanguages;

import static com.luvlingua.luvlingualanguages.MainActivityTest.open;
import static com.luvlingua.luvlingualanguages.MainActivityTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Purchases keeps one static instance, and the second test puts an offering into it, so store
     * state must be reset after each test to keep the tests independent.
     */
    @After
    public void resetStore() {
        MainActivityTest.resetStore();
    }

    @Test
    public void newUserSeesPricesUnavailableAndStaysUnpaid() {
        // Purchases starts with no offerings, so the screen opens on its prices-unavailable
        // dialog.
        VCUpgrade upgrade = open(VCUpgrade.class);
        assertTrue(upgrade.infoDialog.isShowing());
        upgrade.infoDialog.findViewById(R.id.bStay).performClick();
        assertFalse(upgrade.infoDialog.isShowing());
        // With no active entitlement, neither a monthly purchase nor a restore may set premium or
        // close the screen.
        upgrade.findViewById(R.id.bMonthly).performClick();
        upgrade.findViewById(R.id.bRestore).performClick();
        assertFalse(VCMainActivity.isPremium(upgrade));
        assertFalse(upgrade.isFinishing());
        upgrade.findViewById(R.id.bPrivacy).performClick();
        assertEquals(VCPrivacy.class.getName(), shadowOf(upgrade).getNextStartedActivity().getComponent().getClassName());
        // The dialog can be shown again on demand, and its Leave button finishes the screen.
        VCUpgrade.showPricesUnavailable(upgrade);
        upgrade.infoDialog.findViewById(R.id.bLeave).performClick();
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void offeringsFillPricesAndAnUnpaidPurchaseFails() {
        // The screen reads prices from the offering stored under default_android, with packages in
        // the order monthly, annual, lifetime.
        Purchases.getSharedInstance().offerings.all.put("default_android", new Offerings.Offering(
                new Offerings.Package("$1.99"), new Offerings.Package("$9.99"), new Offerings.Package("$19.99")));
        VCUpgrade upgrade = open(VCUpgrade.class);
        // When offerings arrive, the unavailable dialog is never built, so the field stays null.
        assertNull(upgrade.infoDialog);
        assertEquals("$9.99", upgrade.annualPrice.getText().toString());
        assertEquals("$19.99", upgrade.lifetimePrice.getText().toString());
        upgrade.findViewById(R.id.bAnnual).performClick();
        assertFalse(VCMainActivity.isPremium(upgrade));
        // From here a purchase is expected to succeed, so the lifetime click must set premium and
        // close the screen.
        store(true);
        upgrade.findViewById(R.id.bLifetime).performClick();
        assertTrue(VCMainActivity.isPremium(upgrade));
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void paidCustomerRestoresAndSkipsUpgrade() {
        store(true);
        VCUpgrade upgrade = Robolectric.buildActivity(VCUpgrade.class).setup().get();
        upgrade.findViewById(R.id.bRestore).performClick();
        assertTrue(VCMainActivity.isPremium(upgrade));
        VCMainActivity main = Robolectric.buildActivity(VCMainActivity.class).setup().get();
        // Once the user is premium, the last menu entry must start no screen.
        main.menu.getChildAt(VCMainActivity.SCREENS.length - 1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // After a store reset, a fresh launcher setup must still leave the premium flag set.
        resetStore();
        Robolectric.buildActivity(VCMainActivity.class).setup();
        assertTrue(VCMainActivity.isPremium(main));
    }
}
