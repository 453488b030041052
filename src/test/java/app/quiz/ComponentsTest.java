/*
 * Robolectric tests that build views through the quiz adapters and check their texts, text sizes,
 * backgrounds and colours. They also check the pure helpers: the question and round builders, the
 * prize icon bands, and SortableWord ordering and parcelling. One plain Activity serves as the
 * context throughout. Backgrounds are compared by the resource id they were created from, which
 * Robolectric's shadow records.
 */
package app.quiz;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static com.silvermoonapps.learnjapaneselanguageguide.R.color.*;
import static com.silvermoonapps.learnjapaneselanguageguide.R.drawable.*;
import static com.silvermoonapps.learnjapaneselanguageguide.R.id.*;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Parcel;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {
    /**
     * JUnit 4 makes a new test instance for each test, so each test gets a freshly set-up
     * activity.
     */
    final Activity a = Robolectric.buildActivity(Activity.class).setup().get();

    static View v(BaseAdapter ad, int pos) { return ad.getView(pos, null, null); }
    /**
     * 0 stands for no background, so a missing background fails any comparison with a drawable id.
     */
    static int bg(View v, int id) { v = v.findViewById(id); return v.getBackground() == null ? 0 : shadowOf(v.getBackground()).getCreatedFromResId(); }
    static String text(View v, int id) { return ((TextView) v.findViewById(id)).getText().toString(); }
    static int size(View v, int id) { return (int) ((TextView) v.findViewById(id)).getTextSize(); }
    /**
     * Returns 0 when the view's ColorDrawable holds exactly the colour resource. A background of
     * any other type throws ClassCastException.
     */
    int color(View v, int c) { return ((ColorDrawable) v.getBackground()).getColor() - a.getColor(c); }

    /**
     * n items named Set0, Set1 and so on, all sharing one percent string and the same icon, label
     * and key drawables.
     */
    static ArrayList prizes(int n, String pct) {
        ArrayList l = new ArrayList();
        for (int i = 0; i < n; i++) {
            PrizeItem p = new PrizeItem();
            p.grammarName = p.tag = "Set" + i; p.percent = pct; p.iconName = "a_prize_goldcup"; p.label = "a_circle_o"; p.key = "p_cat";
            l.add(p);
        }
        return l;
    }

    /**
     * Arguments pair up as key and value; an odd count throws on reading past the last key.
     */
    static HashMap map(String... kv) {
        HashMap m = new HashMap();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test public void grammarRows() {
        // Two names but only one score; row 1 is still built and shows its title.
        ArrayList items = PrizeItem.buildItems(new String[]{"Particles", "Verbs"}, new ArrayList(List.of("80")));
        View row = v(new ListRowAdapter(0, a, "en", items, false, true), 0);
        // The stored score is 80, and the row shows 80%.
        assertEquals("Particles 80%", text(row, tSetName) + " " + text(row, tScore));
        assertEquals(30, size(row, tScore));
        // A score of 80 gets gemgreen, which fits the Grammar band from 75 to 99 in
        // prizeIconBands.
        assertEquals(a_prize_gemgreen, bg(row, iCup));
        // With the th language and the last flag false, the title is read from tTitle.
        assertEquals("Verbs", text(v(new ListRowAdapter(0, a, "th", items, false, false), 1), tTitle));
    }

    @Test public void crownRangesByLanguage() {
        ArrayList items = prizes(64, "50%");
        // Each case is a language, a row that shows the crown unless done, and a row that always
        // shows the free icon. For ja, row 5 is crowned and row 4 is free. es appears twice: row
        // 12 is crowned and row 11 free, while row 61 is crowned and row 62 free.
        Object[][] cases = {{"ja", 5, 4}, {"en", 15, 14}, {"fr", 12, 11}, {"es", 61, 62}, {"es", 12, 11}, {"th", 6, 5}};
        for (Object[] c : cases) {
            // th and vi show the arrow in free rows; other languages show the gold cup from
            // prizes.
            int free = "th vi".contains((String) c[0]) ? a_icon_arrow : a_prize_goldcup;
            for (boolean done : new boolean[]{false, true}) {
                ListRowAdapter ad = new ListRowAdapter(0, a, (String) c[0], items, done, false);
                View row = v(ad, (Integer) c[1]);
                // The cup view's id comes from the holder the adapter kept for the row just built.
                int cup = ((GrammarRowHolder) ad.holder).cupIcon.getId();
                assertEquals(c[0] + "" + c[1], done ? free : a_crown, bg(row, cup));
                // The crowned row is passed back as convertView, so this also checks that a reused
                // row drops the crown.
                assertEquals(c[0] + "" + c[2], free, bg(ad.getView((Integer) c[2], row, null), cup));
            }
        }
    }

    @Test public void phraseRows() {
        ArrayList items = prizes(8, "70%");
        // Mode 1 is the phrase row layout, which also shows the label and key drawables.
        ListRowAdapter ad = new ListRowAdapter(1, a, "ja", items, false, false);
        View row = v(ad, 6);
        assertEquals("Set6 70%", text(row, tSetName) + " " + text(row, tScore));
        assertEquals(22, size(row, tSetName));
        assertEquals(a_circle_o, bg(row, rLayout));
        assertEquals(p_cat, bg(row, iIcon));
        assertEquals(a_prize_goldcup, bg(row, iCup));
        // For ja without done, row 7 of 8 is crowned while row 6 is not; with done, row 7 shows
        // the cup.
        assertEquals(a_crown, bg(ad.getView(7, row, null), iCup));
        assertEquals(a_prize_goldcup, bg(v(new ListRowAdapter(1, a, "ja", items, true, false), 7), iCup));
    }

    @Test public void courseCells() {
        // Row 25 of 30 checks the grey background, text size 20, and an icon width equal to the
        // first argument, 40.
        View row = v(new CourseCellAdapter(40, 1, 9, a, "Quiz", prizes(30, "55%"), false, false, true), 25);
        assertEquals(0, color(row, grey_75));
        assertEquals(20, size(row, tScore));
        assertEquals(40, row.findViewById(iIcon).getLayoutParams().width);
        assertEquals("Set25 55%", text(row, tSetName) + " " + text(row, tScore));
        assertEquals(a_prize_goldcup, bg(row, iPrize));
    }

    @Test public void lockedRangesByCategory() {
        ArrayList items = prizes(60, "55%");
        // Each pair is a category and its first locked row. The row before it shows the score; the
        // locked row shows a crown, a score of 0 and the locked circle. Category 1 keeps rows 0 to
        // 49 open. Category 2 locks from row 0, so the guard skips the row before.
        int[][] cases = {{0, 20}, {4, 20}, {6, 20}, {8, 20}, {1, 50}, {5, 24}, {2, 0}};
        for (int[] c : cases) {
            CourseCellAdapter ad = new CourseCellAdapter(40, 2, c[0], a, "SpeedQuiz", items, false, true, false);
            if (c[1] > 0) assertEquals("55%", text(v(ad, c[1] - 1), tScore));
            View shut = v(ad, c[1]);
            assertEquals("cat" + c[0], a_crown, bg(shut, iPrize));
            assertEquals("0", text(shut, tScore));
            assertEquals(a_circle_g_l_sel, bg(shut, iIcon));
        }
        // With the Quiz name and the second flag false, locked row 20 shows 0%, where the
        // SpeedQuiz adapter above showed a bare 0.
        assertEquals("0%", text(v(new CourseCellAdapter(40, 2, 0, a, "Quiz", items, false, false, false), 20), tScore));
        // With the fourth and fifth arguments true, row 59 is open, shows its cup and uses text
        // size 26.
        View open = v(new CourseCellAdapter(40, 2, 0, a, "Quiz", items, true, true, false), 59);
        assertEquals(a_prize_goldcup, bg(open, iPrize));
        assertEquals(26, size(open, tScore));
    }

    @Test public void stageCellsStarBandsAndLocks() {
        View cell = v(new StageCellAdapter(a, prizes(2, "75%"), 90, 1, false, false, 0, false), 1);
        assertEquals("Set1", text(cell, tSetName));
        assertEquals(20, size(cell, tSetName));
        assertEquals(0, color(cell, grey_6));
        assertEquals(30, cell.findViewById(iPrize).getLayoutParams().height);
        assertEquals(a_circle_o, bg(cell, iIcon));
        String[] pct = {"0%", "39%", "40%", "59%", "60%", "99%", "100%", "101%"};
        // stars[i] is the star count expected for pct[i]: none from 0 to 39, one from 40 to 59,
        // two from 60 to 99, three at exactly 100, and none again above 100.
        int[] stars = {0, 0, 1, 1, 2, 2, 3, 0}, ids = {a_easy_stars0, a_easy_stars1, a_easy_stars2, a_easy_stars3};
        for (int i = 0; i < pct.length; i++)
            assertEquals(pct[i], ids[stars[i]], bg(v(new StageCellAdapter(a, prizes(1, pct[i]), 90, 0, false, true, 0, true), 0), iPrize));
        ArrayList items = prizes(31, "100%");
        // With 3 as the seventh argument, row 30 is locked: it shows no stars and the locked
        // circle, although its score is 100%. With the fifth argument true and the seventh 0, it
        // shows three stars.
        View shut = v(new StageCellAdapter(a, items, 90, 0, false, false, 3, false), 30);
        assertEquals(ids[0], bg(shut, iPrize));
        assertEquals(a_circle_g_l_sel, bg(shut, iIcon));
        assertEquals(ids[3], bg(v(new StageCellAdapter(a, items, 90, 0, true, false, 0, false), 30), iPrize));
    }

    @Test public void wordListStrikesCheckedWords() {
        // "oken" is "neko" spelled backwards: another word, not a checked one.
        WordListAdapter ad = new WordListAdapter(a, new ArrayList(List.of(new SortableWord(1, 1, 0, "neko"), new SortableWord(1, 2, 0, "oken"))));
        // A new but equal SortableWord is added, so the check must go by equality rather than
        // identity.
        ad.checkedWords.add(new SortableWord(1, 1, 0, "neko"));
        View row = v(ad, 0);
        TextView on = row.findViewById(txt_word), off = v(ad, 1).findViewById(txt_word);
        assertEquals("neko oken", on.getText() + " " + off.getText());
        // 16 is Paint.STRIKE_THRU_TEXT_FLAG; a checked word is struck through and greyed.
        assertEquals(16, on.getPaintFlags() & 16);
        assertEquals(0xFF888888, on.getCurrentTextColor());
        assertEquals(0, off.getPaintFlags() & 16);
        // A checked row reused for an unchecked word shows it unchecked.
        ad.getView(1, row, null);
        assertEquals("oken", on.getText());
        assertEquals(0, on.getPaintFlags() & 16);
        assertEquals(a.getColor(grey_txt), on.getCurrentTextColor());
    }

    @Test public void searchRows() {
        ArrayList items = new ArrayList(List.of(map("u", "cat"), map("u", "dog")));
        // With both flags false the row uses size 24 on blue; with both true it uses size 32 on
        // grey.
        View row = v(new SearchResultAdapter(a, items, false, false), 1);
        assertEquals("dog", text(row, tTextSA));
        assertEquals(24, size(row, tTextSA));
        assertEquals(0, color(row, blue_x));
        row = v(new SearchResultAdapter(a, items, true, true), 0);
        assertEquals(32, size(row, tTextSA));
        assertEquals(0, color(row, grey_60));
    }

    @Test public void questionCountsAndChoicePlacement() {
        ArrayList items = new ArrayList();
        // Eight items of type 0, plus one of type 1 that holds only the extra fields. After
        // parsing, the type-1 item carries the extra text and its reading, and it must never
        // appear among the choices.
        for (int i = 0; i < 8; i++) items.add(map("t", "0", "p", "p" + i, "r", "r" + i, "x", "no"));
        items.add(map("t", "1", "x", "ex", "xr", "exr"));
        items = QuestionItem.parseItems(items, true);
        QuestionItem first = (QuestionItem) items.get(0), last = (QuestionItem) items.get(8);
        assertEquals("p0 r0 null ex exr", first.prompt + " " + first.reading + " " + first.extra + " " + last.extra + " " + last.extraReading);
        String[] sizes = {"22224444444433333333", "222444333"}; // choice counts for level 2, then level 1
        for (int l = 0; l < 2; l++) {
            // 2 - l runs level 2 first, giving 20 questions, then level 1, giving 9.
            ArrayList qs = QuizQuestion.buildQuestions(items, 2 - l);
            assertEquals(sizes[l].length(), qs.size());
            for (int i = 0; i < qs.size(); i++) {
                QuizQuestion q = (QuizQuestion) qs.get(i);
                assertEquals(sizes[l].charAt(i) - '0', q.choices.size());
                // The answer index must point at the question's own item, and no choice may
                // repeat.
                assertSame(q.item, q.choices.get(q.answerIndex));
                assertEquals(q.choices.size(), new HashSet(q.choices).size());
                assertFalse(q.choices.contains(items.get(8)));
            }
        }
    }

    @Test public void quizRoundsByMode() {
        ArrayList e = new ArrayList();
        // The b and u values carry suffixes in parentheses, so the check below holds only if
        // rounds compare the words without them.
        for (String w : new String[]{"inu", "neko", "tori", "sakana"})
            e.add(map("b", w + " (+)", "d", "d", "u", w.toUpperCase() + " (-)", "r", "r-" + w, "p", "p-" + w));
        for (int mode : new int[]{3, 4, 1, 2, 5}) {
            ArrayList rounds = QuizRound.buildRounds(e, mode);
            // Modes 3 and 4 make two rounds from the four words; the other modes make four.
            assertEquals(mode == 3 || mode == 4 ? 2 : 4, rounds.size());
            for (Object o : rounds) {
                QuizRound r = (QuizRound) o;
                // correctIndex is a 1-based string that picks one of the three choice texts.
                assertEquals(r.word.toUpperCase(), new String[]{r.choice0Text, r.choice1Text, r.choice2Text}[Integer.parseInt(r.correctIndex) - 1]);
                // Even modes fill choice1Reading from the r field and odd modes leave it null;
                // modes below 3 also take the word's p field.
                assertEquals(mode % 2 == 0 ? "r-" + r.choice1Word : null, r.choice1Reading);
                assertEquals(mode < 3 ? "p-" + r.word : null, r.pronunciation);
            }
        }
    }

    @Test public void prizeIconBands() {
        String[] cases = {
            "SpeedQuiz 0:arrow -1:grapes 5:strawberry 14:silvercup 24:goldcup 34:gemred 44:gemgreen 59:gempink 60:gemturq",
            "WordPuzzle -3:arrow 1:silvercup 41:goldcup 81:gemred 121:gemgreen 161:gempink 200:gempink 201:gemturq",
            "Grammar x:arrow 24:grapes 25:strawberry 37:silvercup 50:goldcup 62:gemred 75:gemgreen 99:gempink 100:gemturq 101:arrow"};
        // Each case string is a game name followed by score:icon pairs. One PrizeItem is reused
        // for every call, so assignIcon must overwrite iconName each time. SpeedQuiz scores 14 to
        // 23 give silvercup; Grammar gives the arrow for the non-number x and for 101.
        PrizeItem p = new PrizeItem();
        for (String c : cases) {
            String[] parts = c.split(" ");
            for (int i = 1; i < parts.length; i++) {
                String[] io = parts[i].split(":");
                p.assignIcon(io[0], parts[0]);
                assertEquals(parts[0] + io[0], io[1].equals("arrow") ? "a_icon_arrow" : "a_prize_" + io[1], p.iconName);
            }
        }
    }

    @Test public void sortableWordOrderAndParcel() {
        SortableWord[] words = {new SortableWord(1, 0, 0, "cat"), new SortableWord(1, 0, 0, "Bird"), new SortableWord(1, 0, 0, "apple")};
        // The sort ignores case: apple, Bird, then cat.
        Arrays.sort(words);
        assertEquals("apple Bird", words[0].word + " " + words[1].word);
        for (int kind : new int[]{2, 7}) {
            SortableWord w = new SortableWord(3, 4, kind, "neko");
            w.count = 5;
            Parcel out = Parcel.obtain();
            w.writeToParcel(out, 0);
            // Rewinds before reading the same parcel back.
            out.setDataPosition(0);
            SortableWord back = SortableWord.CREATOR.createFromParcel(out);
            assertEquals(w, back);
            // kind times ten plus count checks both fields in one number: 25, then 75.
            assertEquals(kind * 10 + 5, back.kind * 10 + back.count);
        }
    }
}
