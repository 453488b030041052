/*
 * Binds a list of PrizeItem entries into cells inflated from recyclerview_item and held by
 * UnitViewHolder. Constructor flags set the look: darkTheme picks the colours, largeText and
 * sizeMode pick the text sizes, and unlockIndex with crownHidden decides which cells get a crown.
 * Drawables are looked up by name at bind time from each item's key, label and iconName.
 */
package app.quiz;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;

/**
 * onBindViewHolder casts every holder to UnitViewHolder, so onCreateViewHolder must keep returning
 * that type.
 */
public final class UnitListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final LayoutInflater inflater;
    public final ArrayList<PrizeItem> items;
    public final int spanCount;
    public final int sizeMode;
    public final boolean crownHidden;
    public final boolean largeText;
    public final boolean darkTheme;
    public final int unlockIndex;
    public UnitClickListener listener;

    public UnitListAdapter(int spanCount, int sizeMode, int unlockIndex, Context context, ArrayList<PrizeItem> items, boolean crownHidden, boolean largeText, boolean darkTheme){
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.spanCount = spanCount;
        this.sizeMode = sizeMode;
        this.crownHidden = crownHidden;
        this.largeText = largeText;
        this.darkTheme = darkTheme;
        this.unlockIndex = unlockIndex;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView attaches the item view itself; the parent is
        // still passed so the layout params are resolved.
        View view = inflater.inflate(R.layout.recyclerview_item, parent, false);
        return new UnitViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        UnitViewHolder holder = (UnitViewHolder) viewHolder;
        PrizeItem item = items.get(position);
        // key names the drawable used as the icon background for every cell.
        String key = item.key;
        
        float fSize;
        // Both branches set all three colours on every bind, so a recycled holder never keeps the
        // other theme's colours.
        if(darkTheme){
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.grey_75));
            holder.titleText.setTextColor(context.getResources().getColor(R.color.grey_3));
            holder.percentText.setTextColor(context.getResources().getColor(R.color.grey_3));
        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.grey_6));
            holder.titleText.setTextColor(context.getResources().getColor(R.color.grey_txt));
            holder.percentText.setTextColor(context.getResources().getColor(R.color.grey_txt));
        }

        // getIdentifier returns 0 when no drawable has that name in this package.
        int id = context.getResources().getIdentifier(key, "drawable", context.getPackageName());
        holder.iconImage.setBackgroundResource(id);

        holder.titleText.setText(item.tag);


        // A score of 9 shows only the title. The icon image is cleared, and the overlay, badge and
        // percent text are hidden.
        if(item.score == 9){
            holder.iconImage.setImageResource(0);
            holder.overlay.setVisibility(View.INVISIBLE);
            holder.badgeImage.setVisibility(View.INVISIBLE);
            holder.percentText.setVisibility(View.INVISIBLE);
            // Title size is 24 dip, or 36 dip with largeText.
            fSize = !largeText ? 24f : 36f;
            holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fSize);
        } else {
            int imageId = context.getResources().getIdentifier(item.label, "drawable", context.getPackageName());
            holder.iconImage.setImageResource(imageId);
            // Every bind sets the visibility of all four views, so a holder reused from a score-9
            // cell shows its badge and percent again. Note this branch uses GONE for the overlay,
            // while the score-9 branch uses INVISIBLE.
            holder.overlay.setVisibility(View.GONE);
            holder.badgeImage.setVisibility(View.VISIBLE);
            holder.percentText.setVisibility(View.VISIBLE);
            int badgeId;
            // items from the unlock index on show a crown badge unless crowns are hidden
            if(position >= unlockIndex && !crownHidden){
                // Crowned cells replace the key background, set above, with a fixed circle
                // drawable.
                holder.iconImage.setBackgroundResource(R.drawable.a_circle_g_l_sel);
                badgeId = R.drawable.a_crown;
            } else {
                badgeId = context.getResources().getIdentifier(item.iconName, "drawable", context.getPackageName());
            }

            holder.badgeImage.setBackgroundResource(badgeId);
            holder.percentText.setText(item.percent);
            // Normal text gives 20 dip for sizeMode 1 and 18 otherwise, and largeText gives 28 and
            // 26. For example, largeText with sizeMode 2 sets both the title and the percent to 26
            // dip.
            fSize = !largeText ? (sizeMode == 1 ? 20f : 18f) : (sizeMode == 1 ? 28f : 26f);

            holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fSize);
            holder.percentText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fSize);
        }
    }
    
    @Override
    public int getItemCount(){
        // The count follows the list passed to the constructor. The adapter keeps that same list,
        // so changes to it appear only after the caller notifies the adapter.
        return items.size();
    }
}
