package f2;

import android.app.Activity;
import android.content.Context;

import ads.FullScreenCallback;

/**
 * Stand-in for the ad SDK's interstitial ad. No ad network is reached: a load always delivers an
 * ad, and showing it displays nothing and reports shown, then dismissed.
 */
public class a_2 {
    public FullScreenCallback callback;

    public static void load(Context context, b_2 loadCallback) {
        loadCallback.w(new a_2());
    }

    public void b(FullScreenCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (callback != null) {
            callback.onShown();
            callback.onDismissed();
        }
    }
}
