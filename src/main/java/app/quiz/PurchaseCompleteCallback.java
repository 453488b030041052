package app.quiz;

import com.luvlingua.luvlingualanguages.VCUpgrade;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.models.StoreTransaction;

/**
 * Purchase result for a package chosen through UpgradeOfferingsListener. Full access is unlocked
 * only when the "all_access_android" entitlement is active.
 */
public final class PurchaseCompleteCallback implements PurchaseCallback
{
    public final UpgradeOfferingsListener loader;

    public PurchaseCompleteCallback(UpgradeOfferingsListener loader)
    {
        this.loader = loader;
    }

    @Override
    public final void onCompleted(StoreTransaction storeTransaction, CustomerInfo customerInfo)
    {
        if (customerInfo.getEntitlements().get("all_access_android").isActive())
            VCUpgrade.unlockFullAccess(loader.upgrade);
    }

    /**
     * Errors and user cancellations leave the upgrade screen as it is.
     */
    @Override
    public final void onError(PurchasesError purchasesError, boolean userCancelled)
    {
    }
}
