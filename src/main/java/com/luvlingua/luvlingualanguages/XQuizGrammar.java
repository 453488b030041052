package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class XQuizGrammar extends Activity {
}
