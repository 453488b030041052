package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class VCUpgrade extends Activity {
}
