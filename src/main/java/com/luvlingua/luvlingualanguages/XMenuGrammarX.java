package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class XMenuGrammarX extends Activity {
}
