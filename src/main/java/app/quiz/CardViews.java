/*
 * Plain holder of view references for one card, a RelativeLayout with two ImageViews and three
 * TextViews, with no behavior of its own.
 */
package app.quiz;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CardViews {
    public RelativeLayout rLayout;
    public ImageView iUAnswer;
    public ImageView iCAnswer;
    public TextView tQuestion;
    public TextView tUAnswer;
    public TextView tCAnswer;
}
