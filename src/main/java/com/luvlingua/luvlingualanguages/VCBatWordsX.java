/*
 * Hands its layout and three fixed numbers to ThinScreen.open after the base onCreate, leaving the
 * rest to that shared base.
 */
package com.luvlingua.luvlingualanguages;

import android.os.Bundle;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.ThinScreen;

/** Opened by VCBatWordsIntro; ready once its seven sounds have loaded. */
public class VCBatWordsX extends ThinScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.vc_bat_words_x, 2, 7, -1);
    }
}
