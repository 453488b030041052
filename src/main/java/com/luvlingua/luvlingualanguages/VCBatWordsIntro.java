/*
 * Serves as a start page: the start button launches the next screen without finishing this one,
 * and a non-premium launch requests an interstitial in onCreate through InterstitialBinder. Back
 * presses are routed into finishScreen.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.InterstitialBinder;

/** Opens VCBatWordsX; leaving goes through finishScreen, which shows a loaded ad first. */
public class VCBatWordsIntro extends Activity {
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_bat_words_intro);
        findViewById(R.id.bStart).setOnClickListener(v -> startActivity(new Intent(this, VCBatWordsX.class)));
        if (!VCMainActivity.isPremium(this))
            InterstitialAd.load(this, new InterstitialBinder(this, 0));
    }

    /**
     * Until an ad has been stored in interstitialAd, which premium users do not request, the
     * screen finishes at once; once an ad is stored, it is shown instead.
     */
    public void finishScreen() {
        if (interstitialAd != null) interstitialAd.show(this);
        else finish();
    }

    @Override
    public void onBackPressed() {
        finishScreen();
    }
}
