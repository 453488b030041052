/*
 * Unlike the SDK's load, this one takes no ad unit id or request and calls back before it returns.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for the ad SDK's interstitial ad. No ad network is reached: a load always delivers an
 * ad, and showing it displays nothing and reports shown, then dismissed.
 */
public class InterstitialAd {
    public FullScreenContentCallback callback;

    public static void load(Context context, InterstitialAdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new InterstitialAd());
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
