/*
 * Both methods are abstract here, while the SDK's are empty defaults.
 */
package com.google.android.gms.ads;

/** Stand-in for the ad SDK's load callback: onAdLoaded with the ad, onAdFailedToLoad on a failed load. */
public abstract class AdLoadCallback<AdT> {
    public abstract void onAdLoaded(AdT ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
