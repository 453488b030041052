package app.quiz;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches a search row's views so a recycled row needs no new findViewById calls. It is stored as
 * the row's tag.
 */
public final class SearchRowHolder
{
    public RelativeLayout layout;
    public TextView label;
}
