package v0;

import android.view.View;

/** Stand-in for RecyclerView.ViewHolder: holds one item view. */
public class f1_2 {
    public final View itemView;

    public f1_2(View itemView) {
        this.itemView = itemView;
    }
}
