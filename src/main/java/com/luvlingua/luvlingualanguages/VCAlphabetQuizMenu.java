package com.luvlingua.luvlingualanguages;

import android.app.Activity;

public class VCAlphabetQuizMenu extends Activity {
}
