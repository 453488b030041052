package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class XGrammarAnswers extends Activity {
}
