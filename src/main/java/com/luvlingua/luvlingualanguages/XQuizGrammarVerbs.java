/*
 * Runs the verb form quiz on GrammarQuizScreen, setting up with simp_pres and a SoundLoadHandler.
 * After each answer, fadeAway gets the overlay as the mark view, plus the overlay, title, question
 * and answers panel as the views to fade. An AnimationHideListener is made for each index.
 */
package com.luvlingua.luvlingualanguages;

import android.os.Bundle;
import android.view.View;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.AnimationHideListener;
import app.quiz.GrammarQuizScreen;
import app.quiz.SoundLoadHandler;

/** Verb forms (GRAMMAR_TYPE simp_pres, simp_past or pres_cont); the panels fade away between questions. */
public class XQuizGrammarVerbs extends GrammarQuizScreen {
    public View overlay, firstPanel, secondPanel, thirdPanel;
    public int loadedSounds;
    public boolean soundsReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.x_quiz_grammar_verbs, "simp_pres", 3, new SoundLoadHandler(this, 0));
        overlay = findViewById(R.id.iOverlay);
        firstPanel = findViewById(R.id.tTitle);
        secondPanel = findViewById(R.id.tQuestion);
        thirdPanel = findViewById(R.id.lAnswers);
        showQuestion();
    }

    @Override
    public boolean soundsReady() {
        return soundsReady;
    }

    @Override
    public void answered(boolean right, String correct) {
        // Here the overlay sits at index 0 of the faded views.
        fadeAway(right, overlay, new View[] {overlay, firstPanel, secondPanel, thirdPanel}, i -> new AnimationHideListener(this, i));
    }
}
