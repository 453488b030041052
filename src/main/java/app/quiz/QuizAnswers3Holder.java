/*
 * Plain public slots for one picture-question row's views. Each one is null until it is assigned.
 */
package app.quiz;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of one picture-question row (row_answers3). */
public final class QuizAnswers3Holder {
    public RelativeLayout rLayout;
    public ImageView iQuestion2, iUAnswer, iCAnswer;
    public TextView tUAnswer, tCAnswer;
}
