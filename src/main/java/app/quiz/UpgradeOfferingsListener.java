/*
 * Receives the offerings fetched by the purchases library, picks the monthly, annual or lifetime
 * package of the default_android offering by packageType, and starts its purchase on the VCUpgrade
 * activity, with PurchaseCompleteCallback hearing the result.
 */
package app.quiz;

import com.luvlingua.luvlingualanguages.VCUpgrade;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;

/**
 * Buys one package of the "default_android" offering: 0 monthly, 1 annual, 2 lifetime. Without
 * that offering nothing is bought.
 */
public final class UpgradeOfferingsListener implements ReceiveOfferingsCallback {
    public final VCUpgrade upgrade;
    public final int packageType;

    public UpgradeOfferingsListener(VCUpgrade upgrade, int packageType) {
        this.upgrade = upgrade;
        this.packageType = packageType;
    }

    @Override
    public void onReceived(Offerings offerings) {
        Offerings.Offering offering = offerings.get("default_android");
        if (offering != null) {
            // Any packageType other than 0 or 1 picks lifetime, e.g. 2 or 5.
            Offerings.Package chosen = packageType == 0 ? offering.getMonthly() : packageType == 1 ? offering.getAnnual() : offering.getLifetime();
            Purchases.getSharedInstance().purchasePackage(upgrade, chosen, new PurchaseCompleteCallback(this));
        }
    }

    @Override
    public void onError(PurchasesError error) {
    }
}
