/*
 * Receives the result of loading an interstitial ad for one of twelve quiz activities. The load
 * callback sends a loaded ad to bindInterstitial, which stores it on the activity and attaches an
 * ActivityCleanup as the ad's full-screen callback. The failure callback clears the same
 * activity's field instead. Both paths choose the class by the same switch on index, so one binder
 * always reads and writes a single activity's field.
 */
package app.quiz;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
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
 * Binds a loaded InterstitialAd to one of twelve quiz activities; index picks the activity class
 * and must match the Activity passed in, or the casts throw ClassCastException.
 */
public final class InterstitialBinder extends InterstitialAdLoadCallback {

    /**
     * Set once at construction. Both callbacks switch on it, so a load and a failure for the same
     * binder reach the same activity.
     */
    public final int index;
    /**
     * Kept as a plain Activity. Each branch casts it to the class its index names.
     */
    public final Activity activity;

    public InterstitialBinder(Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Stores the ad in the activity's interstitialAd field, then registers an ActivityCleanup
     * carrying the same index so the follow-up targets the same activity.
     */
    public final void bindInterstitial(InterstitialAd ad) {
        switch (index) {
            // Indexes 0 to 10 map one-to-one onto the classes below; any other value, negative
            // included, falls to VCWriteQuiz.
            case 0:
                VCBatWordsIntro activity0 = (VCBatWordsIntro) activity;
                // Assigned before setFullScreenContentCallback() is called so the callback is
                // registered on the stored instance.
                activity0.interstitialAd = ad;
                // ActivityCleanup receives this binder and the slot number, so it can reach the
                // same activity through the binder's fields.
                activity0.interstitialAd.setFullScreenContentCallback(new ActivityCleanup(this, 0));
                break;
            // Cases 1 to 10 repeat case 0 for their own class. Each passes its own case number to
            // ActivityCleanup, so for these values the number ActivityCleanup sees equals index.
            case 1:
                VCChooseImage activity1 = (VCChooseImage) activity;
                activity1.interstitialAd = ad;
                activity1.interstitialAd.setFullScreenContentCallback(new ActivityCleanup(this, 1));
                break;
            case 2:
                VCCourseV1 activity2 = (VCCourseV1) activity;
                activity2.interstitialAd = ad;
                activity2.interstitialAd.setFullScreenContentCallback(new ActivityCleanup(this, 2));
                break;
            case 3:
                VCCourseV3 activity3 = (VCCourseV3) activity;
                activity3.interstitialAd = ad;
                activity3.interstitialAd.setFullScreenContentCallback(new ActivityCleanup(this, 3));
                break;
            case 4:
                VCEasyCourse activity4 = (VCEasyCourse) activity;
                activity4.interstitialAd = ad;
                activity4.interstitialAd.setFullScreenContentCallback(new ActivityCleanup(this, 4));
                break;
            case 5:
                VCMemoryGame activity5 = (VCMemoryGame) activity;
                activity5.interstitialAd = ad;
                activity5.interstitialAd.setFullScreenContentCallback(new ActivityCleanup(this, 5));
                break;
            case 6:
                VCMultiQuiz activity6 = (VCMultiQuiz) activity;
                activity6.interstitialAd = ad;
                activity6.interstitialAd.setFullScreenContentCallback(new ActivityCleanup(this, 6));
                break;
            case 7:
                VCSkyWords activity7 = (VCSkyWords) activity;
                activity7.interstitialAd = ad;
                activity7.interstitialAd.setFullScreenContentCallback(new ActivityCleanup(this, 7));
                break;
            case 8:
                VCSpeedQuiz activity8 = (VCSpeedQuiz) activity;
                activity8.interstitialAd = ad;
                activity8.interstitialAd.setFullScreenContentCallback(new ActivityCleanup(this, 8));
                break;
            case 9:
                VCTargetGame activity9 = (VCTargetGame) activity;
                activity9.interstitialAd = ad;
                activity9.interstitialAd.setFullScreenContentCallback(new ActivityCleanup(this, 9));
                break;
            case 10:
                VCWordGuess activity10 = (VCWordGuess) activity;
                activity10.interstitialAd = ad;
                activity10.interstitialAd.setFullScreenContentCallback(new ActivityCleanup(this, 10));
                break;
            // ActivityCleanup gets 11 here even when index was larger, so it always sees the
            // VCWriteQuiz slot.
            default:
                VCWriteQuiz activity11 = (VCWriteQuiz) activity;
                activity11.interstitialAd = ad;
                activity11.interstitialAd.setFullScreenContentCallback(new ActivityCleanup(this, 11));
                break;
        }
    }

    /**
     * On a load error the activity's field is cleared; code elsewhere must treat null as nothing
     * loaded.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (index) {
            case 0:
                // The cast runs before the assignment, so a mismatched activity throws here and no
                // field is cleared.
                VCBatWordsIntro activity0 = (VCBatWordsIntro) activity;
                // Clearing the field also drops any ad kept from an earlier successful load with
                // this binder.
                activity0.interstitialAd = null;
                break;
            case 1:
                VCChooseImage activity1 = (VCChooseImage) activity;
                activity1.interstitialAd = null;
                break;
            case 2:
                VCCourseV1 activity2 = (VCCourseV1) activity;
                activity2.interstitialAd = null;
                break;
            case 3:
                VCCourseV3 activity3 = (VCCourseV3) activity;
                activity3.interstitialAd = null;
                break;
            case 4:
                VCEasyCourse activity4 = (VCEasyCourse) activity;
                activity4.interstitialAd = null;
                break;
            case 5:
                VCMemoryGame activity5 = (VCMemoryGame) activity;
                activity5.interstitialAd = null;
                break;
            case 6:
                VCMultiQuiz activity6 = (VCMultiQuiz) activity;
                activity6.interstitialAd = null;
                break;
            case 7:
                VCSkyWords activity7 = (VCSkyWords) activity;
                activity7.interstitialAd = null;
                break;
            case 8:
                VCSpeedQuiz activity8 = (VCSpeedQuiz) activity;
                activity8.interstitialAd = null;
                break;
            case 9:
                VCTargetGame activity9 = (VCTargetGame) activity;
                activity9.interstitialAd = null;
                break;
            case 10:
                VCWordGuess activity10 = (VCWordGuess) activity;
                activity10.interstitialAd = null;
                break;
            // Same fallback as bindInterstitial: unknown indexes clear the VCWriteQuiz field.
            default:
                VCWriteQuiz activity11 = (VCWriteQuiz) activity;
                activity11.interstitialAd = null;
                break;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd loaded) {
        // All binding work happens in bindInterstitial, which is public and can also be called
        // directly.
        bindInterstitial(loaded);
    }
}
