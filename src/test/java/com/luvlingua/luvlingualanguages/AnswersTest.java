package com.luvlingua.luvlingualanguages;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.quiz.rows.AnswerRowAdapter;

@RunWith(RobolectricTestRunner.class)
public class AnswersTest {
    /** The three answer lists every sender puts (two right answers, two wrong), plus a level. */
    static Intent sent(Class<?> screen, String q, String c, String u, int level) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent i = new Intent(app, screen);
        i.putExtra(app.getString(R.string.all_questions), new ArrayList<>(Arrays.asList(q.split(","))));
        i.putExtra(app.getString(R.string.all_corrects), new ArrayList<>(Arrays.asList(c.split(","))));
        i.putExtra(app.getString(R.string.all_answers), new ArrayList<>(Arrays.asList(u.split(","))));
        i.putExtra(app.getString(R.string.levelno), level);
        i.putExtra(app.getString(R.string.setname), "set1");
        return i;
    }

    static <T extends Activity> T open(Class<T> screen, Intent i) {
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    static View row(Activity a, int pos) {
        ListView list = a.findViewById(R.id.lvAnswers);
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
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void writeQuizListsAnswersAndRetriesSameLevel() {
        VCAnswers a = open(VCAnswers.class, sent(VCAnswers.class, "dog,cat,water,book", "inu,neko,mizu,hon", "inu,inu,mizu,yama", 1));
        for (int n = 0; n < 4; n++) {
            View r = row(a, n);
            boolean right = n % 2 == 0;
            assertEquals(right ? R.drawable.a_icon_correct : R.drawable.a_icon_wrong, mark(r, R.id.iUAnswer));
            assertEquals(right ? "inu,mizu".split(",")[n / 2] : "inu,yama".split(",")[n / 2], text(r, R.id.tUAnswer));
            assertEquals(right ? View.GONE : View.VISIBLE, shown(r, R.id.tCAnswer));
        }
        assertEquals("hon", text(row(a, 3), R.id.tCAnswer));
        a.findViewById(R.id.bRetry).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VCWriteQuiz.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(a.levelKey, 0));
        assertEquals("set1", next.getStringExtra(a.dataKey));
        assertTrue(a.isFinishing());
    }

    /** The kind of the quiz's answers picks the row layout: pictures, a picture question, a word with a picture. */
    @Test
    public void rowTypeFollowsWhatTheQuizSent() {
        String[][] runs = {{"dog,cat,fish,car", "p_dog,p_cat,p_fish,p_car", "p_dog,p_dog,p_fish,p_fish"},
                {"p_dog,p_cat,p_fish,p_car", "inu,neko,sakana,kuruma", "inu,inu,sakana,hon"},
                {"inu,neko,sakana,kuruma", "dog,cat,fish,car", "dog,dog,fish,book"}};
        for (int t = 0; t < 3; t++) {
            VCAnswers a = open(VCAnswers.class, sent(VCAnswers.class, runs[t][0], runs[t][1], runs[t][2], 1));
            assertEquals(3 + t, ((AnswerRowAdapter) ((ListView) a.findViewById(R.id.lvAnswers)).getAdapter()).type);
            assertEquals(R.drawable.a_icon_wrong, mark(row(a, 1), R.id.iUAnswer));
        }
    }

    @Test
    public void courseRetryOnLevelTwoNeedsUpgrade() {
        Intent i = sent(VCAnswers.class, "dog,cat,fish,car", "p_dog,p_cat,p_fish,p_car", "p_dog,p_dog,p_fish,p_fish", 2);
        i.putExtra("key_qt", "course");
        VCAnswers a = open(VCAnswers.class, i);
        assertEquals(View.GONE, shown(row(a, 0), R.id.iAnswer2));
        assertEquals(R.drawable.a_icon_wrong, mark(row(a, 1), R.id.iconA1));
        assertEquals(View.VISIBLE, shown(row(a, 1), R.id.iAnswer2));
        a.findViewById(R.id.bRetry).performClick();
        assertEquals(VCUpgrade.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.bBack).performClick();
        assertEquals(VCUpgrade.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.isFinishing());
        VCMainActivity.setPremium(a, true);
        a = open(VCAnswers.class, i);
        a.findViewById(R.id.bRetry).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(VCCourseV1.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("levelno", 0));
    }

    @Test
    public void infoAndRateDialogs() {
        VCAnswers a = open(VCAnswers.class, sent(VCAnswers.class, "dog,cat,water,book", "inu,neko,mizu,hon", "inu,inu,mizu,yama", 1));
        a.findViewById(R.id.bInfo).performClick();
        assertTrue(a.infoDialog.isShowing());
        a.infoDialog.findViewById(R.id.bClose).performClick();
        assertFalse(a.infoDialog.isShowing());
        a.findViewById(R.id.bRate).performClick();
        a.rateDialog.findViewById(R.id.bLater).performClick();
        assertFalse(a.rateDialog.isShowing());
        a.findViewById(R.id.bRate).performClick();
        a.rateDialog.findViewById(R.id.bRateNow).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=" + a.getPackageName(), view.getDataString());
        assertFalse(a.rateDialog.isShowing());
    }

    @Test
    public void targetGameRowsByKind() {
        VCAnswersV3 a = open(VCAnswersV3.class, sent(VCAnswersV3.class, "dog,cat,water,book", "p_dog,p_cat,mizu,hon", "p_dog,p_dog,mizu,yama", 1));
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
        Intent i = sent(XGrammarAnswers.class, "watashi __ gakusei desu,kore __ hon desu,a,b", "wa,wa,ga,o", "wa,ga,ga,ni", 1);
        i.putExtra("GRAMMAR_TYPE", "course_phrases");
        XGrammarAnswers a = open(XGrammarAnswers.class, i);
        assertEquals("kore __ hon desu", text(row(a, 1), R.id.tQuestion));
        for (int n = 0; n < 4; n++) {
            assertEquals(n % 2 == 0 ? R.drawable.a_icon_correct : R.drawable.a_icon_wrong, mark(row(a, n), R.id.iUAnswer));
            assertEquals(n % 2 == 0 ? View.GONE : View.VISIBLE, shown(row(a, n), R.id.tCAnswer));
        }
        assertEquals("ni", text(row(a, 3), R.id.tUAnswer));
        assertEquals("o", text(row(a, 3), R.id.tCAnswer));
    }
}
