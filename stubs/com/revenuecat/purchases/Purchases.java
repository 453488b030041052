/*
 * Unlike the SDK, getSharedInstance works without configure, and every callback runs at once on
 * the calling thread instead of after a store round trip.
 */
package com.revenuecat.purchases;

import android.app.Activity;

import com.revenuecat.purchases.interfaces.PurchaseCallback;
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback;
import com.revenuecat.purchases.models.StoreTransaction;

/**
 * Stand-in for the billing SDK. No store is reached: it answers as the store would for a new,
 * unpaid user (no offerings, no active entitlement), and a purchase ends in an error unless the
 * customer already holds the entitlement. Only a test's own call changes offerings or customerInfo.
 */
public final class Purchases {
    private static final Purchases shared = new Purchases();

    public Offerings offerings = new Offerings();
    public CustomerInfo customerInfo = new CustomerInfo();

    public static Purchases getSharedInstance() {
        return shared;
    }

    public void getOfferings(ReceiveOfferingsCallback callback) {
        callback.onReceived(offerings);
    }

    public void getCustomerInfo(ReceiveCustomerInfoCallback callback) {
        callback.onReceived(customerInfo);
    }

    public void restorePurchases(ReceiveCustomerInfoCallback callback) {
        callback.onReceived(customerInfo);
    }

    public void purchasePackage(Activity activity, Offerings.Package pkg, PurchaseCallback callback) {
        EntitlementInfo entitlement = customerInfo.getEntitlements().get("all_access_android");
        if (pkg != null && entitlement != null && entitlement.isActive()) {
            callback.onCompleted(new StoreTransaction(), customerInfo);
        } else {
            callback.onError(new PurchasesError("The purchase was not completed."), false);
        }
    }
}
