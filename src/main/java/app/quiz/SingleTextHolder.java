package app.quiz;

import android.widget.TextView;

/**
 * Holds a row's single TextView so recycled views skip the lookup.
 */
public final class SingleTextHolder {

    public TextView textView;
}
