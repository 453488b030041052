package app.quiz;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Plain holder for one card's layout, two images and three labels.
 */
public final class CardViews {
    public RelativeLayout layout;
    public ImageView imageOne;
    public ImageView imageTwo;
    public TextView labelOne;
    public TextView labelTwo;
    public TextView labelThree;
}
