/*
 * Runs after an interstitial ad on one of twelve quiz or course screens and either clears that
 * screen's ad field or clears it and exits. The ad SDK calls back into this object, and each
 * callback switches on kind to cast target.activity to one concrete screen class before touching
 * it. The activity is read through target each time a callback runs, not captured when this object
 * is built. So whichever activity the binder holds when the SDK reports is the one changed.
 * Dismissal and a failed show share one exit path, so the screen leaves in both cases.
 */
package app.quiz;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.luvlingua.luvlingualanguages.VCBatWordsIntro;
import com.luvlingua.luvlingualanguages.VCChooseImage;
import com.luvlingua.luvlingualanguages.VCCourseV1;
import com.luvlingua.luvlingualanguages.VCCourseV3;
import com.luvlingua.luvlingualanguages.VCEasyCourse;
import com.luvlingua.luvlingualanguages.VCMemoryGame;
import com.luvlingua.luvlingualanguages.VCMultiQuiz;
import com.luvlingua.luvlingualanguages.VCSkyWords;
import com.luvlingua.luvlingualanguages.VCSpeedQuiz;
import com.luvlingua.luvlingualanguages.VCTargetGame;
import com.luvlingua.luvlingualanguages.VCWordGuess;
import com.luvlingua.luvlingualanguages.VCWriteQuiz;

/**
 * Full-screen ad callback. For each kind it clears the screen's interstitialAd and, except in
 * onAdShowedFullScreenContent, leaves the screen. Kinds 0–10 map to fixed activity classes, and
 * any other value is treated as the write quiz. target's activity must match kind, or the cast
 * throws ClassCastException. The same kind numbering is repeated in all three callbacks,
 * so a new screen needs the same case added to each.
 */
public final class ActivityCleanup extends FullScreenContentCallback {
    /**
     * Chooses both the screen class and its exit call. Values 0 to 10 each have a case, and 11,
     * any larger value and any negative value all fall to the default.
     */
    public final int kind;
    /**
     * Only its activity field is used, and it is dereferenced inside each callback. It must
     * therefore still hold the matching screen when the SDK calls back, not just at construction.
     */
    public final InterstitialBinder target;

    /**
     * Stores both values with no checking, so a mismatched pair surfaces only when one of the
     * callbacks later runs.
     */
    public ActivityCleanup(InterstitialBinder binder, int kind) {
        this.kind = kind;
        this.target = binder;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Kinds 0, 4 and 10 exit through finishScreen and all others through onBackPressed. The
        // field is nulled before the exit call, so anything the exit path reads already finds it
        // cleared.
        switch (kind) {
            case 0:
                // If target.activity is null the cast succeeds, and the field write on the next
                // line throws NullPointerException.
                VCBatWordsIntro batIntro = (VCBatWordsIntro) target.activity;
                batIntro.interstitialAd = null;
                batIntro.finishScreen();
                break;
            case 1:
                VCChooseImage chooseImage = (VCChooseImage) target.activity;
                chooseImage.interstitialAd = null;
                // Exits by running this screen's back handling, whatever that screen overrides
                // onBackPressed to do.
                chooseImage.onBackPressed();
                break;
            case 2:
                VCCourseV1 courseV1 = (VCCourseV1) target.activity;
                courseV1.interstitialAd = null;
                courseV1.onBackPressed();
                break;
            case 3:
                VCCourseV3 courseV3 = (VCCourseV3) target.activity;
                courseV3.interstitialAd = null;
                courseV3.onBackPressed();
                break;
            case 4:
                VCEasyCourse easyCourse = (VCEasyCourse) target.activity;
                easyCourse.interstitialAd = null;
                easyCourse.finishScreen();
                break;
            case 5:
                VCMemoryGame memoryGame = (VCMemoryGame) target.activity;
                memoryGame.interstitialAd = null;
                memoryGame.onBackPressed();
                break;
            case 6:
                VCMultiQuiz multiQuiz = (VCMultiQuiz) target.activity;
                multiQuiz.interstitialAd = null;
                multiQuiz.onBackPressed();
                break;
            case 7:
                VCSkyWords skyWords = (VCSkyWords) target.activity;
                skyWords.interstitialAd = null;
                skyWords.onBackPressed();
                break;
            case 8:
                VCSpeedQuiz speedQuiz = (VCSpeedQuiz) target.activity;
                speedQuiz.interstitialAd = null;
                speedQuiz.onBackPressed();
                break;
            case 9:
                VCTargetGame targetGame = (VCTargetGame) target.activity;
                targetGame.interstitialAd = null;
                targetGame.onBackPressed();
                break;
            case 10:
                VCWordGuess wordGuess = (VCWordGuess) target.activity;
                wordGuess.interstitialAd = null;
                wordGuess.finishScreen();
                break;
            // Catches every kind without its own case, including negative values, so a mistyped
            // kind reaches the write quiz cast.
            default:
                VCWriteQuiz writeQuiz = (VCWriteQuiz) target.activity;
                writeQuiz.interstitialAd = null;
                writeQuiz.onBackPressed();
        }
    }

    /**
     * A failed show leaves the screen exactly as a dismissal does, so the exit happens whether or
     * not the ad appeared. Keep these cases matching onAdDismissedFullScreenContent.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // The error argument is never read, so every failure reason takes the same path of
        // clearing then exiting.
        switch (kind) {
            case 0:
                VCBatWordsIntro batIntro = (VCBatWordsIntro) target.activity;
                batIntro.interstitialAd = null;
                batIntro.finishScreen();
                break;
            case 1:
                VCChooseImage chooseImage = (VCChooseImage) target.activity;
                chooseImage.interstitialAd = null;
                chooseImage.onBackPressed();
                break;
            case 2:
                VCCourseV1 courseV1 = (VCCourseV1) target.activity;
                courseV1.interstitialAd = null;
                courseV1.onBackPressed();
                break;
            case 3:
                VCCourseV3 courseV3 = (VCCourseV3) target.activity;
                courseV3.interstitialAd = null;
                courseV3.onBackPressed();
                break;
            case 4:
                VCEasyCourse easyCourse = (VCEasyCourse) target.activity;
                easyCourse.interstitialAd = null;
                easyCourse.finishScreen();
                break;
            case 5:
                VCMemoryGame memoryGame = (VCMemoryGame) target.activity;
                memoryGame.interstitialAd = null;
                memoryGame.onBackPressed();
                break;
            case 6:
                VCMultiQuiz multiQuiz = (VCMultiQuiz) target.activity;
                multiQuiz.interstitialAd = null;
                multiQuiz.onBackPressed();
                break;
            case 7:
                VCSkyWords skyWords = (VCSkyWords) target.activity;
                skyWords.interstitialAd = null;
                skyWords.onBackPressed();
                break;
            case 8:
                VCSpeedQuiz speedQuiz = (VCSpeedQuiz) target.activity;
                speedQuiz.interstitialAd = null;
                speedQuiz.onBackPressed();
                break;
            case 9:
                VCTargetGame targetGame = (VCTargetGame) target.activity;
                targetGame.interstitialAd = null;
                targetGame.onBackPressed();
                break;
            case 10:
                VCWordGuess wordGuess = (VCWordGuess) target.activity;
                wordGuess.interstitialAd = null;
                wordGuess.finishScreen();
                break;
            // As in the dismissal callback, any unmatched kind lands here and needs a VCWriteQuiz
            // activity.
            default:
                VCWriteQuiz writeQuiz = (VCWriteQuiz) target.activity;
                writeQuiz.interstitialAd = null;
                writeQuiz.onBackPressed();
        }
    }

    /**
     * Showing only clears the reference and does not leave the screen. Leaving waits for
     * onAdDismissedFullScreenContent, which clears the same reference again.
     */
    @Override
    public void onAdShowedFullScreenContent() {
        // The cast still happens here, so a kind that does not match the activity fails at show
        // time, before dismissal is ever reached.
        switch (kind) {
            case 0:
                ((VCBatWordsIntro) target.activity).interstitialAd = null;
                break;
            case 1:
                ((VCChooseImage) target.activity).interstitialAd = null;
                break;
            case 2:
                ((VCCourseV1) target.activity).interstitialAd = null;
                break;
            case 3:
                ((VCCourseV3) target.activity).interstitialAd = null;
                break;
            case 4:
                ((VCEasyCourse) target.activity).interstitialAd = null;
                break;
            case 5:
                ((VCMemoryGame) target.activity).interstitialAd = null;
                break;
            case 6:
                ((VCMultiQuiz) target.activity).interstitialAd = null;
                break;
            case 7:
                ((VCSkyWords) target.activity).interstitialAd = null;
                break;
            case 8:
                ((VCSpeedQuiz) target.activity).interstitialAd = null;
                break;
            case 9:
                ((VCTargetGame) target.activity).interstitialAd = null;
                break;
            case 10:
                ((VCWordGuess) target.activity).interstitialAd = null;
                break;
            default:
                ((VCWriteQuiz) target.activity).interstitialAd = null;
        }
    }
}
