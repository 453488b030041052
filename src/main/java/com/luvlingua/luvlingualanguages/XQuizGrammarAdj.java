package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class XQuizGrammarAdj extends Activity {
}
