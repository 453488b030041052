package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class VCAlphabetMenu extends Activity {
    public boolean soundsLoaded;
}
