/*
 * Runs a letter-guessing game: each level maps to one word of the list, whose "u" meaning and
 * picture are shown while the player picks letters from a to z buttons to spell its "r" reading
 * within six wrong tries. Progress is the last finished level, stored under a resource key, and
 * onCreate resumes one past it. pick updates picked and tries, showWord redraws the blanks and
 * reports completion, and a loss or win hands off to WordGuessDialogTask cases. Leaving sets
 * leaving and then goes through finishScreen, either at once or after an ad.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.quiz.Achievement;
import app.quiz.InterstitialBinder;
import app.quiz.WordGuessDialogTask;
import app.quiz.WordList;
import app.quiz.rows.DialogBuilder;
import app.quiz.rows.QuizDialog;

/** Guess a word's reading letter by letter from its meaning; a wrong letter costs a try. */
public class VCWordGuess extends Activity {
    public InterstitialAd interstitialAd;
    public SharedPreferences prefs;
    public Achievement achievement;
    public QuizDialog gameOverDialog, levelUpDialog, messageDialog;
    public SoundPool soundPool;
    public String langCode = "ja", resultText, answer, picked;
    public boolean isPremium, darkMode, isMuted, leaving;
    /**
     * level is 1-based; tries is the number of wrong letters still allowed.
     */
    public int level, freeLevels = 10, pointsGained, buttonSize, iconSize, rowHeight, labelWidth, gameOverSound, levelUpSound, tries;
    public ArrayList<HashMap<String, String>> words;
    public TextView tMeaning, tWord, tStatus, tMessage;
    public ImageView iPicture;
    public ViewGroup gLetters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_word_guess);
        prefs = getSharedPreferences("prefs_string", MODE_PRIVATE);
        isPremium = VCMainActivity.isPremium(this);
        // Play resumes one past the stored finished level; with nothing stored it starts at 1.
        level = prefs.getInt(getString(R.string.sp_keypgw), 0) + 1;
        float d = getResources().getDisplayMetrics().density;
        // Sizes are dp scaled by density, e.g. 48 dp at density 3.0 is 144 px.
        buttonSize = (int) (48 * d);
        iconSize = (int) (64 * d);
        rowHeight = (int) (40 * d);
        labelWidth = (int) (96 * d);
        words = WordList.load(this, R.raw.words);
        tMeaning = findViewById(R.id.tMeaning);
        tWord = findViewById(R.id.tWord);
        tStatus = findViewById(R.id.tStatus);
        iPicture = findViewById(R.id.iPicture);
        gLetters = findViewById(R.id.gLetters);
        // Only a to z get buttons, so a reading can be completed only if every character in it is
        // one of these lowercase letters.
        for (char c = 'a'; c <= 'z'; c++) {
            Button b = new Button(this);
            b.setText(String.valueOf(c));
            b.setAllCaps(false);
            b.setOnClickListener(v -> pick((Button) v));
            gLetters.addView(b, buttonSize, buttonSize);
        }
        tMessage = new TextView(this);
        tMessage.setPadding(48, 48, 48, 48);
        messageDialog = new DialogBuilder(this).build();
        messageDialog.setContent(tMessage);
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        gameOverSound = soundPool.load(this, R.raw.s_low, 1);
        levelUpSound = soundPool.load(this, R.raw.s_high, 1);
        if (!isPremium) InterstitialAd.load(this, new InterstitialBinder(this, 10));
        replay();
    }

    /** Starts the current level's word with full tries. */
    public void replay() {
        // Levels wrap around the list: with 50 words, level 51 shows word 0 again.
        HashMap<String, String> w = words.get((level - 1) % words.size());
        answer = w.get("r");
        picked = "";
        tries = 6;
        resultText = w.get("b") + " " + answer + " (" + w.get("u") + ")";
        tMeaning.setText(w.get("u"));
        iPicture.setImageResource(getResources().getIdentifier(w.get("i"), "drawable", getPackageName()));
        // Every letter is re-enabled, since picks and wins disable them.
        for (int i = 0; i < gLetters.getChildCount(); i++) gLetters.getChildAt(i).setEnabled(true);
        showWord();
    }

    public void restartGame() {
        replay();
    }

    /** Shows the word with the letters found so far; true when all are found. */
    public boolean showWord() {
        StringBuilder s = new StringBuilder();
        boolean done = true;
        for (char c : answer.toCharArray()) {
            // A picked letter reveals every place it occurs: answer "neko" with picked "oe" shows
            // "_ e _ o".
            boolean found = picked.indexOf(c) >= 0;
            // done stays true only if every character was picked; an empty answer counts as done.
            done &= found;
            s.append(found ? c : '_').append(' ');
        }
        tWord.setText(s.toString().trim());
        tStatus.setText(getString(R.string.wg_status, level, tries));
        return done;
    }

    public void pick(Button b) {
        // Disabling the button stops a second pick of the same letter, so picked holds no repeats.
        b.setEnabled(false);
        String c = b.getText().toString();
        picked += c;
        // Only a letter absent from the answer costs a try, and reaching 0 loses; any other pick,
        // including a miss with tries left, redraws through showWord in the else branch.
        if (!answer.contains(c) && --tries == 0) {
            showWord();
            tWord.post(new WordGuessDialogTask(this, 1));
        } else if (showWord()) {
            // Disables every letter so no pick lands after the win.
            for (int i = 0; i < gLetters.getChildCount(); i++) gLetters.getChildAt(i).setEnabled(false);
            tMessage.setText(getString(R.string.wg_correct, resultText));
            messageDialog.show();
            // Both tasks are due at 1500 ms; posted in this order, case 3 runs before case 0.
            tWord.postDelayed(new WordGuessDialogTask(this, 3), 1500);
            tWord.postDelayed(new WordGuessDialogTask(this, 0), 1500);
        }
    }

    /** Stores the finished level and shows the level-up dialog. */
    public void continueGame() {
        // The finished level is stored before level is incremented, so a restart resumes at the
        // next one.
        prefs.edit().putInt(getString(R.string.sp_keypgw), level).apply();
        level++;
        new WordGuessDialogTask(this, 2).run();
    }

    /** After the ad: leaves when the user asked to, else goes on with the game. */
    public void finishScreen() {
        // leaving is set only by exitGame, so both the ad and no-ad exits end here.
        if (leaving) finish();
        else continueGame();
    }

    public static void exitGame(VCWordGuess game) {
        game.leaving = true;
        if (game.interstitialAd != null) game.interstitialAd.show(game);
        else game.finishScreen();
    }

    public static void goToMenu(VCWordGuess game) {
        exitGame(game);
    }

    @Override
    public void onBackPressed() {
        exitGame(this);
    }
}
