/*
 * Plain public slots for one stage cell's views. Each one is null until it is assigned.
 */
package app.quiz;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Caches a stage cell's views for StageCellAdapter. */
public final class EasyCellHolder {
    public RelativeLayout layout;
    public ImageView icon;
    public TextView title;
    public ImageView prize;
}
