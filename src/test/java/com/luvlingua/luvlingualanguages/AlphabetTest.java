/*
 * Drives the alphabet screens under Robolectric: the menu's sound buttons, topic dialogs and tone
 * popups, the quiz set grid, a full quiz with scoring and replay, the hint and exit dialogs, and
 * the letter list. Sound pools are shadowed, so the tests mark resources as loaded and then ask
 * which ones were played. Dialogs are reached through ShadowDialog.getLatestDialog, and the click
 * helper chains presses across dialogs that open one another.
 */
package com.luvlingua.luvlingualanguages;

import static com.luvlingua.luvlingualanguages.MainActivityTest.idle;
import static com.luvlingua.luvlingualanguages.MainActivityTest.loadSounds;
import static com.luvlingua.luvlingualanguages.MainActivityTest.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class AlphabetTest {
    /**
     * Presses the view with this id inside the dialog and returns the newest dialog. When the
     * press opens a second dialog, the result can be clicked again, as in the double Yes for topic
     * 8.
     */
    static Dialog click(Dialog d, int id) {
        d.findViewById(id).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void menuSoundsDialogsAndTonePopups() {
        VCAlphabetMenu menu = open(VCAlphabetMenu.class);
        ShadowSoundPool pool = shadowOf(menu.soundPool);
        menu.findViewById(R.id.bFirst).performClick();
        // Before its sound has loaded, the button plays nothing.
        assertFalse(pool.wasResourcePlayed(R.raw.s_high));
        pool.notifyResourceLoaded(R.raw.s_high, true);
        pool.notifyResourceLoaded(R.raw.s_low, true);
        menu.findViewById(R.id.bFirst).performClick();
        menu.findViewById(R.id.bSecond).performClick();
        assertTrue(pool.wasResourcePlayed(R.raw.s_high) && pool.wasResourcePlayed(R.raw.s_low));
        ViewGroup topics = menu.findViewById(R.id.lInfo);
        // Children 5 through 10 of lInfo are the six topic rows; each opens menu.dialog, and No
        // closes it.
        for (int i = 0; i < 6; i++) {
            topics.getChildAt(5 + i).performClick();
            assertTrue(menu.dialog.isShowing());
            click(menu.dialog, R.id.bNo);
            assertFalse(menu.dialog.isShowing());
        }
        // Topic 5's Yes closes the first dialog and opens secondDialog instead of starting a
        // screen.
        topics.getChildAt(5).performClick();
        click(menu.dialog, R.id.bYes);
        assertFalse(menu.dialog.isShowing());
        click(menu.secondDialog, R.id.bNo);
        assertFalse(menu.secondDialog.isShowing());
        // Topic 8 needs Yes in two dialogs in a row before the quiz menu starts; topic 10 below
        // needs only one.
        topics.getChildAt(8).performClick();
        click(click(menu.dialog, R.id.bYes), R.id.bYes);
        assertEquals(VCAlphabetQuizMenu.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        topics.getChildAt(10).performClick();
        click(menu.dialog, R.id.bYes);
        assertFalse(menu.dialog.isShowing());
        assertEquals(VCAlphabetQuizMenu.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Parallel arrays: i = 0 is the Thai popup, expected to mention "five tones" in tAlphabet
        // and play s_high; i = 1 is the Vietnamese one, tAlphabet2 and v_tonesall.
        int[] tones = {R.id.bThai, R.id.bViet};
        int[] sounds = {R.raw.s_high, R.raw.v_tonesall}, texts = {R.id.tAlphabet, R.id.tAlphabet2};
        String[] words = {"five tones", "ngang"};
        for (int i = 0; i < 2; i++) {
            // Clears the record so the check below sees only the sound from this popup's speak
            // button.
            pool.clearPlayed();
            menu.findViewById(tones[i]).performClick();
            Dialog popup = ShadowDialog.getLatestDialog();
            assertTrue(popup.isShowing() && popup == menu.dialog);
            assertTrue(((TextView) popup.findViewById(texts[i])).getText().toString().contains(words[i]));
            click(popup, R.id.bSpeak);
            assertTrue(pool.wasResourcePlayed(sounds[i]));
            click(popup, R.id.iExit);
            assertFalse(popup.isShowing());
        }
        menu.findViewById(R.id.bBack).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void quizMenuOpensChosenSet() {
        VCAlphabetMenu menu = Robolectric.buildActivity(VCAlphabetMenu.class).setup().get();
        ((ViewGroup) menu.findViewById(R.id.lInfo)).getChildAt(10).performClick();
        // The quiz menu is built from the intent the menu started, so it receives the extras the
        // menu wrote.
        VCAlphabetQuizMenu sets = Robolectric.buildActivity(VCAlphabetQuizMenu.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // Two sets are offered, and the set number sent is the position plus one: clicking
        // position 1 ("か - こ") sends set_no 2.
        assertEquals(2, sets.setGrid.getAdapter().getCount());
        View cell = sets.setGrid.getAdapter().getView(1, null, sets.setGrid);
        assertEquals("か - こ", ((TextView) cell.findViewById(R.id.tSetName)).getText().toString());
        sets.setGrid.performItemClick(cell, 1, 1);
        assertEquals(2, shadowOf(sets).getNextStartedActivity().getIntExtra("set_no", 0));
    }

    @Test
    public void quizPlayedToEndScoresAndReplays() {
        VCAlphabetQuiz quiz = Robolectric.buildActivity(VCAlphabetQuiz.class).setup().get();
        // The opening popup closes by itself after 2000 ms; play stays disabled until the sounds
        // load.
        assertTrue(quiz.popupDialog.isShowing());
        idle(2000);
        assertFalse(quiz.popupDialog.isShowing());
        assertFalse(quiz.playButton.isEnabled());
        loadSounds(quiz.soundPool);
        assertTrue(quiz.playButton.isEnabled() && quiz.nextButton.isEnabled());
        quiz.playButton.performClick();
        // Questions come in order あいうえお. The first three are answered with the hint matching the
        // letter's "r" entry and the last two with a hint that does not match, giving 3 of 5
        // right.
        for (int q = 0; q < 5; q++) {
            assertEquals("あいうえお".substring(q, q + 1), quiz.letterView.getText().toString());
            boolean right = q < 3;
            for (TextView hint : quiz.hints()) if (hint.getText().toString().equals(quiz.letters.get(q).get("r")) == right) { hint.performClick(); break; }
            assertEquals(View.VISIBLE, (right ? quiz.correctMark : quiz.wrongMark).getVisibility());
            // The right or wrong mark shows until 1000 ms have passed, then hides together with
            // topHint.
            idle(1000);
            assertEquals(View.GONE, (right ? quiz.correctMark : quiz.wrongMark).getVisibility());
            assertEquals(View.GONE, quiz.topHint.getVisibility());
            quiz.nextButton.performClick();
            // A wrong answer opens infoDialog, which must be closed before the next question
            // shows.
            if (!right) click(quiz.infoDialog, R.id.bYes);
        }
        Dialog end = ShadowDialog.getLatestDialog();
        assertTrue(end == quiz.endDialog && end.isShowing());
        // 3 right of 5 shows as 60%, and this score is expected to earn the gold cup prize and the
        // s_high sound.
        assertEquals("60%", ((TextView) end.findViewById(R.id.tScoreAQE)).getText().toString());
        assertEquals("a_prize_goldcup", quiz.prizeImage);
        assertTrue(shadowOf(quiz.soundPool).wasResourcePlayed(R.raw.s_high));
        assertEquals(R.drawable.a_bunnysml, shadowOf(((android.widget.ImageView) end.findViewById(R.id.iDisplayAQE)).getDrawable()).getCreatedFromResId());
        click(end, R.id.bReplayAQE);
        assertFalse(end.isShowing());
        // Replay restarts from the first letter.
        assertEquals("あ", quiz.letterView.getText().toString());
        for (int q = 0; q < 5; q++) {
            // Always picks the first hint, so whether the info dialog needs closing depends on
            // wasWrong.
            quiz.hints()[0].performClick();
            quiz.nextButton.performClick();
            if (quiz.wasWrong) click(quiz.infoDialog, R.id.bYes);
        }
        click(quiz.endDialog, R.id.bMenuAQE);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void hintStartsQuizLateSoundsEnableNextAndExitDialog() {
        VCAlphabetQuiz quiz = Robolectric.buildActivity(VCAlphabetQuiz.class).setup().get();
        quiz.findViewById(R.id.bHint).performClick();
        click(quiz.hintDialog, R.id.bYes);
        assertFalse(quiz.hintDialog.isShowing());
        // Accepting the hint dialog starts the quiz in mode 0.
        assertEquals(0, quiz.quizMode);
        quiz.hints()[0].performClick();
        // Next stays disabled after an answer until the sounds load, and becomes enabled once they
        // do.
        assertFalse(quiz.nextButton.isEnabled());
        loadSounds(quiz.soundPool);
        assertTrue(quiz.nextButton.isEnabled());
        quiz.onBackPressed();
        // No in the exit dialog keeps the quiz open; Yes below finishes it.
        click(quiz.exitDialog, R.id.bNo);
        assertFalse(quiz.exitDialog.isShowing() || quiz.isFinishing());
        quiz.onBackPressed();
        click(quiz.exitDialog, R.id.bYes);
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void letterListShowsEveryLetter() {
        VCAlphabetMenuZH list = open(VCAlphabetMenuZH.class);
        ListView view = list.findViewById(R.id.lAlphabet);
        // The list has ten letters, and row 5 shows the kana, three spaces and its reading.
        assertEquals(10, view.getAdapter().getCount());
        TextView row = view.getAdapter().getView(5, null, view).findViewById(R.id.textView1);
        assertEquals("か   ka", row.getText().toString());
    }
}
