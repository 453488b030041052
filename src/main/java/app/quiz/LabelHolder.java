package app.quiz;

import android.widget.TextView;

/**
 * Plain holder for one label view; text is null until assigned.
 */
public final class LabelHolder
{
  public TextView text;
}
