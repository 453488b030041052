package com.luvlingua.luvlingualanguages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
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
    @After
    public void resetStore() {
        Purchases.getSharedInstance().offerings = new Offerings();
        Purchases.getSharedInstance().customerInfo = new CustomerInfo();
    }

    static boolean premium(Context context) {
        return context.getSharedPreferences("prefs_string", Context.MODE_PRIVATE).getBoolean("LUVLINGUA", false);
    }

    static VCUpgrade openUpgrade() {
        VCMainActivity main = Robolectric.buildActivity(VCMainActivity.class).setup().get();
        main.menu.getChildAt(VCMainActivity.SCREENS.length - 1).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VCUpgrade.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(VCUpgrade.class, intent).setup().get();
    }

    static void makePaid() {
        Purchases.getSharedInstance().customerInfo.getEntitlements().put("all_access_android", new EntitlementInfo(true));
    }

    @Test
    public void newUserSeesPricesUnavailableAndStaysUnpaid() {
        VCUpgrade upgrade = openUpgrade();
        assertTrue(upgrade.infoDialog.isShowing());
        upgrade.infoDialog.findViewById(R.id.bStay).performClick();
        assertFalse(upgrade.infoDialog.isShowing());
        upgrade.findViewById(R.id.bMonthly).performClick();
        upgrade.findViewById(R.id.bRestore).performClick();
        assertFalse(premium(upgrade));
        assertFalse(upgrade.isFinishing());
        upgrade.findViewById(R.id.bPrivacy).performClick();
        assertEquals(VCPrivacy.class.getName(), shadowOf(upgrade).getNextStartedActivity().getComponent().getClassName());
        VCUpgrade.showPricesUnavailable(upgrade);
        upgrade.infoDialog.findViewById(R.id.bLeave).performClick();
        assertTrue(upgrade.isFinishing());
    }

    @Test
    public void offeringsFillPricesAndAnUnpaidPurchaseFails() {
        Purchases.getSharedInstance().offerings.all.put("default_android", new Offerings.Offering(
                new Offerings.Package("$1.99"), new Offerings.Package("$9.99"), new Offerings.Package("$19.99")));
        VCUpgrade upgrade = openUpgrade();
        assertNull(upgrade.infoDialog);
        assertEquals("$9.99", upgrade.annualPrice.getText().toString());
        assertEquals("$19.99", upgrade.lifetimePrice.getText().toString());
        upgrade.findViewById(R.id.bAnnual).performClick();
        assertFalse(premium(upgrade));
        makePaid();
        upgrade.findViewById(R.id.bLifetime).performClick();
        assertTrue(premium(upgrade));
        assertTrue(upgrade.isFinishing());
        VCAnswers answers = AnswersTest.fromCourse(2);
        answers.findViewById(R.id.bRetry).performClick();
        assertEquals(VCCourseV1.class.getName(), shadowOf(answers).getNextStartedActivity().getComponent().getClassName());
        XMenuGrammarNouns nouns = Robolectric.buildActivity(XMenuGrammarNouns.class).setup().get();
        assertEquals("車と  kuruma to", GrammarTest.row(nouns, R.id.lvGrammar, 54));
    }

    @Test
    public void paidCustomerRestoresAndSkipsUpgrade() {
        makePaid();
        VCUpgrade upgrade = Robolectric.buildActivity(VCUpgrade.class).setup().get();
        upgrade.findViewById(R.id.bRestore).performClick();
        assertTrue(premium(upgrade));
        VCMainActivity main = Robolectric.buildActivity(VCMainActivity.class).setup().get();
        main.menu.getChildAt(VCMainActivity.SCREENS.length - 1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        resetStore();
        Robolectric.buildActivity(VCMainActivity.class).setup();
        assertTrue(premium(main));
    }
}
