/*
 * Shows the word search layout through ThinScreen's open with 12, 1 and -1; everything else comes
 * from ThinScreen.
 */
package com.luvlingua.luvlingualanguages;

import android.os.Bundle;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.ThinScreen;

public class VCSearchWord extends ThinScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.vc_search_word, 12, 1, -1);
    }
}
