/*
 * Plain public slots for one grammar answer row's views. Each one is null until it is assigned.
 */
package app.quiz;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Views of one grammar answer row (row_answers). */
public final class GrammarAnswerHolder {
    public RelativeLayout rLayout;
    public TextView tQuestion, tUAnswer, tCAnswer;
    public ImageView iUAnswer, iCAnswer;
}
