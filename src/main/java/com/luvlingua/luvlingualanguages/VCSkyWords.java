/*
 * Sets up a falling-words game: loads the word list, takes three word views, loads two sounds and
 * builds a start dialog and a leave-or-stay exit dialog whose buttons go to SkyWordsClick with
 * case numbers. Play begins from the start dialog's button rather than from onCreate. The exit
 * button raises exitDialogShowing before showing its dialog, and every way out ends in
 * onBackPressed, which shows a loaded interstitial if there is one and otherwise finishes.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.quiz.InterstitialBinder;
import app.quiz.SkyWordsClick;
import app.quiz.SoundLoadListener;
import app.quiz.WordList;
import app.quiz.rows.QuizDialog;

/** Words come in from the sky after the start dialog and fall. */
public class VCSkyWords extends Activity {
    public InterstitialAd interstitialAd;
    public int loadedCount;
    public boolean soundsLoaded, exitDialogShowing;
    public long startDelay = 1000L;
    public QuizDialog startDialog, exitDialog;
    public SoundPool soundPool;
    public ArrayList<HashMap<String, String>> wordList;
    public TextView[] wordViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_sky_words);
        wordList = WordList.load(this, R.raw.words);
        wordViews = new TextView[]{findViewById(R.id.tWord1), findViewById(R.id.tWord2), findViewById(R.id.tWord3)};
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        // The load listener is set before both loads so that each completion reaches it.
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 13));
        // The returned sound ids are not kept here.
        soundPool.load(this, R.raw.s_correct, 1);
        soundPool.load(this, R.raw.s_wrong, 1);
        startDialog = VCAlphabetMenu.popup(this, getString(R.string.sw_intro), getString(R.string.start), new SkyWordsClick(this, 2), null, null);
        exitDialog = VCAlphabetMenu.popup(this, getString(R.string.leave_game_q), getString(R.string.leave), new SkyWordsClick(this, 0), getString(R.string.stay), new SkyWordsClick(this, 1));
        findViewById(R.id.bExit).setOnClickListener(v -> {
            exitDialogShowing = true;
            exitDialog.show();
        });
        // Only non-premium users start an ad load; interstitialAd stays null otherwise.
        if (!VCMainActivity.isPremium(this))
            InterstitialAd.load(this, new InterstitialBinder(this, 7));
        startDialog.show();
    }

    public static void leaveGame(VCSkyWords words) {
        // Routes a leave choice through onBackPressed so the ad check lives in one place.
        words.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) interstitialAd.show(this);
        else finish();
    }
}
