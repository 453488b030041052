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

public final class SearchResultAdapter extends BaseAdapter
{
    public final Context context;
    /**
     * This is a raw list. getView casts each element to a HashMap and reads its "u" entry, so any
     * other element type throws ClassCastException.
     */
    public final ArrayList items;
    public final boolean largeText;
    public final boolean highlighted;
    /**
     * Shared across calls and overwritten on every getView, so it only holds the holder of the row
     * being bound.
     */
    public SearchRowHolder holder;

    public SearchResultAdapter(Context context, ArrayList items, boolean largeText, boolean highlighted)
    {
        this.context = context;
        this.items = items;
        this.largeText = largeText;
        this.highlighted = highlighted;
    }

    @Override
    public final int getCount()
    {
        return items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // The position doubles as the id, so ids stay stable only while the list is not reordered.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.row_search, null);
            holder = new SearchRowHolder();
            holder.layout = row.findViewById(R.id.rLayoutSA);
            holder.label = row.findViewById(R.id.tTextSA);
            // Colour and text size are set only when a row is first inflated. Recycled rows keep
            // them, which holds because highlighted and largeText are fixed for the adapter's
            // life.
            if (highlighted) {
                holder.layout.setBackgroundColor(context.getResources().getColor(R.color.grey_60));
            } else {
                holder.layout.setBackgroundColor(context.getResources().getColor(R.color.blue_x));
            }
            if (!largeText) {
                holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f);
            } else {
                holder.label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32f);
            }
            row.setTag(holder);
        } else {
            holder = (SearchRowHolder) row.getTag();
        }
        HashMap<?, ?> item = (HashMap<?, ?>) items.get(position);
        holder.label.setText((CharSequence) item.get("u"));
        return row;
    }
}
