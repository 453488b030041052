/*
 * Supplies cells for PrizeItem objects, each showing a set's icon, name and a star rating. A cell
 * is inflated once with colors, sizes and text size fixed by the constructor flags, then reused
 * through an EasyCellHolder kept as the view's tag. For each position, the item's percent picks a
 * star image, and positions from 30 on show a locked circle unless unlocked is true. Images are
 * found by drawable name through getIdentifier, so item label, item key and the star names must
 * match drawable resources.
 */
package app.quiz;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;

public final class StageCellAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList items;
    public final int cellSize;
    public final int textSizeMode;
    public final boolean large;
    public final boolean unlocked;
    public final int layoutMode;
    public final boolean darkTheme;
    /**
     * Points at the holder of the view bound most recently and is overwritten by every getView
     * call, so it is only meaningful within one call.
     */
    public EasyCellHolder holder;

    public StageCellAdapter(Context context, ArrayList items, int cellSize, int textSizeMode, boolean unlocked, boolean large, int layoutMode, boolean darkTheme) {
        this.context = context;
        this.items = items;
        this.cellSize = cellSize;
        this.textSizeMode = textSizeMode;
        this.unlocked = unlocked;
        this.large = large;
        this.layoutMode = layoutMode;
        this.darkTheme = darkTheme;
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

        // items must hold PrizeItem objects or this cast throws, while getItem hands them back
        // uncast.
        PrizeItem item = (PrizeItem) items.get(position);
        View cellView = convertView;

        // Colors and sizes are set only on a fresh view, and recycled views keep theirs. This
        // stays correct because every flag involved is final.
        if (cellView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            cellView = inflater.inflate(R.layout.cell_easy, null);
            holder = new EasyCellHolder();
            holder.layout = (RelativeLayout) cellView.findViewById(R.id.rLayout);
            holder.icon = (ImageView) cellView.findViewById(R.id.iIcon);
            holder.title = (TextView) cellView.findViewById(R.id.tSetName);
            holder.prize = (ImageView) cellView.findViewById(R.id.iPrize);

            if (darkTheme) {
                holder.layout.setBackgroundColor(context.getResources().getColor(R.color.grey_75));
                holder.title.setTextColor(context.getResources().getColor(R.color.grey_3));
            } else {
                holder.layout.setBackgroundColor(context.getResources().getColor(R.color.grey_6));
                holder.title.setTextColor(context.getResources().getColor(R.color.grey_txt));
            }

            holder.icon.requestLayout();
            holder.icon.getLayoutParams().height = cellSize;
            holder.icon.getLayoutParams().width = cellSize;

            holder.prize.requestLayout();
            // For example, cellSize 300 gives a 300 by 100 prize strip, and integer division drops
            // any remainder.
            holder.prize.getLayoutParams().height = cellSize / 3;
            holder.prize.getLayoutParams().width = cellSize;

            // The size in dip is 18 or 20 normally and 26 or 28 when large, with the larger of
            // each pair when textSizeMode is 1.
            if (!large) {
                if (textSizeMode == 1)
                    holder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                else
                    holder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            } else if (textSizeMode == 1)
                holder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
            else
                holder.title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26);

            cellView.setTag(holder);
        } else
            holder = (EasyCellHolder) cellView.getTag();

        String percent = item.percent;
        // Drops the last character and parses the rest, so "75%" gives 75. This runs before the
        // lock check, so a value that does not parse throws NumberFormatException even for a
        // locked cell.
        int value = Integer.parseInt(percent.substring(0, percent.length() - 1));
        String drawableName;
        // Cells from position 30 on show as locked unless everything is unlocked
        if (unlocked || position < 30 || layoutMode == 3 && position < 30) {
            holder.icon.setBackgroundResource(context.getResources().getIdentifier(item.label, "drawable", context.getPackageName()));

            // Below 40 gives 0 stars, 40 to 59 gives 1, 60 to 99 gives 2 and exactly 100 gives 3,
            // and anything above 100 falls back to 0. For example, 60 gives a_easy_stars2.
            if (value < 40)
                drawableName = "a_easy_stars0";
            else if (value < 60)
                drawableName = "a_easy_stars1";
            else if (value < 100)
                drawableName = "a_easy_stars2";
            else if (value == 100)
                drawableName = "a_easy_stars3";
            else
                drawableName = "a_easy_stars0";
        } else {
            // A locked cell always shows zero stars, whatever its stored percent.
            holder.icon.setBackgroundResource(R.drawable.a_circle_g_l_sel);
            drawableName = "a_easy_stars0";
        }

        holder.prize.setBackgroundResource(context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName()));

        // key names the foreground image and label names the background. Both are looked up by
        // name on every bind, including for recycled views.
        holder.icon.setImageResource(context.getResources().getIdentifier(item.key, "drawable", context.getPackageName()));
        holder.title.setText(item.tag);
        return cellView;
    }
}
