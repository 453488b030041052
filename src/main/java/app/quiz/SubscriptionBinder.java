package app.quiz;

import android.app.Activity;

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

import f2.a_2;
import f2.b_2;
import v1.l_2;

/**
 * Binds a loaded a_2 to one of twelve quiz activities; index picks the activity class and must
 * match the Activity passed in, or the casts throw ClassCastException.
 */
public final class SubscriptionBinder extends b_2 {

    public final int index;
    public final Activity activity;

    public SubscriptionBinder(Activity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    /**
     * Stores the object in the activity's interstitialAd field, then registers an ActivityCleanup
     * carrying the same index so the follow-up targets the same activity.
     */
    public final void bindSubscription(a_2 subscription) {
        switch (index) {
            // Indexes 0 to 10 map one-to-one onto the classes below; any other value, negative
            // included, falls to VCWriteQuiz.
            case 0:
                VCBatWordsIntro activity0 = (VCBatWordsIntro) activity;
                // Assigned before b() is called so the callback is registered on the stored
                // instance.
                activity0.interstitialAd = subscription;
                activity0.interstitialAd.b(new ActivityCleanup(this, 0));
                break;
            case 1:
                VCChooseImage activity1 = (VCChooseImage) activity;
                activity1.interstitialAd = subscription;
                activity1.interstitialAd.b(new ActivityCleanup(this, 1));
                break;
            case 2:
                VCCourseV1 activity2 = (VCCourseV1) activity;
                activity2.interstitialAd = subscription;
                activity2.interstitialAd.b(new ActivityCleanup(this, 2));
                break;
            case 3:
                VCCourseV3 activity3 = (VCCourseV3) activity;
                activity3.interstitialAd = subscription;
                activity3.interstitialAd.b(new ActivityCleanup(this, 3));
                break;
            case 4:
                VCEasyCourse activity4 = (VCEasyCourse) activity;
                activity4.interstitialAd = subscription;
                activity4.interstitialAd.b(new ActivityCleanup(this, 4));
                break;
            case 5:
                VCMemoryGame activity5 = (VCMemoryGame) activity;
                activity5.interstitialAd = subscription;
                activity5.interstitialAd.b(new ActivityCleanup(this, 5));
                break;
            case 6:
                VCMultiQuiz activity6 = (VCMultiQuiz) activity;
                activity6.interstitialAd = subscription;
                activity6.interstitialAd.b(new ActivityCleanup(this, 6));
                break;
            case 7:
                VCSkyWords activity7 = (VCSkyWords) activity;
                activity7.interstitialAd = subscription;
                activity7.interstitialAd.b(new ActivityCleanup(this, 7));
                break;
            case 8:
                VCSpeedQuiz activity8 = (VCSpeedQuiz) activity;
                activity8.interstitialAd = subscription;
                activity8.interstitialAd.b(new ActivityCleanup(this, 8));
                break;
            case 9:
                VCTargetGame activity9 = (VCTargetGame) activity;
                activity9.interstitialAd = subscription;
                activity9.interstitialAd.b(new ActivityCleanup(this, 9));
                break;
            case 10:
                VCWordGuess activity10 = (VCWordGuess) activity;
                activity10.interstitialAd = subscription;
                activity10.interstitialAd.b(new ActivityCleanup(this, 10));
                break;
            // ActivityCleanup gets 11 here even when index was larger, so it always sees the
            // VCWriteQuiz slot.
            default:
                VCWriteQuiz activity11 = (VCWriteQuiz) activity;
                activity11.interstitialAd = subscription;
                activity11.interstitialAd.b(new ActivityCleanup(this, 11));
                break;
        }
    }

    /**
     * On a load error the activity's field is cleared; code elsewhere must treat null as nothing
     * loaded.
     */
    @Override
    public final void v(l_2 error) {
        switch (index) {
            case 0:
                VCBatWordsIntro activity0 = (VCBatWordsIntro) activity;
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
            // Same fallback as bindSubscription: unknown indexes clear the VCWriteQuiz field.
            default:
                VCWriteQuiz activity11 = (VCWriteQuiz) activity;
                activity11.interstitialAd = null;
                break;
        }
    }

    /**
     * The loaded object must be an a_2, or the cast throws.
     */
    @Override
    public final void w(Object loaded) {
        bindSubscription((a_2) loaded);
    }
}
