package v0;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for RecyclerView.Adapter: d creates a holder, c binds it to a position, a counts items. */
public abstract class i0_2 {
    public abstract f1_2 d(RecyclerView parent);

    public abstract void c(f1_2 holder, int position);

    public abstract int a();
}
