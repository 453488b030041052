/*
 * Presents the first words of the list as rows in a white box, either one row at a time for the
 * step-through demo or all at once when the demo is switched off. onCreate reads the three display
 * switches from the shared prefs file, builds each row from vc_demo_row, and loads two sounds per
 * row. Every button gets a DemoClickListener carrying its code. The public fields and methods
 * here, such as refresh, startDemo, stopDemo, saveSetting and showResult, are left open to those
 * listeners.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.quiz.DemoClickListener;
import app.quiz.SoundLoadListener;
import app.quiz.WordList;
import app.quiz.rows.DialogBuilder;
import app.quiz.rows.QuizDialog;
import util.ImageNameResolver;

/** Steps through a few words row by row; the reading and meaning lines and the auto demo switch. */
public class VCDemo extends Activity {
    /**
     * These sound resources are assigned to rows in rotation by the loads in onCreate.
     */
    static final int[] RAW = {R.raw.s_correct, R.raw.s_wrong, R.raw.s_high, R.raw.s_low};
    public SharedPreferences prefs;
    public SoundPool soundPool;
    public ArrayList<HashMap<String, String>> words;
    public ViewGroup whiteBox;
    public View instructionView, controlBar, navigationBar, playButton, replayButton, rightButton, leftButton, romanButton, demoButton, userLangButton;
    /**
     * squares holds two views per row, row x at 2x and 2x+1; squareStates and sounds use the same
     * layout.
     */
    public View[] rowBoxes, squares;
    public ImageView[] rowIcons;
    public TextView[] rowWords, rowRomans, rowTranslations;
    public int[] squareStates, sounds;
    /**
     * rowCount fixes how many words are shown, so words must have at least that many entries.
     */
    public int rowCount = 4, currentIndex, instructionMode, instructionCount, fadeDuration = 300, loadIndex;
    public long lastClickTime;
    public boolean userLangOff, romanOff, demoOff;
    public String wordType, instructionKey = "ja";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_demo);
        // This is the same prefs file that holds the premium flag, so these switches persist
        // across screens and runs.
        prefs = getSharedPreferences("prefs_string", MODE_PRIVATE);
        instructionCount = prefs.getInt("ROM_CT", 0);
        userLangOff = prefs.getBoolean(getString(R.string.userlang_off), false);
        romanOff = prefs.getBoolean(getString(R.string.roman_off), false);
        demoOff = prefs.getBoolean("DEMO_OFF", false);
        wordType = getIntent().getStringExtra(getString(R.string.wordtype));
        if (wordType == null) wordType = "Easy";
        words = WordList.load(this, R.raw.words);
        instructionView = findViewById(R.id.iInstruction);
        whiteBox = findViewById(R.id.lWhiteBox);
        controlBar = findViewById(R.id.lControl);
        navigationBar = findViewById(R.id.lNavigation);
        playButton = findViewById(R.id.bPlay);
        replayButton = findViewById(R.id.bReplay);
        rightButton = findViewById(R.id.bRight);
        leftButton = findViewById(R.id.bLeft);
        romanButton = findViewById(R.id.bRoman);
        demoButton = findViewById(R.id.bDemo);
        userLangButton = findViewById(R.id.bUserLang);
        // code = index; bRight's 9 is the forward default
        int[] ids = {R.id.bResult, R.id.bExit, R.id.bBack, R.id.bUserLang, R.id.bRoman, R.id.bDemo, R.id.bLeft, R.id.bPlay, R.id.bReplay, R.id.bRight};
        // Each listener gets its array index as its code, so reordering ids changes what every
        // button does; bPlay, for instance, gets 7.
        for (int c = 0; c < ids.length; c++) findViewById(ids[c]).setOnClickListener(new DemoClickListener(this, c));
        userLangButton.setBackgroundResource(toggle(userLangOff));
        romanButton.setBackgroundResource(toggle(romanOff));
        // The demo button's icon shows the demo as on when DEMO_OFF is false, the inverse of the
        // other two switches.
        demoButton.setBackgroundResource(toggle(!demoOff));
        rowBoxes = new View[rowCount];
        rowIcons = new ImageView[rowCount];
        rowWords = new TextView[rowCount];
        rowRomans = new TextView[rowCount];
        rowTranslations = new TextView[rowCount];
        // Sized for two squares per row: 8 with the default four rows.
        squares = new View[rowCount * 2];
        squareStates = new int[rowCount * 2];
        sounds = new int[rowCount * 2];
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 6));
        for (int x = 0; x < rowCount; x++) {
            View row = getLayoutInflater().inflate(R.layout.vc_demo_row, whiteBox, false);
            whiteBox.addView(row);
            rowBoxes[x] = row;
            rowIcons[x] = row.findViewById(R.id.iIcon);
            rowWords[x] = row.findViewById(R.id.tWord);
            rowRomans[x] = row.findViewById(R.id.tRoman);
            rowTranslations[x] = row.findViewById(R.id.tTranslation);
            squares[2 * x] = row.findViewById(R.id.iSquare1);
            squares[2 * x + 1] = row.findViewById(R.id.iSquare2);
            squareStates[2 * x] = squareStates[2 * x + 1] = 1;
            // Row x plays RAW[x % 4] first and RAW[(x + 1) % 4] second, so row 3 gets s_low then
            // s_correct.
            sounds[2 * x] = soundPool.load(this, RAW[x % 4], 1);
            sounds[2 * x + 1] = soundPool.load(this, RAW[(x + 1) % 4], 1);
        }
        // With the demo off, every row is filled and shown and the step controls are hidden;
        // otherwise only row 0 starts visible.
        if (demoOff) {
            for (int x = 0; x < rowCount; x++) showRow(x);
            showAllRows();
        } else {
            refresh();
        }
    }

    /**
     * Maps a switch state to its icon by name; an unknown name gives resource id 0.
     */
    int toggle(boolean on) {
        return getResources().getIdentifier(ImageNameResolver.toggleIconName(on), "drawable", getPackageName());
    }

    /** Shows only the row at currentIndex. */
    public void refresh() {
        // INVISIBLE rather than GONE, so hidden rows keep their space and the shown row stays in
        // its place in the box.
        for (int x = 0; x < rowCount; x++) rowBoxes[x].setVisibility(x == currentIndex ? View.VISIBLE : View.INVISIBLE);
        showRow(currentIndex);
    }

    /** Fills row x, leaving out the lines switched off. */
    public void showRow(int x) {
        HashMap<String, String> w = words.get(x);
        rowWords[x].setText(w.get("b"));
        // Switched-off lines are emptied rather than hidden, so the row keeps its layout.
        rowRomans[x].setText(romanOff ? "" : w.get("r"));
        rowTranslations[x].setText(userLangOff ? "" : w.get("u"));
        rowIcons[x].setImageResource(getResources().getIdentifier(w.get("i"), "drawable", getPackageName()));
    }

    /** Every row at once, with no stepping controls. */
    public void showAllRows() {
        for (View box : rowBoxes) box.setVisibility(View.VISIBLE);
        controlBar.setVisibility(View.GONE);
        navigationBar.setVisibility(View.GONE);
    }

    public void startDemo() {
        playFirst(this, currentIndex);
    }

    public void stopDemo() {
        // autoPause pauses every active stream of the pool, not just the demo's last sound.
        soundPool.autoPause();
    }

    public void saveSetting(String key, boolean value) {
        // apply writes in the background; fields such as romanOff are not changed here.
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void playFirst(VCDemo demo, int x) {
        // Plays at full volume on both channels, priority 0, no loop, normal rate.
        demo.soundPool.play(demo.sounds[2 * x], 1, 1, 0, 0, 1);
    }

    public static void playSecond(VCDemo demo, int x) {
        demo.soundPool.play(demo.sounds[2 * x + 1], 1, 1, 0, 0, 1);
    }

    /** The end of the demo: menu leaves, replay starts over. */
    public static void showResult(VCDemo demo) {
        View root = demo.getLayoutInflater().inflate(R.layout.d_gameover, null);
        ((ImageView) root.findViewById(R.id.iDisplayGO)).setImageResource(R.drawable.a_crown);
        ((TextView) root.findViewById(R.id.tTextGO)).setText(demo.getString(R.string.demo_done, demo.rowCount));
        QuizDialog dialog = new DialogBuilder(demo).build();
        root.findViewById(R.id.bMenuGO).setOnClickListener(v -> { dialog.close(); demo.finish(); });
        // Replay recreates the activity, so onCreate rereads the switches and the demo starts
        // again from row 0.
        root.findViewById(R.id.bReplayGO).setOnClickListener(v -> { dialog.close(); demo.recreate(); });
        // The dialog is non-cancelable, so only the two buttons close it.
        dialog.setCancelable(false);
        dialog.setContent(root);
        dialog.show();
    }
}
