package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.widget.ImageView;

public class VCFavorites extends Activity {
    public boolean soundsLoaded;
    public ImageView playButton;
}
