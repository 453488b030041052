/*
 * Tests fill the public mutable map directly, unlike the SDK, whose Offerings exposes its map only
 * through getAll.
 */
package com.revenuecat.purchases;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the billing SDK's offerings: offerings by id, each with three packages and prices. */
public final class Offerings {
    public final Map<String, Offering> all = new HashMap<>();

    public Offering get(String id) {
        return all.get(id);
    }

    public static final class Offering {
        private final Package monthly, annual, lifetime;

        public Offering(Package monthly, Package annual, Package lifetime) {
            this.monthly = monthly;
            this.annual = annual;
            this.lifetime = lifetime;
        }

        public Package getMonthly() {
            return monthly;
        }

        public Package getAnnual() {
            return annual;
        }

        public Package getLifetime() {
            return lifetime;
        }
    }

    /** A package; its product and price are itself, read as getProduct().getPrice().getFormatted(). */
    public static final class Package {
        private final String formatted;

        public Package(String formatted) {
            this.formatted = formatted;
        }

        public Package getProduct() {
            return this;
        }

        public Package getPrice() {
            return this;
        }

        public String getFormatted() {
            return formatted;
        }
    }
}
