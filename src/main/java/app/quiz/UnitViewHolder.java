/*
 * Binds one row view of UnitListAdapter: the constructor looks up the row's child views once and
 * registers the holder as the row's click listener, so a tap reaches the listener held by the
 * adapter.
 */
package app.quiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

/** Holds one entry of UnitListAdapter and hands its taps to the adapter's listener. */
public final class UnitViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final UnitListAdapter adapter;
    public final RelativeLayout container;
    public final TextView titleText;
    public final TextView percentText;
    public final ImageView iconImage;
    public final ImageView overlay;
    public final ImageView badgeImage;

    public UnitViewHolder(UnitListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        container = view.findViewById(R.id.rLayout);
        titleText = view.findViewById(R.id.tSetName);
        percentText = view.findViewById(R.id.tScore);
        iconImage = view.findViewById(R.id.iIcon);
        overlay = view.findViewById(R.id.iOverlay);
        badgeImage = view.findViewById(R.id.iPrize);
        // The whole row view gets the listener, so a tap anywhere on it reaches onClick.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener is read at tap time; while it is null, taps do nothing.
        if (adapter.listener != null) {
            // The number sent is the row view's index among its parent's current children, taken
            // from the view hierarchy rather than from the holder.
            adapter.listener.onUnitClick(((ViewGroup) view.getParent()).indexOfChild(view));
        }
    }
}
