/*
 * Runs the Japanese grammar quiz on GrammarQuizScreen with the ja_grammar type. onCreate keeps the
 * question, hint, title and banner views, both answer buttons and an overlay. After each answer,
 * fadeAway gets the overlay as the mark view, all seven views to fade, and a factory that makes a
 * GrammarAnimationEndListener for an index.
 */
package com.luvlingua.luvlingualanguages;

import android.os.Bundle;
import android.view.View;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.GrammarAnimationEndListener;
import app.quiz.GrammarQuizScreen;
import app.quiz.GrammarSoundLoadListener;

/** Two-choice questions of the Japanese grammar sets; the screen fades away between questions. */
public class XQuizGrammarJA extends GrammarQuizScreen {
    public View upperPanel, lowerPanel, titleView, bannerView, leftPanel, rightPanel, overlayView;
    public int loadedSounds;
    public boolean soundsLoaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.x_quiz_grammar_ja, "ja_grammar", 2, new GrammarSoundLoadListener(this, 0));
        upperPanel = findViewById(R.id.tQuestion);
        lowerPanel = findViewById(R.id.tHint);
        titleView = findViewById(R.id.tTitle);
        bannerView = findViewById(R.id.tBanner);
        leftPanel = findViewById(R.id.bA1);
        rightPanel = findViewById(R.id.bA2);
        overlayView = findViewById(R.id.iOverlay);
        showQuestion();
    }

    @Override
    public boolean soundsReady() {
        return soundsLoaded;
    }

    @Override
    public void answered(boolean right, String correct) {
        // The overlay is both the mark view and the last entry of the array, at index 6.
        fadeAway(right, overlayView, new View[] {upperPanel, lowerPanel, titleView, bannerView, leftPanel, rightPanel, overlayView},
                i -> new GrammarAnimationEndListener(this, i));
    }
}
