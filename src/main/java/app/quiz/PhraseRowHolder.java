/*
 * Caches the five views of one phrase row in the row's tag, so a recycled row is rebound without
 * searching its layout.
 */
package app.quiz;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class PhraseRowHolder {

    public RelativeLayout layout;
    public ImageView iconView;
    public TextView nameView;
    public TextView scoreView;
    public ImageView cupView;
}
