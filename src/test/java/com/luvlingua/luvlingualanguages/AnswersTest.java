/*
 * Checks the answer review screens fed by the write quiz, the course, the target game and the
 * grammar quiz. Each test fills the quiz's three parallel lists from a data string and runs the
 * quiz's own finishing step. It then builds the started screen from that intent, so the review
 * sees exactly the extras the quiz wrote. Rows come from the list adapter and are checked by mark
 * icon, text and visibility. Retry and back are checked against the paid state that store sets,
 * which resetStore clears after each test.
 */
package com.luvlingua.luvlingualanguages;

import static com.luvlingua.luvlingualanguages.MainActivityTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.quiz.CourseActionRunnable;
import app.quiz.QuizGrammarRunnable;
import app.quiz.TargetGameRunnable;
import app.quiz.WriteQuizAction;
import app.quiz.rows.AnswerRowAdapter;

@RunWith(RobolectricTestRunner.class)
public class AnswersTest {
    @After
    public void resetStore() {
        MainActivityTest.resetStore();
    }

    /**
     * Three groups split by ";": questions, correct answers, given answers. Positions 0 and 2
     * match (inu/inu, mizu/mizu) and 1 and 3 do not (neko/inu, hon/yama).
     */
    static final String TEXT = "dog,cat,water,book;inu,neko,mizu,hon;inu,inu,mizu,yama";
    /**
     * Same right/wrong pattern as TEXT, with picture names as the answers.
     */
    static final String PICTURES = "dog,cat,fish,car;p_dog,p_cat,p_fish,p_car;p_dog,p_dog,p_fish,p_fish";

    /** Fills a quiz's question, correct and given answer lists (two right, two wrong). */
    @SafeVarargs
    static void fill(String data, ArrayList<String>... lists) {
        // Group n fills lists[n]; the data needs three ";" groups and at least three lists must be
        // passed, or indexing throws.
        for (int n = 0; n < 3; n++) {
            lists[n].clear();
            lists[n].addAll(Arrays.asList(data.split(";")[n].split(",")));
        }
    }

    /** Runs the sender's own step and opens the screen it starts with the extras it wrote. */
    static <T extends Activity> T sent(Class<T> screen, Activity from, Runnable step) {
        // The quiz's step must start exactly the expected screen; the test fails on any other
        // component.
        step.run();
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    static VCAnswers fromWriteQuiz(String data) {
        VCWriteQuiz q = Robolectric.buildActivity(VCWriteQuiz.class).setup().get();
        fill(data, q.allQuestions, q.allCorrects, q.allAnswers);
        return sent(VCAnswers.class, q, new WriteQuizAction(q, 9));
    }

    static VCAnswers fromCourse(int level) {
        Intent i = new Intent().putExtra("levelno", level);
        VCCourseV1 c = Robolectric.buildActivity(VCCourseV1.class, i).setup().get();
        fill(PICTURES, c.allQuestions, c.allCorrects, c.allAnswers);
        return sent(VCAnswers.class, c, new CourseActionRunnable(c, 7));
    }

    static View row(Activity a, int pos) {
        ListView list = a.findViewById(R.id.lvAnswers);
        // Every data set has four entries, so every review here must list four rows.
        assertEquals(4, list.getAdapter().getCount());
        return list.getAdapter().getView(pos, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static int shown(View row, int id) {
        return row.findViewById(id).getVisibility();
    }

    static int mark(View row, int id) {
        // Identifies a row's mark by the drawable resource its background was created from.
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    static String next(Activity a) {
        // Reads the component of the next started activity; the shadow removes that intent, so a
        // second call sees the following start.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void writeQuizListsAnswersAndRetriesSameLevel() {
        VCAnswers a = fromWriteQuiz(TEXT);
        for (int n = 0; n < 4; n++) {
            View r = row(a, n);
            boolean right = n % 2 == 0;
            assertEquals(right ? R.drawable.a_icon_correct : R.drawable.a_icon_wrong, mark(r, R.id.iUAnswer));
            // n % 2 picks the group and n / 2 the item, so rows 0 to 3 expect inu, inu, mizu,
            // yama, the given answers in order.
            assertEquals("inu,mizu;inu,yama".split(";")[n % 2].split(",")[n / 2], text(r, R.id.tUAnswer));
            // The correct answer is shown only on wrong rows, e.g. "hon" on row 3.
            assertEquals(right ? View.GONE : View.VISIBLE, shown(r, R.id.tCAnswer));
        }
        assertEquals("hon", text(row(a, 3), R.id.tCAnswer));
        a.findViewById(R.id.bRetry).performClick();
        Intent retry = shadowOf(a).getNextStartedActivity();
        assertEquals(VCWriteQuiz.class.getName(), retry.getComponent().getClassName());
        // The write quiz was opened without extras, and retry reopens it at level 1.
        assertEquals(1, Robolectric.buildActivity(VCWriteQuiz.class, retry).setup().get().level);
        assertTrue(a.isFinishing());
    }

    /** Picture answers, a picture question, a word with a picture: each has its row layout. */
    @Test
    public void rowTypeFollowsWhatTheQuizSent() {
        // The row layout follows the data: picture answers give adapter type 3, picture questions
        // type 4, and words with a picture type 5.
        String[] runs = {PICTURES, "p_dog,p_cat,p_fish,p_car;inu,neko,sakana,kuruma;inu,inu,sakana,hon",
                "inu,neko,sakana,kuruma;dog,cat,fish,car;dog,dog,fish,book"};
        for (int t = 0; t < 3; t++) {
            VCAnswers a = fromWriteQuiz(runs[t]);
            assertEquals(3 + t, ((AnswerRowAdapter) ((ListView) a.findViewById(R.id.lvAnswers)).getAdapter()).type);
            assertEquals(R.drawable.a_icon_wrong, mark(row(a, 1), R.id.iUAnswer));
        }
    }

    @Test
    public void courseRetryOnLevelTwoNeedsUpgrade() {
        VCAnswers a = fromCourse(2);
        // On a course review, only wrong rows show the second image, so row 1 shows it and row 0
        // hides it.
        assertEquals(View.GONE, shown(row(a, 0), R.id.iAnswer2));
        assertEquals(View.VISIBLE, shown(row(a, 1), R.id.iAnswer2));
        // Unpaid, level 2's retry and back both lead to VCUpgrade.
        a.findViewById(R.id.bRetry).performClick();
        assertEquals(VCUpgrade.class.getName(), next(a));
        a.findViewById(R.id.bBack).performClick();
        assertEquals(VCUpgrade.class.getName(), next(a));
        // After the store reports paid, the main screen is built before the course is reopened;
        // only then does retry start VCCourseV1 again at level 2.
        store(true);
        Robolectric.buildActivity(VCMainActivity.class).setup();
        a = fromCourse(2);
        a.findViewById(R.id.bRetry).performClick();
        Intent retry = shadowOf(a).getNextStartedActivity();
        assertEquals(VCCourseV1.class.getName(), retry.getComponent().getClassName());
        assertEquals(2, Robolectric.buildActivity(VCCourseV1.class, retry).setup().get().firstExtraValue);
    }

    @Test
    public void infoAndRateDialogs() {
        VCAnswers a = fromWriteQuiz(TEXT);
        a.findViewById(R.id.bInfo).performClick();
        assertTrue(a.infoDialog.isShowing());
        a.infoDialog.findViewById(R.id.bOk).performClick();
        assertFalse(a.infoDialog.isShowing());
        a.findViewById(R.id.bRate).performClick();
        a.rateDialog.findViewById(R.id.bLater).performClick();
        assertFalse(a.rateDialog.isShowing());
        a.findViewById(R.id.bRate).performClick();
        a.rateDialog.findViewById(R.id.bRateNow).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // Rate now opens the store page for this app's own package and closes the dialog.
        assertEquals("market://details?id=" + a.getPackageName(), view.getDataString());
        assertFalse(a.rateDialog.isShowing());
    }

    @Test
    public void targetGameRowsByKind() {
        VCTargetGame g = Robolectric.buildActivity(VCTargetGame.class).setup().get();
        // Rows 0 and 1 are picture answers (right, then wrong) and rows 2 and 3 are text answers
        // (right, then wrong with yama given and hon correct).
        fill("dog,cat,water,book;p_dog,p_cat,mizu,hon;p_dog,p_dog,mizu,yama", g.allQuestions, g.allCorrects, g.allAnswers);
        // The target game reports to VCAnswersV3, not VCAnswers.
        VCAnswersV3 a = sent(VCAnswersV3.class, g, new TargetGameRunnable(g, 4));
        assertEquals(R.drawable.a_icon_correct, mark(row(a, 0), R.id.iconA1));
        assertEquals(View.GONE, shown(row(a, 0), R.id.iAnswer2));
        assertEquals(R.drawable.a_icon_wrong, mark(row(a, 1), R.id.iconA1));
        assertEquals(View.VISIBLE, shown(row(a, 1), R.id.iAnswer2));
        assertEquals("mizu", text(row(a, 2), R.id.tAnswer3));
        assertEquals(View.GONE, shown(row(a, 2), R.id.tAnswer4));
        assertEquals("yama", text(row(a, 3), R.id.tAnswer3));
        assertEquals("hon", text(row(a, 3), R.id.tAnswer4));
    }

    @Test
    public void grammarQuizRows() {
        XQuizGrammar q = Robolectric.buildActivity(XQuizGrammar.class).setup().get();
        // Grammar questions keep their blank; even rows are right, and odd rows show the correct
        // particle beside the given one, e.g. ni given and o correct on row 3.
        fill("watashi __ gakusei,kore __ hon,a,b;wa,wa,ga,o;wa,ga,ga,ni", q.allQuestions, q.allCorrects, q.allAnswers);
        XGrammarAnswers a = sent(XGrammarAnswers.class, q, new QuizGrammarRunnable(q, 2));
        assertEquals("kore __ hon", text(row(a, 1), R.id.tQuestion));
        for (int n = 0; n < 4; n++) {
            assertEquals(n % 2 == 0 ? R.drawable.a_icon_correct : R.drawable.a_icon_wrong, mark(row(a, n), R.id.iUAnswer));
            assertEquals(n % 2 == 0 ? View.GONE : View.VISIBLE, shown(row(a, n), R.id.tCAnswer));
        }
        assertEquals("ni", text(row(a, 3), R.id.tUAnswer));
        assertEquals("o", text(row(a, 3), R.id.tCAnswer));
    }
}
