package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.widget.ImageView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.SoundLoadListener;

public class VCSearchWord extends Activity {
    public boolean soundsLoaded;
    public ImageView playButton;
    public SoundPool soundPool;
    public int soundId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_search_word);
        playButton = findViewById(R.id.bPlay);
        playButton.setOnClickListener(v -> soundPool.play(soundId, 1, 1, 1, 0, 1));
        playButton.setEnabled(false);
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 12));
        soundId = soundPool.load(this, R.raw.s_correct, 1);
    }
}
