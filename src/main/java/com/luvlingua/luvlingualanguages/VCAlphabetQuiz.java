package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.widget.ImageView;

public class VCAlphabetQuiz extends Activity {
    public int loadedCount;
    public boolean soundsLoaded;
    public ImageView playButton;
}
