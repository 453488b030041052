/*
 * Tests for the grammar menus, the locked-item billing path, row masking for free users, and the
 * quiz screens' answer popups and fades. play answers a whole set with a fixed pattern of wrong
 * picks and returns the expected percentage. answers checks the intent a finished quiz sends and
 * builds XGrammarAnswers from it. stayThenLeave covers both exit-dialog buttons. GrammarEnTest
 * also uses these helpers. Tests that change the store are cleaned up by the @After method.
 */
package com.luvlingua.luvlingualanguages;

import static com.luvlingua.luvlingualanguages.MainActivityTest.idle;
import static com.luvlingua.luvlingualanguages.MainActivityTest.loadSounds;
import static com.luvlingua.luvlingualanguages.MainActivityTest.next;
import static com.luvlingua.luvlingualanguages.MainActivityTest.open;
import static com.luvlingua.luvlingualanguages.MainActivityTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.quiz.GrammarQuizScreen;
import app.quiz.QuizQuestion;

@RunWith(RobolectricTestRunner.class)
public class GrammarTest {
    @After
    public void resetStore() {
        // The Purchases shared instance outlives a single test, so its offerings and customer info
        // are replaced after each one.
        MainActivityTest.resetStore();
    }

    /** Answers the whole set, wrong on every third question from the first (pressing OK where a dialog asks); gives the score due. */
    static int play(GrammarQuizScreen quiz, boolean ok) {
        // The size is read once, and the current question is taken from quiz.index on each pass
        // because the quiz advances itself after each answer.
        int size = quiz.questions.size(), wrong = 0;
        for (int n = 0; n < size; n++) {
            QuizQuestion q = (QuizQuestion) quiz.questions.get(quiz.index);
            // On n = 0, 3, 6 and so on, the pick is the next choice after the right one, wrapping
            // around, so it is wrong whenever there are at least two choices. For example,
            // answerIndex 3 of 4 choices picks 0.
            int pick = n % 3 == 0 ? (q.answerIndex + 1) % q.choices.size() : q.answerIndex;
            if (pick != q.answerIndex) wrong++;
            quiz.answerButtons.get(pick).performClick();
            // Two seconds covers the popup and transition timers before the next question is read.
            idle(2000);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // OK is pressed only when the latest dialog is showing and has that button, because
            // correct answers may show no such dialog.
            if (ok && dialog != null && dialog.isShowing() && dialog.findViewById(R.id.bOk) != null) dialog.findViewById(R.id.bOk).performClick();
        }
        // Integer division truncates. For example, 9 questions with 3 wrong give 6 * 100 / 9 = 66.
        return (size - wrong) * 100 / size;
    }

    /** The quiz opened XGrammarAnswers with its records and the score, and that screen lists them. */
    static Intent answers(GrammarQuizScreen quiz, int score) {
        Intent intent = shadowOf(quiz).getNextStartedActivity();
        assertTrue(quiz.isFinishing());
        ArrayList<String> given = intent.getStringArrayListExtra("all_answers"), right = intent.getStringArrayListExtra("all_corrects");
        assertEquals(score, intent.getIntExtra("score", -1));
        // The first question is always answered wrong and the second always right, so the recorded
        // lists must differ at index 0 and agree at index 1.
        assertFalse(given.get(0).equals(right.get(0)));
        assertEquals(given.get(1), right.get(1));
        XGrammarAnswers screen = Robolectric.buildActivity(XGrammarAnswers.class, intent).setup().get();
        assertEquals(quiz.questions.size(), screen.answerList.size());
        assertEquals("Score: " + score, ((TextView) screen.findViewById(R.id.tScore)).getText().toString());
        return intent;
    }

    /** Back opens the exit dialog: Stay keeps the quiz, Leave finishes it. */
    static void stayThenLeave(Activity quiz, Dialog exit) {
        quiz.onBackPressed();
        exit.findViewById(R.id.bStay).performClick();
        assertFalse(exit.isShowing() || quiz.isFinishing());
        quiz.onBackPressed();
        exit.findViewById(R.id.bLeave).performClick();
        assertTrue(quiz.isFinishing());
    }

    static void clickChild(ExpandableListView list, int group, int child) {
        list.expandGroup(group);
        // Expanding the group first gives the child a flat list position. The click passes no
        // view, and the test relies only on the list's item-click path.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    @Test
    public void menuOpensASetOfEachGroupAndItsQuizEndsOnTheAnswers() {
        XMenuGrammarX menu = open(XMenuGrammarX.class);
        ExpandableListView list = menu.findViewById(R.id.lvGrammar);
        clickChild(list, 0, 2);
        XQuizGrammar quiz = next(menu, XQuizGrammar.class);
        // Child 2 of the first group opens set number 2, which holds 9 questions.
        assertEquals(2, quiz.setNumber);
        assertEquals(9, quiz.questions.size());
        loadSounds(quiz.soundPool);
        assertTrue(quiz.soundsLoaded);
        answers(quiz, play(quiz, true));
        assertTrue(shadowOf(quiz.soundPool).wasResourcePlayed(R.raw.s_wrong));

        clickChild(list, 1, 1);
        // A child of the second group opens the Japanese grammar quiz instead.
        XQuizGrammarJA ja = next(menu, XQuizGrammarJA.class);
        assertEquals("ja_grammar", ja.grammarType);
        assertEquals(1, ja.setNumber);
        answers(ja, play(ja, true));
    }

    @Test
    public void lockedChildAsksBillingAndOpeningsStopAtSix() {
        // The menu is built directly, not through the launcher, so it starts without the
        // launcher's setup.
        XMenuGrammarX menu = Robolectric.buildActivity(XMenuGrammarX.class).setup().get();
        ExpandableListView list = menu.findViewById(R.id.lvGrammar);
        // Child 8 is locked for a free user: with a network it starts VCUpgrade, and with no
        // active network it shows a toast and starts nothing.
        clickChild(list, 0, 8);
        assertEquals(VCUpgrade.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        ConnectivityManager cm = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        clickChild(list, 0, 8);
        assertEquals(menu.getString(R.string.is_con_int_en), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
        // Six openings alternate between child 0 of group 0 and child 1 of group 1, and each one
        // starts a screen. The seventh starts nothing, and the preference counter stands at 6.
        for (int n = 0; n < 6; n++) {
            clickChild(list, n % 2, n % 2);
            assertTrue(shadowOf(menu).getNextStartedActivity() != null);
        }
        clickChild(list, 0, 0);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(6, menu.getSharedPreferences("prefs_string", Context.MODE_PRIVATE).getInt("CHECK_COUNT_G", 0));
    }

    static String row(Activity screen, int list, int position) {
        ListView view = screen.findViewById(list);
        // The adapter's view is built directly for the position, so rows beyond the visible area
        // can be read without scrolling.
        return ((TextView) view.getAdapter().getView(position, null, view).findViewById(R.id.text)).getText().toString();
    }

    @Test
    public void nounsAndOtherMaskLaterRowsUntilPremium() {
        for (boolean premium : new boolean[] {false, true}) {
            // The loop runs the free case and then the paid case in one test, and the @After reset
            // clears the changed entitlement.
            store(premium);
            XMenuGrammarNouns nouns = open(XMenuGrammarNouns.class);
            assertEquals("犬は  inu wa", row(nouns, R.id.lvGrammar, 0));
            // Row 54 is masked as "?????" unless the user has paid, while row 0 is always
            // readable.
            assertEquals(premium ? "車と  kuruma to" : "?????", row(nouns, R.id.lvGrammar, 54));
            // The nouns list is never masked.
            assertEquals("車  kuruma  car", row(nouns, R.id.lvNouns, 7));
            XMenuGrammarOther other = open(XMenuGrammarOther.class);
            assertEquals("わたしはがくせいです。", row(other, R.id.lvGrammar, 0));
            assertEquals(premium ? "のむ → のんだ（た）" : "?????", row(other, R.id.lvGrammar, 41));
        }
    }

    @Test
    public void quizGrammarPopupClosesAndExitDialogStaysOrLeaves() {
        XQuizGrammar quiz = Robolectric.buildActivity(XQuizGrammar.class).setup().get();
        QuizQuestion q = (QuizQuestion) quiz.questions.get(0);
        // A correct answer shows a popup that closes within 750 ms with no message dialog, and the
        // title moves on to question 2.
        quiz.answerButtons.get(q.answerIndex).performClick();
        assertTrue(quiz.popupDialog.isShowing());
        idle(750);
        assertFalse(quiz.popupDialog.isShowing());
        idle(100);
        assertFalse(quiz.messageDialog.isShowing());
        assertEquals(1, quiz.index);
        assertEquals("Set 1 · 2 / 9", ((TextView) quiz.findViewById(R.id.tTitle)).getText().toString());
        q = (QuizQuestion) quiz.questions.get(1);
        // 1 - answerIndex % 2 is always a different index: 0 and 2 map to 1, and 1 and 3 map to 0.
        quiz.answerButtons.get(1 - q.answerIndex % 2).performClick();
        // A wrong answer brings up a message dialog with the right answer, and the title advances
        // only after OK is pressed.
        idle(850);
        assertTrue(quiz.messageDialog.isShowing());
        assertEquals("The answer is: " + q.item.answer, ((TextView) quiz.messageDialog.findViewById(R.id.tMessage)).getText().toString());
        quiz.messageDialog.findViewById(R.id.bOk).performClick();
        assertFalse(quiz.messageDialog.isShowing());
        assertEquals("Set 1 · 3 / 9", ((TextView) quiz.findViewById(R.id.tTitle)).getText().toString());
        stayThenLeave(quiz, quiz.exitDialog);
    }

    @Test
    public void jaQuizHidesItsViewsAsTheyFadeAndShowsThemForTheNext() {
        XQuizGrammarJA ja = Robolectric.buildActivity(XQuizGrammarJA.class).setup().get();
        // Right after the click only the overlay is visible over the screen. At 950 ms every
        // panel, the title, the banner and the overlay are gone, and 100 ms later the views return
        // with the overlay hidden and the alpha reset to 1.
        ja.answerButtons.get(0).performClick();
        assertEquals(View.VISIBLE, ja.overlayView.getVisibility());
        idle(950);
        for (View view : new View[] {ja.upperPanel, ja.lowerPanel, ja.titleView, ja.bannerView, ja.leftPanel, ja.rightPanel, ja.overlayView})
            assertEquals(View.GONE, view.getVisibility());
        idle(100);
        assertEquals(View.VISIBLE, ja.upperPanel.getVisibility());
        assertEquals(View.GONE, ja.overlayView.getVisibility());
        assertEquals(1f, ja.leftPanel.getAlpha(), 0f);
    }
}
