package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class VCDemo extends Activity {
}
