/*
 * Runs a card-matching game: the word list is dealt four words at a time as eight shuffled cards,
 * and each word gives one card with its "b" text and one with its "u" text, both tagged with the
 * word's "i" key. onCreate loads the list, deals the first set with startSet, gives the shared
 * cards list to a grid adapter and sends grid taps to tap. tap holds a pending pick in selected
 * and decides match or miss by comparing "i", writing each card's state into its "bkd" entry
 * before the adapter is told to redraw. Misses add up across sets toward MAX_MISSES, and
 * finishGame turns them into a percent score and stored points. Dialogs, sounds and timed steps go
 * to listener and task objects that get this activity and a case number.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.quiz.Achievement;
import app.quiz.GameTask;
import app.quiz.InterstitialBinder;
import app.quiz.MatchCardAdapter;
import app.quiz.MemoryGameClickListener;
import app.quiz.SoundLoadListener;
import app.quiz.WordList;
import app.quiz.rows.QuizDialog;

/** Match each word's card with its meaning's card, a set of four words at a time. */
public class VCMemoryGame extends Activity {
    /**
     * SET_SIZE words are dealt per set, giving twice as many cards; MAX_MISSES is the miss count
     * that opens the game-over dialog.
     */
    static final int SET_SIZE = 4, MAX_MISSES = 5;
    public InterstitialAd interstitialAd;
    public int loadedCount;
    public boolean soundsLoaded;
    public SharedPreferences prefs;
    public SoundPool soundPool;
    public QuizDialog infoDialog, popupDialog, exitDialog, helpDialog, gameOverDialog, rateDialog, endDialog;
    public MatchCardAdapter cardAdapter;
    public ImageView cardImage;
    public Achievement progress;
    /**
     * cards is the same list object the adapter is given, so startSet refills it in place rather
     * than replacing it.
     */
    public ArrayList<HashMap<String, String>> words, cards = new ArrayList<>();
    public String achievementId = "ja";
    /**
     * isPaused makes tap ignore every card; the exit button sets it before showing the exit
     * dialog.
     */
    public boolean infoDialogShowing, isPaused, muted, darkTheme, playPopupSound = true;
    /**
     * selected is the grid position of the first card of a pending pair, or -1 when none is held;
     * misses is zeroed only when startSet begins a new game, so it counts across all sets.
     */
    public int setsLeft, matchCount, misses, selected = -1, scorePercent, pointsEarned, iconSize, rowHeight, textWidth, buttonSize,
            popupSound, missSound, winSound, loseSound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_memory_game);
        prefs = getSharedPreferences("prefs_string", MODE_PRIVATE);
        // Sizes are given in dp and scaled by screen density, e.g. 64 dp at density 2.0 becomes
        // 128 px; the int cast truncates.
        float d = getResources().getDisplayMetrics().density;
        iconSize = (int) (64 * d);
        rowHeight = (int) (40 * d);
        textWidth = (int) (96 * d);
        buttonSize = (int) (48 * d);
        words = WordList.load(this, R.raw.words);
        cardImage = findViewById(R.id.iCard);
        // The first set is dealt before the adapter is built, so the grid's first layout already
        // has its cards.
        startSet(true);
        cardAdapter = new MatchCardAdapter(this, cards, true, false, (int) (72 * d), true);
        GridView grid = findViewById(R.id.gCards);
        grid.setAdapter(cardAdapter);
        // The tapped position is used directly as an index into cards.
        grid.setOnItemClickListener((parent, view, position, id) -> tap(position));
        findViewById(R.id.bExit).setOnClickListener(v -> {
            isPaused = true;
            exitDialog.show();
        });
        findViewById(R.id.bHelp).setOnClickListener(v -> helpDialog.show());
        infoDialog = VCEasyCourse.buildDialog(this, R.string.mg_info, new int[0]);
        popupDialog = VCEasyCourse.buildDialog(this, R.string.mg_set, new int[0]);
        exitDialog = VCEasyCourse.buildDialog(this, R.string.leave_game_q, new int[]{R.string.leave, R.string.stay}, new MemoryGameClickListener(this, 0), new MemoryGameClickListener(this, 1));
        helpDialog = VCEasyCourse.buildDialog(this, R.string.mg_info, new int[]{R.string.close}, new MemoryGameClickListener(this, 2));
        gameOverDialog = VCEasyCourse.buildDialog(this, R.string.mg_over, new int[]{R.string.gr_replay}, new MemoryGameClickListener(this, 3));
        // At most two sounds play at once; the load listener is set before the four load calls so
        // every completion reaches it, and tap plays the miss sound only once soundsLoaded is
        // true.
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 9));
        popupSound = soundPool.load(this, R.raw.s_correct, 1);
        missSound = soundPool.load(this, R.raw.s_wrong, 1);
        winSound = soundPool.load(this, R.raw.s_high, 1);
        loseSound = soundPool.load(this, R.raw.s_low, 1);
        // Only non-premium users start an ad load.
        if (!VCMainActivity.isPremium(this)) InterstitialAd.load(this, new InterstitialBinder(this, 5));
        infoDialog.show();
        infoDialogShowing = true;
        // A task runs 3000 ms after the intro dialog is shown.
        grid.postDelayed(new GameTask(this, 0), 3000);
    }

    /** Deals the next set's cards: each word and its meaning. */
    public void startSet(boolean newGame) {
        if (newGame) {
            // A new game covers words.size() / SET_SIZE full sets; with 22 words that is 5 sets.
            setsLeft = words.size() / SET_SIZE;
            misses = 0;
        }
        cards.clear();
        // start moves forward as setsLeft falls: with 22 words and 5 sets left it is 2, then 6,
        // 10, 14, 18, so the first words.size() % SET_SIZE words are never dealt. setsLeft must be
        // at least 1 here, or subList runs past the list's end.
        int start = words.size() - setsLeft * SET_SIZE;
        for (HashMap<String, String> w : words.subList(start, start + SET_SIZE)) {
            // ro "false" takes the word's "b" text and ro "true" its "u" text; both cards keep the
            // word's "r" and "i", and "i" is what tap compares.
            for (String ro : new String[]{"false", "true"}) {
                HashMap<String, String> card = new HashMap<>();
                card.put("lan", w.get(ro.equals("true") ? "u" : "b"));
                card.put("r", w.get("r"));
                card.put("ro", ro);
                // "0" marks a card open to tapping; tap changes it to "a_card_sel" or
                // "a_card_match".
                card.put("bkd", "0");
                card.put("i", w.get("i"));
                cards.add(card);
            }
        }
        // Shuffling after dealing breaks up each word's two adjacent cards.
        Collections.shuffle(cards);
        // setsLeft counts sets not yet dealt, so it falls only after this set is built.
        setsLeft--;
    }

    /** Selects a card, or pairs it with the one selected: a match or a miss. */
    public void tap(int position) {
        HashMap<String, String> card = cards.get(position);
        // Taps while paused, on the already selected card, or on a matched card return at once,
        // since only "0" cards are open.
        if (isPaused || !card.get("bkd").equals("0")) return;
        if (selected < 0) {
            selected = position;
            card.put("bkd", "a_card_sel");
        } else {
            HashMap<String, String> first = cards.get(selected);
            // Two cards pair when they share "i"; a word's two cards always do.
            boolean match = first.get("i").equals(card.get("i"));
            first.put("bkd", match ? "a_card_match" : "0");
            // Both cards take one state: "a_card_match" on a match, or back to "0" on a miss so
            // both can be tapped again.
            card.put("bkd", first.get("bkd"));
            selected = -1;
            if (!match) {
                if (soundsLoaded && !muted) soundPool.play(missSound, 1, 1, 0, 0, 1);
                // The game-over dialog opens exactly when misses reaches 5; later misses only add
                // to the count.
                if (++misses == MAX_MISSES) gameOverDialog.show();
            } else {
                // The drawable is found by the card's "i" name at run time; an unknown name yields
                // id 0.
                cardImage.setImageResource(getResources().getIdentifier(card.get("i"), "drawable", getPackageName()));
                // At four matches two tasks are posted: one at once and one 1500 ms later.
                if (++matchCount == SET_SIZE) {
                    cardImage.post(new GameTask(this, 1));
                    cardImage.postDelayed(new GameTask(this, 2), 1500);
                }
            }
        }
        // Card states changed in place, so the adapter must be told to redraw.
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * Drops any pending pick and closes the set popup.
     */
    public void resetBoard() {
        selected = -1;
        popupDialog.close();
    }

    /** Scores the play, adds its points to the player's standing and shows the end dialog. */
    public void finishGame() {
        // The score treats every word in the list as a pair: 24 words and 3 misses give 100*24/27
        // = 88 after integer division, and no misses give 100.
        int pairs = words.size();
        scorePercent = 100 * pairs / (pairs + misses);
        pointsEarned = scorePercent;
        // Points saved so far are read under "MG_POINTS" (0 on first play) and passed to
        // Achievement with the new points; its resulting points total is written back.
        int before = prefs.getInt("MG_POINTS", 0);
        Resources r = getResources();
        progress = new Achievement(before, before, pointsEarned, r.getStringArray(R.array.achievement_wg), r.getStringArray(R.array.achievement_images_wg), r.getIntArray(R.array.achievement_pt_req_wg), false, 0);
        prefs.edit().putInt("MG_POINTS", progress.points).apply();
        // The end step runs from a task posted to the view's queue.
        cardImage.post(new GameTask(this, 3));
    }

    public void restartGame() {
        // Clears score and matches, drops the pick, deals a new game (which also zeroes misses)
        // and restores the default card image.
        scorePercent = matchCount = 0;
        resetBoard();
        startSet(true);
        cardImage.setImageResource(R.drawable.a_bcard4_sml);
        cardAdapter.notifyDataSetChanged();
    }

    /**
     * Sets a view's layout size in pixels; the view must already have layout params, and
     * requestLayout applies the new size.
     */
    public static void resizeView(View view, int height, int width) {
        view.getLayoutParams().height = height;
        view.getLayoutParams().width = width;
        view.requestLayout();
    }

    public static void resizeTextView(TextView view, int height, int width) {
        resizeView(view, height, width);
    }

    /** After a perfect game asks once for a rating; else leaves. */
    public static void goToMenu(VCMemoryGame game) {
        // The rating dialog is built and shown only on a score of 100 and only once per activity,
        // since rateDialog stays non-null after; every other call exits.
        if (game.scorePercent == 100 && game.rateDialog == null) {
            game.rateDialog = VCEasyCourse.buildDialog(game, R.string.mg_rate, new int[]{R.string.mg_no_thanks, R.string.ans_rate}, new MemoryGameClickListener(game, 4), new MemoryGameClickListener(game, 5));
            game.rateDialog.show();
        } else {
            exitGame(game);
        }
    }

    public static void exitGame(VCMemoryGame game) {
        if (game.interstitialAd != null) game.interstitialAd.show(game);
        else game.finish();
    }

    @Override
    public void onBackPressed() {
        // Back skips the exit dialog and leaves through exitGame, which shows a loaded ad or else
        // finishes.
        exitGame(this);
    }
}
