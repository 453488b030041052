/*
 * Builds the purchase screen: three price labels, six buttons whose UpgradeClickListener gets
 * cases 2 to 7 in the order back, monthly, annual, lifetime, restore, privacy, and an offerings
 * request whose callback receives this activity. Static helpers close the screen, show a
 * prices-unavailable dialog whose leave and stay buttons use cases 0 and 1, and unlock full access
 * by storing the premium flag before closing.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.UpgradeClickListener;
import app.quiz.UpgradeOfferingsCallback;
import app.quiz.rows.DialogBuilder;
import app.quiz.rows.QuizDialog;

/** Offers full access: the three packages of the store's offering, restore, and the privacy policy. */
public class VCUpgrade extends Activity {
    public TextView monthlyPrice, annualPrice, lifetimePrice;
    public QuizDialog infoDialog;

    public static void closeUpgrade(VCUpgrade upgrade) {
        upgrade.finish();
    }

    /** Tells that the prices can't be had; the dialog leaves the screen (0) or stays (1). */
    public static void showPricesUnavailable(VCUpgrade upgrade) {
        // Inflating with a null parent ignores the layout root's own layout params; the view
        // becomes the dialog's content.
        View view = upgrade.getLayoutInflater().inflate(R.layout.x_d_exit, null);
        ((TextView) view.findViewById(R.id.tMessage)).setText(R.string.up_unavailable);
        view.findViewById(R.id.bLeave).setOnClickListener(new UpgradeClickListener(upgrade, 0));
        view.findViewById(R.id.bStay).setOnClickListener(new UpgradeClickListener(upgrade, 1));
        upgrade.infoDialog = new DialogBuilder(upgrade).build();
        upgrade.infoDialog.setContent(view);
        upgrade.infoDialog.show();
    }

    public static void unlockFullAccess(VCUpgrade upgrade) {
        // The premium flag is stored before the screen closes, so screens opened afterward see it.
        VCMainActivity.setPremium(upgrade, true);
        closeUpgrade(upgrade);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_upgrade);
        monthlyPrice = findViewById(R.id.tMonthly);
        annualPrice = findViewById(R.id.tAnnual);
        lifetimePrice = findViewById(R.id.tLifetime);
        int[] buttons = {R.id.bBack, R.id.bMonthly, R.id.bAnnual, R.id.bLifetime, R.id.bRestore, R.id.bPrivacy};
        for (int i = 0; i < buttons.length; i++) {
            // Case is index plus 2, keeping these apart from cases 0 and 1 used by the unavailable
            // dialog.
            findViewById(buttons[i]).setOnClickListener(new UpgradeClickListener(this, i + 2));
        }
        // The offerings request returns asynchronously to a callback that gets this activity.
        Purchases.getSharedInstance().getOfferings(new UpgradeOfferingsCallback(this));
    }
}
