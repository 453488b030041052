package com.revenuecat.purchases;

/** Stand-in for the billing SDK's entitlement: whether it is active. */
public final class EntitlementInfo {
    private final boolean active;

    public EntitlementInfo(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }
}
