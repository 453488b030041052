/*
 * Holds a noun row's label view, null until it is assigned.
 */
package app.quiz;

import android.widget.TextView;

/** Holds a noun row's label. */
public final class NounTextHolder {
    public TextView text;
}
