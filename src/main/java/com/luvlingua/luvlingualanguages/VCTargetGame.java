/*
 * Runs a quiz in which one word's "b" text is shown each round and three buttons carry meanings
 * while an animator swings their row side to side. The word list is shuffled once; nextRound fills
 * a round and starts the motion, and hit scores the tap, logs question, right answer and given
 * answer into three parallel lists, then posts runnables at 0, 1000 and 1200 ms for the result
 * popup and what follows. dialogShowing, gameFinished and roundShowing gate taps: pause and back
 * stop the animator and set dialogShowing, and resumeGame clears it. After the last word,
 * nextRound hands off to case 4 of TargetGameRunnable.
 */
package com.luvlingua.luvlingualanguages;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

import app.quiz.InterstitialBinder;
import app.quiz.SoundLoadListener;
import app.quiz.TargetGameClickListener;
import app.quiz.TargetGameRunnable;
import app.quiz.WordList;
import app.quiz.rows.DialogBuilder;
import app.quiz.rows.QuizDialog;

/** Each round shows a word; of the moving targets, the one carrying its meaning is the right hit. */
public class VCTargetGame extends Activity {
    public InterstitialAd interstitialAd;
    /**
     * score counts this game's right hits; grandTotal starts from the intent extra and also gains
     * each right hit; currentTotal counts every accepted hit.
     */
    public int loadedCount, correctSound, wrongSound, score, currentTotal, grandTotal, levelNo, round;
    /**
     * roundShowing is true only from nextRound until the first accepted hit, so each round takes
     * one answer.
     */
    public boolean soundsLoaded, soundOn = true, dialogShowing, gameFinished, answerCorrect, roundShowing;
    public QuizDialog startDialog, pauseDialog, exitDialog, popupDialog;
    public SoundPool soundPool;
    public ImageView resultIcon;
    public String setName, wordType;
    /**
     * Parallel logs with one entry per answered round, in order.
     */
    public ArrayList<String> allQuestions = new ArrayList<>(), allCorrects = new ArrayList<>(), allAnswers = new ArrayList<>();
    public ArrayList<HashMap<String, String>> words;
    public TextView wordView;
    public Button[] targets;
    public ObjectAnimator mover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_target_game);
        Intent i = getIntent();
        // Extras are read under keys taken from string resources; a missing level gives 1, and a
        // missing set name becomes "Set " plus the level, e.g. "Set 1".
        levelNo = i.getIntExtra(getString(R.string.levelno), 1);
        grandTotal = i.getIntExtra(getString(R.string.grand_total), 0);
        setName = i.hasExtra(getString(R.string.setname)) ? i.getStringExtra(getString(R.string.setname)) : "Set " + levelNo;
        wordType = i.hasExtra(getString(R.string.wordtype)) ? i.getStringExtra(getString(R.string.wordtype)) : "words";
        words = WordList.load(this, R.raw.words);
        // The wrong options are drawn from this same shuffled list.
        Collections.shuffle(words);
        wordView = findViewById(R.id.tWord);
        targets = new Button[]{findViewById(R.id.bTarget1), findViewById(R.id.bTarget2), findViewById(R.id.bTarget3)};
        for (Button t : targets) t.setOnClickListener(v -> hit((Button) v));
        // The target row swings between -60 and 60 px over 1500 ms, reversing each time, until
        // paused.
        mover = ObjectAnimator.ofFloat(findViewById(R.id.lTargets), "translationX", -60f, 60f).setDuration(1500L);
        mover.setRepeatCount(ValueAnimator.INFINITE);
        mover.setRepeatMode(ValueAnimator.REVERSE);
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 15));
        correctSound = soundPool.load(this, R.raw.s_correct, 1);
        wrongSound = soundPool.load(this, R.raw.s_wrong, 1);
        startDialog = VCAlphabetMenu.popup(this, getString(R.string.tg_intro), getString(R.string.start), new TargetGameClickListener(this, 2), null, null);
        pauseDialog = VCAlphabetMenu.popup(this, getString(R.string.tg_paused), getString(R.string.tg_resume), new TargetGameClickListener(this, 3), null, null);
        exitDialog = VCAlphabetMenu.popup(this, getString(R.string.leave_game_q), getString(R.string.leave), new TargetGameClickListener(this, 0), getString(R.string.stay), new TargetGameClickListener(this, 1));
        // Once the exit dialog is gone, the targets move again.
        exitDialog.setOnDismissListener(d -> new Handler().post(new TargetGameRunnable(this, 1)));
        popupDialog = new DialogBuilder(this).build();
        // The popup can't be dismissed by back or an outside touch; the posted runnables handle
        // it.
        popupDialog.setCancelable(false);
        // resultIcon is the popup's only content and is hidden before each show.
        popupDialog.setContent(resultIcon = new ImageView(this));
        findViewById(R.id.bPause).setOnClickListener(v -> {
            mover.pause();
            dialogShowing = true;
            pauseDialog.show();
        });
        if (!VCMainActivity.isPremium(this))
            InterstitialAd.load(this, new InterstitialBinder(this, 9));
        startDialog.show();
    }

    /** Shows the next word and its targets; after the last word, the answers follow. */
    public void nextRound() {
        // Every word is asked once; when round reaches the list size the game ends here instead of
        // indexing past the end.
        if (round == words.size()) {
            gameFinished = true;
            new TargetGameRunnable(this, 4).run();
            return;
        }
        wordView.setText(words.get(round).get("b"));
        // The right meaning goes on target right and the others take the following words'
        // meanings: with 3 targets and right = 1, target 0 gets word round+2, target 1 word round,
        // target 2 word round+1, each wrapped by the list size.
        int right = new Random().nextInt(targets.length);
        for (int t = 0; t < targets.length; t++)
            targets[t].setText(words.get((round + (t - right + targets.length) % targets.length) % words.size()).get("u"));
        roundShowing = true;
        // start runs only once; a started animator, paused or not, is left as it is in later
        // rounds.
        if (!mover.isStarted()) mover.start();
    }

    /** Records the hit on the round's word, shows and sounds its result, closes the popup and goes on. */
    void hit(Button target) {
        // A tap counts only during an open round with no dialog up and the game not over.
        if (dialogShowing || gameFinished || !roundShowing) return;
        roundShowing = false;
        // round advances at the tap, so the next nextRound shows the following word.
        HashMap<String, String> w = words.get(round++);
        String answer = target.getText().toString();
        // The result is decided by text: a word's "u" equal to the button's text counts, so two
        // words sharing a "u" both count as right.
        answerCorrect = answer.equals(w.get("u"));
        if (answerCorrect) {
            score++;
            grandTotal++;
        }
        currentTotal++;
        allQuestions.add(w.get("b"));
        allCorrects.add(w.get("u"));
        allAnswers.add(answer);
        resultIcon.setVisibility(View.INVISIBLE);
        dialogShowing = true;
        popupDialog.show();
        // Three runnables fire in a fixed order set by their delays: case 0 at once, case 3 at
        // 1000 ms, case 2 at 1200 ms.
        Handler h = new Handler();
        h.post(new TargetGameRunnable(this, 0));
        h.postDelayed(new TargetGameRunnable(this, 3), 1000L);
        h.postDelayed(new TargetGameRunnable(this, 2), 1200L);
    }

    public static void resumeGame(VCTargetGame game) {
        // Clears the dialog flag and resumes the animator from where it paused.
        game.dialogShowing = false;
        game.mover.resume();
    }

    public static void exitGame(VCTargetGame game) {
        // Marking the game finished makes onBackPressed leave instead of reopening the exit
        // dialog.
        game.gameFinished = true;
        game.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Mid-game, back pauses the motion and asks to leave; once finished it shows a loaded ad
        // or finishes.
        if (!gameFinished) {
            mover.pause();
            dialogShowing = true;
            exitDialog.show();
        } else if (interstitialAd != null) interstitialAd.show(this);
        else finish();
    }
}
