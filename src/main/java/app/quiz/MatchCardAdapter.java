/*
 * Adapts a list of string maps into square text cells for a matching grid. Each map supplies the
 * text under lan, a reading under r, a flag under ro and a background drawable name under bkd.
 * getView reads these, picks a text size from the flags given at construction, and recycles cells
 * through a CellHolder kept as the view tag.
 */
package app.quiz;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class MatchCardAdapter extends BaseAdapter {

    public final Context activity;

    /**
     * Elements are cast to HashMap<String,String> in getView, so any other element type throws
     * ClassCastException there.
     */
    public final ArrayList items;
    public final boolean showReading, largeText, mediumText;
    public final int cellSize;
    /**
     * Overwritten on every getView call, so it only refers to the cell being bound at that moment.
     */
    public CellHolder holder;

    public MatchCardAdapter(Context activity, ArrayList items, boolean showReading, boolean largeText, int cellSize, boolean mediumText) {
        this.activity = activity;
        this.items = items;
        this.showReading = showReading;
        this.largeText = largeText;
        this.cellSize = cellSize;
        this.mediumText = mediumText;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater;
        HashMap<String, String> mapPosition = (HashMap<String, String>) items.get(position);
        // ro is only used through equals when showReading is true, so it may be missing only when
        // readings are off.
        String roMatch = mapPosition.get("ro");
        // Size is set when a view is first inflated; text size follows each item's "ro".
        if (convertView == null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.cell_match, null);
            holder = new CellHolder();
            holder.label = convertView.findViewById(R.id.tCard);
            holder.label.requestLayout();
            // Width and height both take cellSize, so each cell is square.
            holder.label.getLayoutParams().height = cellSize;
            holder.label.getLayoutParams().width = cellSize;
            convertView.setTag(holder);
        } else {
            holder = (CellHolder) convertView.getTag();
        }
        // Example: largeText false and mediumText true, with readings on and ro equal to true,
        // gives 24 dip; any other ro gives 22; with mediumText false it is 18 whatever ro is.
        if (!largeText) {
            if (!mediumText) {
                holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else if (showReading && roMatch.equals("true")) {
                holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
            } else {
                holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22);
            }
        } else if (!mediumText) {
            holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        } else if (showReading && roMatch.equals("true")) {
            holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 34);
        } else {
            holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
        }
        String showitem;
        // With readings on, items whose ro is not true show the reading on a second line under the
        // word; the others show lan alone.
        if (showReading && !roMatch.equals("true")) {
            showitem = mapPosition.get("lan") + "\n" + mapPosition.get("r");
        } else {
            showitem = mapPosition.get("lan");
        }
        // A bkd of 0 falls back to a_card_grey; any other value is looked up by name as a drawable
        // in this package.
        String resbkg = mapPosition.get("bkd").equals("0") ? "a_card_grey" : mapPosition.get("bkd");
        holder.label.setText(showitem);
        holder.label
                .setBackgroundResource(activity
                        .getResources()
                        .getIdentifier(resbkg, "drawable",
                                activity.getPackageName()));
        return convertView;
    }
}
