package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import f2.a_2;

public class VCCourseV3 extends Activity {
    public a_2 interstitialAd;
    public int loadedCount;
    public boolean soundsLoaded;
}
