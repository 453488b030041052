/*
 * Plain public slots for one row's views, picture included. Each one is null until it is assigned.
 */
package app.quiz;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of one answer row with a picture (row_answers4). */
public final class QuizAnswers4Holder {
    public RelativeLayout rLayout;
    public TextView tQuestion, tUAnswer, tCAnswer;
    public ImageView iPic, iUAnswer, iCAnswer;
}
