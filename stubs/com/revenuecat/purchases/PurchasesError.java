/*
 * Only a message is kept here, while the SDK's error also carries a code.
 */
package com.revenuecat.purchases;

/** Stand-in for the billing SDK's error. */
public final class PurchasesError {
    public final String message;

    public PurchasesError(String message) {
        this.message = message;
    }
}
