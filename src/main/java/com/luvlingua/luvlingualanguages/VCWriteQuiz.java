package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import f2.a_2;
import android.widget.ImageView;

public class VCWriteQuiz extends Activity {
    public a_2 interstitialAd;
    public int loadedCount;
    public boolean soundsLoaded;
    public ImageView playButton;
}
