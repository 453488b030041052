package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class XQuizGrammarVerbs extends Activity {
}
