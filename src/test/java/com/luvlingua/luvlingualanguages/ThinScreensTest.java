/*
 * Checks for several simpler screens that sound loading gates readiness. soundsReady feeds load
 * reports one at a time and asserts the screen is not ready, and its play button is not enabled,
 * until the last report. Each test only opens a screen and says how many reports it waits for and
 * whether it has a play button.
 */
package com.luvlingua.luvlingualanguages;

import static com.luvlingua.luvlingualanguages.MainActivityTest.next;
import static com.luvlingua.luvlingualanguages.MainActivityTest.open;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.view.View;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThinScreensTest {
    /**
     * Reports are sent in this order, so a screen that waits for steps reports receives the first
     * steps ids.
     */
    static final int[] RAW = {R.raw.s_correct, R.raw.s_wrong, R.raw.s_high, R.raw.s_low};

    /** The loader reports RAW[0..steps): ready only after the last; a play button is enabled then and plays. */
    static void soundsReady(Activity a, int steps, boolean play) throws Exception {
        Class<?> c = a.getClass();
        // getField finds only public fields, so every screen tested here must expose soundPool and
        // soundsLoaded, and also playButton when play is true, as public fields.
        SoundPool pool = (SoundPool) c.getField("soundPool").get(a);
        View button = play ? (View) c.getField("playButton").get(a) : null;
        for (int k = 0; k < steps; k++) {
            assertFalse(c.getField("soundsLoaded").getBoolean(a));
            // The && keeps the null button from being read when play is false.
            assertFalse(play && button.isEnabled());
            shadowOf(pool).notifyResourceLoaded(RAW[k], true);
        }
        assertTrue(c.getField("soundsLoaded").getBoolean(a));
        if (!play) return;
        assertTrue(button.isEnabled());
        button.performClick();
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.s_correct));
    }

    @Test
    public void batWordsIntroOpensBatWordsReadyAtSeventhSound() throws Exception {
        Activity intro = open(VCBatWordsIntro.class);
        intro.findViewById(R.id.bStart).performClick();
        soundsReady(next(intro, VCBatWordsX.class), 4, false); // 7 loads: two of each but s_low
    }

    @Test
    public void chooseImage() throws Exception {
        soundsReady(open(VCChooseImage.class), 2, false);
    }

    @Test
    public void courseV3() throws Exception {
        soundsReady(open(VCCourseV3.class), 2, false);
    }

    @Test
    public void multiQuizFromAnswersRetry() throws Exception {
        // An explicit intent carries the level and set extras to the screen when it is created.
        Intent retry = new Intent(RuntimeEnvironment.getApplication(), VCMultiQuiz.class)
                .putExtra("levelno", 2).putExtra("setname", "s1");
        soundsReady(Robolectric.buildActivity(VCMultiQuiz.class, retry).setup().get(), 4, true);
    }

    @Test
    public void speedQuiz() throws Exception {
        soundsReady(open(VCSpeedQuiz.class), 4, false);
    }

    @Test
    public void favorites() throws Exception {
        // Favorites and search wait for a single report and have a play button.
        soundsReady(open(VCFavorites.class), 1, true);
    }

    @Test
    public void searchWord() throws Exception {
        soundsReady(open(VCSearchWord.class), 1, true);
    }
}
