/*
 * Plain public slots for one course cell's views. Each one is null until it is assigned.
 */
package app.quiz;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Caches a course cell's views for CourseCellAdapter. */
public final class CourseCellHolder {
    public RelativeLayout row;
    public ImageView icon;
    public TextView name;
    public TextView score;
    public ImageView prize;
}
