package com.revenuecat.purchases.models;

/** Stand-in for the billing SDK's completed store transaction. */
public final class StoreTransaction {
}
