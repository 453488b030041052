/*
 * Tests open the English grammar quiz screens directly with the extras the menu would send, play
 * them with GrammarTest's helpers, and check how each one ends. start() builds the intent with set
 * 0 and the grammar type and sets up the activity. A quiz finishes once it hands off to the
 * answers screen, so the tests build a fresh instance before they check replay or the exit dialog.
 */
package com.luvlingua.luvlingualanguages;

import static com.luvlingua.luvlingualanguages.GrammarTest.answers;
import static com.luvlingua.luvlingualanguages.GrammarTest.play;
import static com.luvlingua.luvlingualanguages.GrammarTest.stayThenLeave;
import static com.luvlingua.luvlingualanguages.MainActivityTest.idle;
import static com.luvlingua.luvlingualanguages.MainActivityTest.loadSounds;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The quizzes that GrammarMenuClickListener opens for "en", each with the menu's extras. */
@RunWith(RobolectricTestRunner.class)
public class GrammarEnTest {
    static <T extends Activity> T start(Class<T> screen, String type) {
        // Set 0 is the first set, which the phrase quiz title shows as "Set 1".
        Intent intent = new Intent().putExtra("set_no", 0).putExtra("GRAMMAR_TYPE", type);
        // The component uses the application package, which differs from the Java package of the
        // screen classes.
        return Robolectric.buildActivity(screen, intent.setClassName("com.silvermoonapps.learnjapaneselanguageguide", screen.getName())).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void adjectivesShowTheScoreThenLeaveOrOpenTheAnswers() {
        XQuizGrammarAdj adj = start(XQuizGrammarAdj.class, "adjectives");
        loadSounds(adj.soundPool);
        assertTrue(adj.soundsReady);
        // Passing true presses OK on any dialog that asks for it after an answer.
        int score = play(adj, true);
        assertFalse(adj.resultDialog.isShowing());
        // After the last answer the question view shows the score and the answer buttons are
        // hidden.
        assertEquals("Score: " + score + "%", text(adj, R.id.tQuestion));
        assertEquals(View.GONE, adj.answerButtons.get(0).getVisibility());
        adj.findViewById(R.id.bAnswers).performClick();
        answers(adj, score);

        // The earlier instance has finished, so a new one is needed for the exit dialog.
        adj = start(XQuizGrammarAdj.class, "adjectives");
        stayThenLeave(adj, adj.exitDialog);
    }

    @Test
    public void verbsHideTheirPanelsAsTheyFadeForEachType() {
        for (String type : new String[] {"simp_pres", "simp_past", "pres_cont"}) {
            XQuizGrammarVerbs verbs = start(XQuizGrammarVerbs.class, type);
            assertEquals(type, verbs.grammarType);
            loadSounds(verbs.soundPool);
            assertTrue(verbs.soundsReady);
            verbs.answerButtons.get(0).performClick();
            // At 950 ms the overlay and all three panels are hidden mid-transition. About 100 ms
            // later the third panel is visible again.
            idle(950);
            for (View view : new View[] {verbs.overlay, verbs.firstPanel, verbs.secondPanel, verbs.thirdPanel})
                assertEquals(View.GONE, view.getVisibility());
            idle(100);
            assertEquals(View.VISIBLE, verbs.thirdPanel.getVisibility());
            // A fresh instance starts the set again from the first question for the full
            // play-through.
            verbs = start(XQuizGrammarVerbs.class, type);
            answers(verbs, play(verbs, true));
        }
    }

    @Test
    public void phrasalVerbsEndDialogReplaysAndExitDialogLeavesOrStays() {
        XQuizGrammarPVerbs verbs = start(XQuizGrammarPVerbs.class, "phrasal_verbs");
        // Passing false leaves the end dialog up so the next lines can check it.
        int score = play(verbs, false);
        assertTrue(verbs.endDialog.isShowing());
        assertEquals("Score: " + score + "%", ((TextView) verbs.endDialog.findViewById(R.id.tMessage)).getText().toString());
        verbs.endDialog.findViewById(R.id.bOk).performClick();
        assertFalse(verbs.endDialog.isShowing());
        // The zero sum shows that OK reset the index, the score and the recorded answers for a
        // replay.
        assertEquals(0, verbs.index + verbs.score + verbs.allAnswers.size());
        assertTrue(verbs.answerButtons.get(0).isEnabled());
        stayThenLeave(verbs, verbs.exitDialog);
    }

    @Test
    public void phraseQuizStartsFromItsIntroAndEndsOnTheAnswers() {
        XQuizPhrase phrase = start(XQuizPhrase.class, "phrase_quiz");
        loadSounds(phrase.soundPool);
        assertTrue(phrase.soundsLoaded);
        // Idling lets the posted intro dialog appear before it is checked.
        idle(10);
        assertTrue(phrase.introDialog.isShowing());
        phrase.introDialog.findViewById(R.id.bOk).performClick();
        assertFalse(phrase.introDialog.isShowing());
        assertEquals("Set 1 · 1 / 4", text(phrase, R.id.tTitle));
        phrase.answerButtons.get(0).performClick();
        assertTrue(phrase.statusDialog.isShowing());
        // The status dialog after an answer closes by itself within 750 ms.
        idle(750);
        assertFalse(phrase.statusDialog.isShowing());
        phrase = start(XQuizPhrase.class, "phrase_quiz");
        idle(10);
        phrase.introDialog.findViewById(R.id.bOk).performClick();
        // answers() also returns the intent, so the grammar type and set number can be checked to
        // pass through to the answers screen.
        Intent intent = answers(phrase, play(phrase, false));
        assertEquals("phrase_quiz", intent.getStringExtra("GRAMMAR_TYPE"));
        assertEquals(0, intent.getIntExtra("set_no", -1));
        phrase = start(XQuizPhrase.class, "phrase_quiz");
        stayThenLeave(phrase, phrase.quitDialog);
    }
}
