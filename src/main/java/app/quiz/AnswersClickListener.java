/*
 * Routes taps from the answers screen using the action code fixed at construction. Codes 0 and 1
 * either go back or restart the quiz. On level 2, a non-premium user gets promptUpgrade instead.
 * Codes 2 and 3 close the info or rate dialog. Any other code opens the app's store page and then
 * closes the rate dialog. All state is read from the VCAnswers activity passed in.
 */
package app.quiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.luvlingua.luvlingualanguages.VCAnswers;
import com.luvlingua.luvlingualanguages.VCCourseV1;
import com.luvlingua.luvlingualanguages.VCMultiQuiz;
import com.luvlingua.luvlingualanguages.VCWriteQuiz;
import com.silvermoonapps.learnjapaneselanguageguide.R;

public final class AnswersClickListener implements View.OnClickListener {
    public final int action;
    public final VCAnswers activity;

    public AnswersClickListener(VCAnswers answers, int action) {
        this.action = action;
        this.activity = answers;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Same gate as code 1: premium users pass at any level, and other users pass on
                // every level except 2.
                if (this.activity.isPremium || this.activity.level != 2) {
                    this.activity.onBackPressed();
                    return;
                }
                this.activity.promptUpgrade();
                return;
            case 1:
                if (this.activity.isPremium || this.activity.level != 2) {
                    Intent intent;
                    // Course mode is checked before quizType, so it wins. Any quizType other than
                    // "WriteQuiz" reopens the multiple-choice quiz.
                    if (this.activity.mode.equals("course")) {
                        intent = new Intent(this.activity, VCCourseV1.class);
                    } else if (this.activity.quizType.equals("WriteQuiz")) {
                        intent = new Intent(this.activity, VCWriteQuiz.class);
                    } else {
                        intent = new Intent(this.activity, VCMultiQuiz.class);
                    }
                    // The extras use the activity's own key strings, so the new screen starts with
                    // the same level and data value.
                    intent.putExtra(this.activity.levelKey, this.activity.level);
                    intent.putExtra(this.activity.dataKey, this.activity.dataValue);
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
                    // finish removes the answers screen, so going back from the new quiz does not
                    // return here.
                    this.activity.finish();
                    return;
                }
                this.activity.promptUpgrade();
                return;
            case 2:
                activity.infoDialog.close();
                return;
            case 3:
                this.activity.rateDialog.close();
                return;
            default:
                try {
                    // If no app handles the market scheme, the ActivityNotFoundException is caught
                    // and the same details page is opened as a web URL instead.
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.getPackageName())));
                } catch (ActivityNotFoundException anfe) {
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
                }
                this.activity.rateDialog.close();
                break;
        }
    }
}
