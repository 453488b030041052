package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.SoundLoadListener;

/** Opened by VCBatWordsIntro; ready once its seven sounds have loaded. */
public class VCBatWordsX extends Activity {
    public int loadedCount;
    public boolean soundsLoaded;
    public SoundPool soundPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_bat_words_x);
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 2));
        int[] raw = {R.raw.s_correct, R.raw.s_wrong, R.raw.s_high, R.raw.s_low};
        for (int i = 0; i < 7; i++)
            soundPool.load(this, raw[i % 4], 1);
    }
}
