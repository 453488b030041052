package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class VCBatWordsX extends Activity {
    public int loadedCount;
    public boolean soundsLoaded;
}
