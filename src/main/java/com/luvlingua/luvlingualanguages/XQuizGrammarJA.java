package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class XQuizGrammarJA extends Activity {
}
