package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class XMenuGrammarNouns extends Activity {
}
