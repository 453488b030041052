/*
 * Caches one label TextView so a cell's lookup happens only once.
 */
package app.quiz;

import android.widget.TextView;

public final class CellHolder {
    public TextView label;
}
