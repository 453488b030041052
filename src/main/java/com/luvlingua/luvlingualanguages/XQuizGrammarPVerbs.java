package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class XQuizGrammarPVerbs extends Activity {
}
