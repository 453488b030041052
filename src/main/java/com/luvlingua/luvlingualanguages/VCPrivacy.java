package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class VCPrivacy extends Activity {
}
