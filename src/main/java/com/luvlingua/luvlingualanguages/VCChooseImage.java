/*
 * Opens its layout through ThinScreen.open with fixed arguments, right after the base onCreate.
 */
package com.luvlingua.luvlingualanguages;

import android.os.Bundle;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.ThinScreen;

public class VCChooseImage extends ThinScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.vc_choose_image, 3, 2, 1);
    }
}
