/*
 * Checks, for each of twelve game screens, what happens to the public interstitialAd field in
 * three runs: an ad loaded, a load that failed, and a paid user. Each run sets the paid flag
 * through store, opens the screen with open, then leaves through back or the exit dialog that back
 * or the exit button opens. It then asserts that the field is null and the activity is finishing.
 * resetStore runs after the test so the paid flag does not leak into other test classes.
 */
package com.luvlingua.luvlingualanguages;

import static com.luvlingua.luvlingualanguages.MainActivityTest.open;
import static com.luvlingua.luvlingualanguages.MainActivityTest.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.quiz.ActivityCleanup;
import app.quiz.InterstitialBinder;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /** InterstitialBinder's indexes. */
    static final Class<?>[] SCREENS = {VCBatWordsIntro.class, VCChooseImage.class, VCCourseV1.class, VCCourseV3.class,
            VCEasyCourse.class, VCMemoryGame.class, VCMultiQuiz.class, VCSkyWords.class, VCSpeedQuiz.class,
            VCTargetGame.class, VCWordGuess.class, VCWriteQuiz.class};

    @After
    public void resetStore() {
        MainActivityTest.resetStore();
    }

    @Test
    public void leavingShowsLoadedAdThenFinishesFailedLoadFinishesAtOncePaidLoadsNone() throws Exception {
        for (int i = 0; i < SCREENS.length; i++) {
            @SuppressWarnings("unchecked") Class<? extends Activity> c = (Class<? extends Activity>) SCREENS[i];
            // getField finds only public fields, so each listed screen must expose interstitialAd
            // publicly or the test fails with NoSuchFieldException.
            Field ad = c.getField("interstitialAd");
            for (int run = 0; run < 3; run++) { // 0 ad loaded, 1 load failed, 2 paid user
                store(run == 2);
                Activity a = open(c);
                String at = c.getSimpleName() + " run " + run;
                // With an ad loaded, its callback must be an ActivityCleanup whose kind is this
                // screen's index, e.g. 2 for VCCourseV1.
                if (run == 0) assertEquals(at, i, ((ActivityCleanup) ((InterstitialAd) ad.get(a)).callback).kind);
                // Simulates a failed load by sending the failure straight to a binder built with
                // this screen's index.
                if (run == 1) new InterstitialBinder(a, i).onAdFailedToLoad(new LoadAdError());
                // A failed load and a paid user must both leave no ad before the screen is left.
                if (run > 0) assertNull(at, ad.get(a));
                // back, or the leave button of the exit dialog that the game's exit or back opens
                if (a instanceof VCSkyWords) a.findViewById(R.id.bExit).performClick();
                else a.onBackPressed();
                // These three screens ask before leaving, so the test presses the leave choice of
                // their exit dialog.
                if (a instanceof VCEasyCourse) EasyCourseTest.press(((VCEasyCourse) a).exitDialog, 1);
                if (a instanceof VCTargetGame) ((VCTargetGame) a).exitDialog.findViewById(R.id.bYes).performClick();
                if (a instanceof VCSkyWords) ((VCSkyWords) a).exitDialog.findViewById(R.id.bYes).performClick();
                // Whichever way the screen was left, the ad reference is cleared and the activity
                // finishes.
                assertNull(at, ad.get(a));
                assertTrue(at, a.isFinishing());
            }
        }
    }
}
