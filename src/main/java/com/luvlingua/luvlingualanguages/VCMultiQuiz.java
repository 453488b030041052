package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.widget.ImageView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.SoundLoadListener;
import app.quiz.SubscriptionBinder;
import f2.a_2;

/** Opened from the menu, or by VCAnswers' retry with level and data extras (its play is to come). */
public class VCMultiQuiz extends Activity {
    public a_2 interstitialAd;
    public int loadedCount, soundId;
    public boolean soundsLoaded;
    public ImageView playButton;
    public SoundPool soundPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_multi_quiz);
        playButton = findViewById(R.id.bPlay);
        playButton.setOnClickListener(v -> soundPool.play(soundId, 1, 1, 1, 0, 1));
        playButton.setEnabled(false);
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 10));
        soundId = soundPool.load(this, R.raw.s_correct, 1);
        for (int id : new int[]{R.raw.s_wrong, R.raw.s_high, R.raw.s_low})
            soundPool.load(this, id, 1);
        if (!getSharedPreferences("prefs_string", MODE_PRIVATE).getBoolean("LUVLINGUA", false))
            a_2.load(this, new SubscriptionBinder(this, 6));
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) interstitialAd.show(this);
        else super.onBackPressed();
    }
}
