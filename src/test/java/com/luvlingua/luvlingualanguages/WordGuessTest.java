/*
 * Plays the word guessing game by clicking letter tiles and checks level-ups, game over, the ad at
 * the eighth level and the paywall past the free levels. Progress is the count of finished levels
 * stored under sp_keypgw in prefs_string. start writes that count before the screen is created,
 * and the game saves it after each level. The premium tests use the shared store helpers, so the
 * store is reset after each test.
 */
package com.luvlingua.luvlingualanguages;

import static com.luvlingua.luvlingualanguages.MainActivityTest.idle;
import static com.luvlingua.luvlingualanguages.MainActivityTest.open;
import static com.luvlingua.luvlingualanguages.MainActivityTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class WordGuessTest {
    @After
    public void resetStore() {
        MainActivityTest.resetStore();
    }

    /**
     * commit, unlike apply, writes the count synchronously, so the screen reads it during setup.
     * The level played is finished + 1: start(10) plays level 11.
     */
    static VCWordGuess start(int finished) {
        RuntimeEnvironment.getApplication().getSharedPreferences("prefs_string", Context.MODE_PRIVATE).edit().putInt("sp_keypgw", finished).commit();
        return Robolectric.buildActivity(VCWordGuess.class).setup().get();
    }

    static void pick(VCWordGuess game, String letters) {
        // Tiles run from a to z, so a letter's child index is c - 'a'. The idle lets delayed
        // dialogs appear.
        for (char c : letters.toCharArray()) game.gLetters.getChildAt(c - 'a').performClick();
        idle(1500);
    }

    static String text(android.app.Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void guessedWordLevelsUpAndPersists() {
        VCWordGuess game = open(VCWordGuess.class);
        assertEquals("dog", game.tMeaning.getText().toString());
        // z is not in the word, so only i is revealed.
        game.gLetters.getChildAt('i' - 'a').performClick();
        game.gLetters.getChildAt('z' - 'a').performClick();
        assertEquals("i _ _", game.tWord.getText().toString());
        // Finishing inu must show the level-up dialog rather than the message dialog, at 100
        // points per level.
        pick(game, "nu");
        assertFalse(game.messageDialog.isShowing());
        assertTrue(game.levelUpDialog.isShowing());
        assertEquals("1", text(game.levelUpDialog, R.id.tLevel));
        assertEquals("100", text(game.levelUpDialog, R.id.tPoints));
        assertEquals("+100", text(game.levelUpDialog, R.id.tPointsInc));
        game.levelUpDialog.findViewById(R.id.bAnswers).performClick();
        assertFalse(game.levelUpDialog.isShowing());
        assertEquals("cat", game.tMeaning.getText().toString());
        pick(game, "neko");
        assertEquals("200", text(game.levelUpDialog, R.id.tPoints));
        game.levelUpDialog.findViewById(R.id.bMenu).performClick();
        assertFalse(game.levelUpDialog.isShowing());
        assertTrue(game.isFinishing());
        // After two finished levels, a new screen resumes at level 3, which shows that progress
        // persisted.
        VCWordGuess again = Robolectric.buildActivity(VCWordGuess.class).setup().get();
        assertEquals(3, again.level);
        assertEquals("water", again.tMeaning.getText().toString());
    }

    @Test
    public void runningOutOfTriesShowsGameOverThenReplayAndMenu() {
        VCWordGuess game = start(0);
        // Six letters that are absent from inu use up all six tries.
        pick(game, "bcdefg");
        assertTrue(game.gameOverDialog.isShowing());
        assertEquals("犬 inu (dog)\nGame over!!!", text(game.gameOverDialog, R.id.tTextGO));
        game.gameOverDialog.findViewById(R.id.bReplayGO).performClick();
        assertFalse(game.gameOverDialog.isShowing());
        assertEquals(6, game.tries);
        assertEquals("_ _ _", game.tWord.getText().toString());
        pick(game, "bcdefg");
        game.gameOverDialog.findViewById(R.id.bMenuGO).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void eighthLevelShowsTheAdThenGoesOn() {
        VCWordGuess game = start(7);
        // The ad's load always delivers, so the ad is ready before play. Showing it after the
        // eighth level clears the field, and the game goes on.
        assertTrue(game.interstitialAd != null);
        pick(game, "kurma");
        assertNull(game.interstitialAd);
        assertFalse(game.isFinishing());
        assertTrue(game.levelUpDialog.isShowing());
        assertEquals(9, game.level);
    }

    @Test
    public void pastFreeLevelsNeedsAPurchase() {
        VCWordGuess game = start(10);
        pick(game, "mizu");
        assertEquals(VCUpgrade.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertNull(game.levelUpDialog);
        store(true);
        // start rewrites the count to 10, so each run replays level 11.
        game = start(10);
        pick(game, "mizu");
        assertTrue(game.isPremium);
        assertTrue(game.levelUpDialog.isShowing());
        assertEquals(11, game.prefs.getInt("sp_keypgw", 0));
        // The store no longer holds the purchase; the launcher's sync clears the flag.
        store(false);
        Robolectric.buildActivity(VCMainActivity.class).setup();
        // With no active network, the game must show a toast instead of opening the upgrade
        // screen.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        game = start(10);
        pick(game, "mizu");
        assertEquals("Please connect to the internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(game).getNextStartedActivity());
        assertNull(game.levelUpDialog);
    }
}
