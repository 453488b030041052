/*
 * Supplies the rows of a course set list, one PrizeItem per position, using the view holder
 * pattern. getView inflates cell_course only when no recycled view is given, styles it once for
 * theme and text size, and stores a CourseCellHolder in its tag. Per-position content is then
 * written on every call. It comes either from the item's stored icon, prize image and percent, or
 * from a placeholder with no score for sets that fall outside a category's free range while locked
 * is false.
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

public final class CourseCellAdapter extends BaseAdapter
{
    public final Context context;
    /**
     * A raw list whose elements must be PrizeItem, since getView casts each one; any other element
     * type throws ClassCastException.
     */
    public final ArrayList items;
    public final int level;
    public final int category;
    public final boolean large;
    public final int iconSize;
    /**
     * Reassigned on each getView call to the holder of the row being bound, so it only means
     * something during that call.
     */
    public CourseCellHolder holder;

    public final boolean locked;
    public final boolean darkTheme;
    public final String quizType;

    public CourseCellAdapter(int iconSize, int level, int category, Context context, String quizType, ArrayList items, boolean locked, boolean large, boolean darkTheme)
    {
        this.context = context;
        this.items = items;
        this.iconSize = iconSize;
        this.level = level;
        this.locked = locked;
        this.large = large;
        this.category = category;
        this.quizType = quizType;
        this.darkTheme = darkTheme;
    }

    @Override
    public final int getCount()
    {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        // Ids are the positions themselves, so they change whenever the list contents shift.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        PrizeItem prize = (PrizeItem) items.get(position);
        if (convertView == null)
        {
            // Theme colours and text sizes are applied only here, on a new view. Recycled rows
            // keep what they were given, which stays consistent because darkTheme, large and level
            // are fixed for the adapter.
            convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.cell_course, null);
            holder = new CourseCellHolder();
            holder.row = convertView.findViewById(R.id.rLayout);
            holder.icon = convertView.findViewById(R.id.iIcon);
            holder.name = convertView.findViewById(R.id.tSetName);
            holder.score = convertView.findViewById(R.id.tScore);
            holder.prize = convertView.findViewById(R.id.iPrize);
            holder.icon.requestLayout();
            holder.icon.getLayoutParams().height = this.iconSize;
            holder.icon.getLayoutParams().width = this.iconSize;
            if (darkTheme) {
                holder.row.setBackgroundColor(context.getResources().getColor(R.color.grey_75));
                holder.name.setTextColor(context.getResources().getColor(R.color.grey_3));
                holder.score.setTextColor(context.getResources().getColor(R.color.grey_3));
            } else {
                holder.row.setBackgroundColor(context.getResources().getColor(R.color.grey_6));
                holder.name.setTextColor(context.getResources().getColor(R.color.grey_txt));
                holder.score.setTextColor(context.getResources().getColor(R.color.grey_txt));
            }
            // Text sizes in dp: level 1 gets 20 and other levels 18, and large text raises them to
            // 28 and 26.
            if (!this.large) {
                if (this.level == 1)
                {
                    holder.name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
                    holder.score.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0F);
                } else {
                    holder.name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
                    holder.score.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0F);
                }
            } else {
                if (this.level == 1)
                {
                    holder.name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28.0F);
                    holder.score.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28.0F);
                } else {
                    holder.name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26.0F);
                    holder.score.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 26.0F);
                }
            }
            convertView.setTag(this.holder);
        }
        else
        {
            this.holder = ((CourseCellHolder)convertView.getTag());
        }
        // Category 9 always binds stored values. In any other category the placeholder applies
        // only when locked is false and the position is at or past the category's limit: 20 for
        // categories 0, 4, 6 and 8, 50 for 1 and 24 for 5. Any other category has no limit, so
        // every one of its rows qualifies. For example, category 1 with locked false shows stored
        // data at position 49 and the placeholder at position 50.
        if (this.category == 9)
        {
            // getIdentifier returns 0 for a name with no drawable, and a 0 background resource
            // clears the background instead of failing.
            this.holder.icon.setBackgroundResource(this.context.getResources().getIdentifier(prize.label, "drawable", this.context.getPackageName()));
            this.holder.prize.setBackgroundResource(this.context.getResources().getIdentifier(prize.iconName, "drawable", this.context.getPackageName()));
            this.holder.score.setText(prize.percent);
            this.holder.icon.setImageResource(this.context.getResources().getIdentifier(prize.key, "drawable", this.context.getPackageName()));
            this.holder.name.setText(prize.tag);
        }
        else
        {
            // Sets outside the free range of their category, when not unlocked, show as not yet played.
            if (((position >= 20) || (this.category != 0)) && ((position >= 20) || (this.category != 4)) && ((position >= 50) || (this.category != 1)) && ((position >= 24) || (this.category != 5)) && ((position >= 20) || (this.category != 6)) && ((position >= 20) || (this.category != 8)) && (!this.locked))
            {
                this.holder.icon.setBackgroundResource(R.drawable.a_circle_g_l_sel);
                this.holder.prize.setBackgroundResource(R.drawable.a_crown);
                // quizType must be non-null here, since equals is called on it. SpeedQuiz rows
                // show a bare 0 and all others show 0%.
                if (this.quizType.equals("SpeedQuiz")) {
                    this.holder.score.setText("0");
                } else {
                    this.holder.score.setText("0%");
                }
                this.holder.icon.setImageResource(this.context.getResources().getIdentifier(prize.key, "drawable", this.context.getPackageName()));
                this.holder.name.setText(prize.tag);
            }
            else
            {
                this.holder.icon.setBackgroundResource(this.context.getResources().getIdentifier(prize.label, "drawable", this.context.getPackageName()));
                this.holder.prize.setBackgroundResource(this.context.getResources().getIdentifier(prize.iconName, "drawable", this.context.getPackageName()));
                this.holder.score.setText(prize.percent);
                this.holder.icon.setImageResource(this.context.getResources().getIdentifier(prize.key, "drawable", this.context.getPackageName()));
                this.holder.name.setText(prize.tag);
            }
        }
        return convertView;
    }
}
