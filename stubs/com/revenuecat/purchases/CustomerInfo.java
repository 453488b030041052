/*
 * getEntitlements returns a mutable map here, where the SDK returns an EntitlementInfos object.
 */
package com.revenuecat.purchases;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the billing SDK's customer info: the customer's entitlements by name. */
public final class CustomerInfo {
    private final Map<String, EntitlementInfo> entitlements = new HashMap<>();

    public Map<String, EntitlementInfo> getEntitlements() {
        return entitlements;
    }
}
