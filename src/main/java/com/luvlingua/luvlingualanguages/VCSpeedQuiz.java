/*
 * Shows the speed quiz layout through ThinScreen's open with 14, 4 and 8; everything else comes
 * from ThinScreen.
 */
package com.luvlingua.luvlingualanguages;

import android.os.Bundle;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.ThinScreen;

public class VCSpeedQuiz extends ThinScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.vc_speed_quiz, 14, 4, 8);
    }
}
