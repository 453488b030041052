package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class VCPhrasesView extends Activity {
    public int loadedCount;
    public boolean soundsLoaded;
}
