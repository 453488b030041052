/*
 * Groups a card's text view, image view and layout container into one holder object.
 */
package app.quiz;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class CardViewHolder {

    public TextView text;
    public ImageView image;
    public RelativeLayout layout;
}
