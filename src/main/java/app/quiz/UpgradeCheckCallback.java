/*
 * Reacts to RevenueCat customer info for the main activity by reading the "all_access_android"
 * entitlement. Action 0 only syncs the premium flag with that entitlement's active state. Any
 * other action sets premium when the entitlement is active, and otherwise opens the upgrade
 * screen. onError does nothing, so a failed lookup changes neither the flag nor the screen.
 */
package app.quiz;

import android.content.Intent;

import com.luvlingua.luvlingualanguages.VCMainActivity;
import com.luvlingua.luvlingualanguages.VCUpgrade;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.silvermoonapps.learnjapaneselanguageguide.R;

public final class UpgradeCheckCallback implements ReceiveCustomerInfoCallback {
    public final int action;
    public final VCMainActivity activity;

    public UpgradeCheckCallback(VCMainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public void onReceived(CustomerInfo customerInfo) {
        switch (this.action) {
            case 0:
                // With no entitlement entry, premium is left as it was rather than set to false.
                if (customerInfo.getEntitlements().get("all_access_android") != null) {
                    VCMainActivity.setPremium(this.activity, customerInfo.getEntitlements().get("all_access_android").isActive());
                    return;
                }
                return;
            default:
                // A missing entry and an inactive one both lead to the upgrade screen. Only an
                // active entitlement sets premium to true.
                if (customerInfo.getEntitlements().get("all_access_android") == null || !customerInfo.getEntitlements().get("all_access_android").isActive()) {
                    this.activity.startActivity(new Intent(this.activity, VCUpgrade.class));
                    this.activity.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
                    return;
                }
                VCMainActivity.setPremium(this.activity, true);
                return;
        }
    }

    @Override
    public void onError(PurchasesError purchasesError) {
    }
}
