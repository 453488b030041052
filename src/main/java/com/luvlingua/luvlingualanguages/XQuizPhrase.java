package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class XQuizPhrase extends Activity {
    public int loadedCount;
    public boolean soundsLoaded;
}
