/*
 * Plain public slots for one VCAnswersV3 row's views, with no logic. Each one is null until the
 * code that inflates the row assigns it.
 */
package app.quiz;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of one answer row of VCAnswersV3 (row_answers_v3). */
public final class AnswersV3Holder {
    public RelativeLayout rLayout;
    public TextView tQuestion, tAnswer, tAnswer2, tAnswer3, tAnswer4;
    public ImageView iQuestion, iconA1, iconA2, iconA3, iconA4, iconA5, iconA6, iAnswer, iAnswer2;
}
