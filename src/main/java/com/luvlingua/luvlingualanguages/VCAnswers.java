package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class VCAnswers extends Activity {
}
