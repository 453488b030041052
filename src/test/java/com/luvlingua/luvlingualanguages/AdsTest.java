package com.luvlingua.luvlingualanguages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.quiz.ActivityCleanup;
import app.quiz.SubscriptionBinder;
import f2.a_2;
import v1.l_2;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** SubscriptionBinder's indexes. */
    static final Class<?>[] SCREENS = {VCBatWordsIntro.class, VCChooseImage.class, VCCourseV1.class, VCCourseV3.class,
            VCEasyCourse.class, VCMemoryGame.class, VCMultiQuiz.class, VCSkyWords.class, VCSpeedQuiz.class,
            VCTargetGame.class, VCWordGuess.class, VCWriteQuiz.class};

    @Test
    public void leavingShowsLoadedAdThenFinishesFailedLoadFinishesAtOncePaidLoadsNone() throws Exception {
        VCMainActivity main = Robolectric.buildActivity(VCMainActivity.class).setup().get();
        for (int i = 0; i < SCREENS.length; i++) {
            @SuppressWarnings("unchecked") Class<? extends Activity> c = (Class<? extends Activity>) SCREENS[i];
            Field ad = c.getField("interstitialAd");
            for (int run = 0; run < 3; run++) { // 0 ad loaded, 1 load failed, 2 paid user
                RuntimeEnvironment.getApplication().getSharedPreferences("prefs_string", 0).edit()
                        .putBoolean("LUVLINGUA", run == 2).commit();
                main.menu.getChildAt(Arrays.asList(VCMainActivity.SCREENS).indexOf(c)).performClick();
                Activity a = ThinScreensTest.next(main, c);
                String at = c.getSimpleName() + " run " + run;
                if (run == 0) assertEquals(at, i, ((ActivityCleanup) ((a_2) ad.get(a)).callback).kind);
                if (run == 1) new SubscriptionBinder(a, i).v(new l_2());
                if (run > 0) assertNull(at, ad.get(a));
                // back, or the leave button of the exit dialog that back opens mid-game
                if (a instanceof VCEasyCourse) VCEasyCourse.exitCourse((VCEasyCourse) a);
                else if (a instanceof VCTargetGame) VCTargetGame.exitGame((VCTargetGame) a);
                else a.onBackPressed();
                assertNull(at, ad.get(a));
                assertTrue(at, a.isFinishing());
            }
        }
    }
}
