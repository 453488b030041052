/*
 * Plain public slots for one picture-answer row's views. Each one is null until it is assigned.
 */
package app.quiz;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of one picture-answer row (row_answers2). */
public final class QuizAnswers2Holder {
    public RelativeLayout rLayout;
    public TextView tQuestion;
    public ImageView iUAnswer, iUAnswer2, iCAnswer, iCAnswer2;
}
