/*
 * Shows the multi-quiz layout through ThinScreen's open with 10, 4 and 6; every other behaviour
 * comes from ThinScreen.
 */
package com.luvlingua.luvlingualanguages;

import android.os.Bundle;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.ThinScreen;

/**
 * Shows its title and a play button that plays its first sound; opened from the menu, or by
 * VCAnswers' retry with level and data extras.
 */
public class VCMultiQuiz extends ThinScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.vc_multi_quiz, 10, 4, 6);
    }
}
