/*
 * Runs a five-letter alphabet quiz: onCreate slices the set from the bundled list, loads four
 * sounds, wires hints, buttons and dialogs, shows an intro and posts AlphabetQuizRunnable code 4
 * two seconds later. nextQuestion lays out a letter with four readings; answer scores a tap and
 * fades marks and hints through flash, whose AlphabetQuizAnimEndListener codes hide them; Next
 * runs the runnable again. After the last letter nextQuestion saves the percent where
 * VCAlphabetQuizMenu reads it. Back asks first, and exitQuiz releases the sounds and finishes.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.quiz.AlphabetQuizAnimEndListener;
import app.quiz.AlphabetQuizClickListener;
import app.quiz.AlphabetQuizRunnable;
import app.quiz.SoundLoadListener;
import app.quiz.ViewFader;
import app.quiz.WordList;
import app.quiz.rows.QuizDialog;
import util.ImageNameResolver;

/**
 * The alphabet quiz on one set of letters: each letter with four readings around it (the hints).
 * quizMode is 1 before the start, 0 during the questions and 2 at the end; step is 3 once a
 * question is answered.
 */
public class VCAlphabetQuiz extends Activity {
    /**
     * Must stay 5: answer picks one of five glow views by question index, and nextQuestion needs
     * four other letters' readings.
     */
    public static final int SET_SIZE = 5;
    /** Preference key of a set's last score percent, followed by the set number. */
    public static final String SCORE_KEY = "alphabet_score_";

    public QuizDialog exitDialog, hintDialog, infoDialog, endDialog, popupDialog;
    public SoundPool soundPool;
    public boolean exitDialogShown, soundMuted, darkMode, largeText, soundsLoaded, wasWrong;
    public int lowScoreSound, highScoreSound, correctSound, wrongSound, scorePercent, loadedCount;
    /**
     * index starts at -1 so the first nextQuestion moves it to 0; corrects counts the set's right
     * answers.
     */
    public int quizMode = 1, step, setNumber, index = -1, corrects;
    public String prizeImage;
    public View correctMark, wrongMark, scoreBadge, firstGlow, secondGlow, thirdGlow, fourthGlow, fifthGlow;
    public TextView letterView, leftHint, rightHint, topHint, bottomHint;
    public Button playButton, nextButton;
    public ArrayList<HashMap<String, String>> letters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_alphabet_quiz);
        setNumber = getIntent().getIntExtra(getString(R.string.set_no), 1);
        // Set n covers letters (n-1)*5 to n*5-1, e.g. set 2 takes 5 to 9, and set 1 is the
        // default; subList throws if the list ends sooner. Copied because subList is a view of the
        // loaded list.
        letters = new ArrayList<>(WordList.load(this, R.raw.alpha_letters).subList((setNumber - 1) * SET_SIZE, setNumber * SET_SIZE));
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 1));
        correctSound = soundPool.load(this, R.raw.s_correct, 1);
        wrongSound = soundPool.load(this, R.raw.s_wrong, 1);
        highScoreSound = soundPool.load(this, R.raw.s_high, 1);
        lowScoreSound = soundPool.load(this, R.raw.s_low, 1);
        correctMark = findViewById(R.id.iCorrect);
        wrongMark = findViewById(R.id.iWrong);
        scoreBadge = findViewById(R.id.tBadge);
        firstGlow = findViewById(R.id.iGlow1);
        secondGlow = findViewById(R.id.iGlow2);
        thirdGlow = findViewById(R.id.iGlow3);
        fourthGlow = findViewById(R.id.iGlow4);
        fifthGlow = findViewById(R.id.iGlow5);
        letterView = findViewById(R.id.tLetter);
        leftHint = findViewById(R.id.tLeft);
        rightHint = findViewById(R.id.tRight);
        topHint = findViewById(R.id.tTop);
        bottomHint = findViewById(R.id.tBottom);
        // All four hints share answer; their text, not their position, decides right or wrong.
        for (TextView hint : hints()) hint.setOnClickListener(this::answer);
        playButton = findViewById(R.id.bPlay);
        nextButton = findViewById(R.id.bNext);
        playButton.setOnClickListener(v -> new AlphabetQuizRunnable(this, 1).run());
        // The runnable code is read at tap time: 2 after a wrong answer, 0 otherwise.
        nextButton.setOnClickListener(v -> new AlphabetQuizRunnable(this, wasWrong ? 2 : 0).run());
        // Built once per set: one "letter  reading" line a letter, shown by the hint button.
        StringBuilder table = new StringBuilder();
        for (HashMap<String, String> letter : letters) table.append(letter.get("a")).append("  ").append(letter.get("r")).append('\n');
        findViewById(R.id.bHint).setOnClickListener(v -> (hintDialog = VCAlphabetMenu.popup(this, table.toString(),
                getString(R.string.ok), new AlphabetQuizClickListener(this, 2), null, null)).show());
        // The intro has no buttons, so it is made cancelable for Back or an outside tap to close
        // it.
        popupDialog = VCAlphabetMenu.popup(this, getString(R.string.alp_intro, setNumber), null, null, null, null);
        popupDialog.setCancelable(true);
        popupDialog.show();
        // Runs code 4 two seconds later on the main thread.
        new Handler(getMainLooper()).postDelayed(new AlphabetQuizRunnable(this, 4), 2000);
    }

    TextView[] hints() {
        // Order left, right, top, bottom; nextQuestion fills the readings in this order.
        return new TextView[] {leftHint, rightHint, topHint, bottomHint};
    }

    /** Shows the next letter with its reading and three others around it, or ends the set after the last. */
    public static void nextQuestion(VCAlphabetQuiz quiz) {
        // Resets per-question state; step 0 lets answer accept a tap again.
        quiz.quizMode = 0;
        quiz.step = 0;
        quiz.wasWrong = false;
        quiz.playButton.setVisibility(View.GONE);
        quiz.nextButton.setEnabled(false);
        // Increments first, so with five letters the sixth call ends the set.
        if (++quiz.index == quiz.letters.size()) {
            quiz.quizMode = 2;
            // Integer percent, rounded down: 3 right of 5 gives 60; index equals the set size
            // here, never 0.
            quiz.scorePercent = quiz.corrects * 100 / quiz.index;
            quiz.prizeImage = ImageNameResolver.prizeForScore(quiz.scorePercent);
            // Key alphabet_score_ plus the set number in prefs_string, the same file and key
            // VCAlphabetQuizMenu reads.
            quiz.getSharedPreferences("prefs_string", MODE_PRIVATE).edit().putInt(SCORE_KEY + quiz.setNumber, quiz.scorePercent).apply();
            new AlphabetQuizRunnable(quiz, 3).run();
            return;
        }
        HashMap<String, String> letter = quiz.letters.get(quiz.index);
        quiz.letterView.setText(letter.get("a"));
        ArrayList<String> readings = new ArrayList<>();
        // Compared by identity, so exactly the current entry is left out; five letters give four
        // readings.
        for (HashMap<String, String> other : quiz.letters) if (other != letter) readings.add(other.get("r"));
        Collections.shuffle(readings);
        // Overwrites one wrong reading with the right one, then shuffles the first four so it
        // lands in any slot: [B, D, C, E] becomes [A, D, C, E] before that shuffle.
        readings.set(0, letter.get("r"));
        Collections.shuffle(readings.subList(0, 4));
        TextView[] hints = quiz.hints();
        for (int i = 0; i < 4; i++) {
            // A fade still running from the last answer would hide the new hint when it ends.
            hints[i].animate().cancel();
            hints[i].setText(readings.get(i));
            hints[i].setAlpha(1f);
            hints[i].setVisibility(View.VISIBLE);
        }
    }

    /** A tapped hint: marks it right or wrong and fades the marks and hints; Next then goes on. */
    void answer(View hint) {
        // A second tap on the same question is ignored until nextQuestion resets step.
        if (step == 3) return;
        step = 3;
        HashMap<String, String> letter = letters.get(index);
        boolean right = ((TextView) hint).getText().toString().equals(letter.get("r"));
        wasWrong = !right;
        if (right) {
            corrects++;
            flash(scoreBadge, 6);
            // Lights this question's glow: index 0 to 4 with codes 7 to 11.
            flash(new View[] {firstGlow, secondGlow, thirdGlow, fourthGlow, fifthGlow}[index], 7 + index);
        } else {
            // A wrong answer builds infoDialog naming the letter and its reading, with OK sending
            // code 3.
            infoDialog = VCAlphabetMenu.popup(this, getString(R.string.alp_answer, letter.get("a"), letter.get("r")),
                    getString(R.string.ok), new AlphabetQuizClickListener(this, 3), null, null);
        }
        flash(right ? correctMark : wrongMark, right ? 0 : 1);
        flash(leftHint, 2);
        flash(rightHint, 3);
        // Both codes hide topHint: 4 after a right answer, 12 after a wrong one.
        flash(topHint, right ? 4 : 12);
        flash(bottomHint, 5);
        // Sound and Next both wait for soundsLoaded; muting skips only the sound.
        if (soundsLoaded) {
            if (!soundMuted) soundPool.play(right ? correctSound : wrongSound, 1f, 1f, 0, 0, 1f);
            nextButton.setEnabled(true);
        }
    }

    /** Shows a view and fades it out; AlphabetQuizAnimEndListener hides it when the fade ends. */
    void flash(View view, int code) {
        view.setVisibility(View.VISIBLE);
        // Alpha goes back to 1 so a view already faded starts from full before fading out over 800
        // ms.
        view.setAlpha(1f);
        ViewFader.fade(view, 0f, 800, new AlphabetQuizAnimEndListener(this, code));
    }

    /** The hint dialog's OK: before the first question it starts the quiz, later it goes back to the question. */
    public void resumeQuiz() {
        // quizMode is 1 only before the first question; otherwise nothing happens here.
        if (quizMode == 1) nextQuestion(this);
    }

    public static void exitQuiz(VCAlphabetQuiz quiz) {
        quiz.soundPool.release();
        quiz.finish();
    }

    @Override
    public void onBackPressed() {
        // While the flag is true Back does nothing, so only one leave dialog opens; Leave sends
        // code 0 and Stay code 1.
        if (exitDialogShown) return;
        exitDialogShown = true;
        exitDialog = VCAlphabetMenu.popup(this, getString(R.string.leave_quiz_q), getString(R.string.leave),
                new AlphabetQuizClickListener(this, 0), getString(R.string.stay), new AlphabetQuizClickListener(this, 1));
        exitDialog.show();
    }
}
