package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class XMenuGrammarOther extends Activity {
}
