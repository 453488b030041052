package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.SoundLoadListener;
import app.quiz.SubscriptionBinder;
import f2.a_2;

public class VCChooseImage extends Activity {
    public a_2 interstitialAd;
    public int loadedCount;
    public boolean soundsLoaded;
    public SoundPool soundPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_choose_image);
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 3));
        soundPool.load(this, R.raw.s_correct, 1);
        soundPool.load(this, R.raw.s_wrong, 1);
        if (!getSharedPreferences("prefs_string", MODE_PRIVATE).getBoolean("LUVLINGUA", false))
            a_2.load(this, new SubscriptionBinder(this, 1));
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) interstitialAd.show(this);
        else super.onBackPressed();
    }
}
