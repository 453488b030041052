package f2;

import binding.CallbackBinding;

/** Stand-in for the ad SDK's interstitial load callback: v on a failed load, w with the loaded ad. */
public abstract class b_2 implements CallbackBinding {
    public abstract void v(v1.l_2 error);

    public abstract void w(Object loaded);
}
