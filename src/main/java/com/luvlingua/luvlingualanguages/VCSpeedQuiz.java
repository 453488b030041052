package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.SoundLoadListener;
import app.quiz.SubscriptionBinder;
import f2.a_2;

public class VCSpeedQuiz extends Activity {
    public a_2 interstitialAd;
    public int loadedCount;
    public boolean soundsLoaded;
    public SoundPool soundPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_speed_quiz);
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 14));
        for (int id : new int[]{R.raw.s_correct, R.raw.s_wrong, R.raw.s_high, R.raw.s_low})
            soundPool.load(this, id, 1);
        if (!getSharedPreferences("prefs_string", MODE_PRIVATE).getBoolean("LUVLINGUA", false))
            a_2.load(this, new SubscriptionBinder(this, 8));
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) interstitialAd.show(this);
        else super.onBackPressed();
    }
}
