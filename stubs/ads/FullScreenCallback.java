package ads;

/** Stand-in for the ad SDK's full-screen content callback: what an interstitial reports to its screen. */
public abstract class FullScreenCallback {
    public abstract void onDismissed();

    public abstract void onFailedToShow();

    public abstract void onShown();
}
