/*
 * These are abstract here, while the SDK's methods are empty defaults.
 */
package com.google.android.gms.ads;

/** Stand-in for the ad SDK's full-screen content callback: what an interstitial reports to its screen. */
public abstract class FullScreenContentCallback {
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError error);

    public abstract void onAdShowedFullScreenContent();
}
