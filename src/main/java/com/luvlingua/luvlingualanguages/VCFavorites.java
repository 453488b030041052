/*
 * Opens the favorites layout through ThinScreen.open with fixed arguments once the base onCreate
 * has run.
 */
package com.luvlingua.luvlingualanguages;

import android.os.Bundle;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.ThinScreen;

public class VCFavorites extends ThinScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.vc_favorites, 8, 1, -1);
    }
}
