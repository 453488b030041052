package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class VCAnswersV3 extends Activity {
}
