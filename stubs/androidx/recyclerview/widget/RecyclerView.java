package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import v0.f1_2;
import v0.i0_2;

/**
 * Stand-in for the support library's RecyclerView: a vertical list that creates and binds one
 * holder for each item of its adapter, with no recycling.
 */
public class RecyclerView extends LinearLayout {
    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(i0_2 adapter) {
        removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            f1_2 holder = adapter.d(this);
            adapter.c(holder, position);
            addView(holder.itemView);
        }
    }
}
