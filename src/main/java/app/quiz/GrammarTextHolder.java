/*
 * Holds a grammar topic row's label view, null until it is assigned.
 */
package app.quiz;

import android.widget.TextView;

/** Holds a grammar topic row's label. */
public final class GrammarTextHolder {
    public TextView text;
}
