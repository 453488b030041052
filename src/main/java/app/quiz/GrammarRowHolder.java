/*
 * Caches a grammar row's views in its tag. scoreView stays null for "th" and "vi" rows.
 */
package app.quiz;

import android.widget.ImageView;
import android.widget.TextView;

public final class GrammarRowHolder {

    public TextView nameView;
    public TextView scoreView;
    public ImageView cupIcon;
}
