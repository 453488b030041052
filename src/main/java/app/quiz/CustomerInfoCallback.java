/*
 * Receives the customer's details from the purchases library and branches on the action number
 * given at construction. Each branch casts activity to the class that action expects, so the
 * action and the activity must match.
 */
package app.quiz;

import android.app.Activity;
import android.content.Intent;

import com.luvlingua.luvlingualanguages.VCMainActivity;
import com.luvlingua.luvlingualanguages.VCUpgrade;
import com.luvlingua.luvlingualanguages.VCWordGuess;
import com.luvlingua.luvlingualanguages.XMenuGrammarX;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;

/**
 * Acts on the customer's "all_access_android" entitlement. Action 7 restores on VCUpgrade: an
 * active one unlocks full access, else nothing changes. Action 8 (VCWordGuess past its free
 * levels) and 10 (a locked child of XMenuGrammarX): an active one sets the premium flag and goes
 * on; without it the upgrade screen opens.
 */
public final class CustomerInfoCallback implements ReceiveCustomerInfoCallback {
    public final Activity activity;
    public final int action;

    public CustomerInfoCallback(Activity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onReceived(CustomerInfo customerInfo) {
        // get returns null when the customer never had this entitlement, and both null and
        // inactive count as no access.
        EntitlementInfo entitlement = customerInfo.getEntitlements().get("all_access_android");
        boolean active = entitlement != null && entitlement.isActive();
        // For action 7, an inactive entitlement does nothing: no screen opens and no flag changes.
        if (action == 7) {
            if (active) {
                VCUpgrade.unlockFullAccess((VCUpgrade) activity);
            }
        } else if (!active) {
            // Every action other than 7 opens the upgrade screen when access is missing.
            activity.startActivity(new Intent(activity, VCUpgrade.class));
        } else if (action == 8) {
            // The premium setting is stored before the game's own flag is set and the game
            // continues.
            VCMainActivity.setPremium(activity, true);
            ((VCWordGuess) activity).isPremium = true;
            ((VCWordGuess) activity).continueGame();
        } else {
            // Any action other than 7 and 8 takes this branch, so the activity must be an
            // XMenuGrammarX.
            VCMainActivity.setPremium(activity, true);
            ((XMenuGrammarX) activity).unlocked = true;
        }
    }

    @Override
    public void onError(PurchasesError error) {
    }
}
