package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class VCAlphabetMenuZH extends Activity {
}
