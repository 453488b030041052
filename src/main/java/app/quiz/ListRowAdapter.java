/*
 * Supplies rows for a list of PrizeItem entries in one of two layouts chosen by mode: mode 0
 * builds GrammarRowHolder rows, and any other mode builds PhraseRowHolder rows. Each row either
 * reuses a recycled view with its holder from the view's tag, or inflates a layout and builds the
 * holder once. Rows beyond a free range show a crown instead of their own icon unless completed is
 * true. That range depends on mode and, in mode 0, on language. largeText sets the text size.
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

public final class ListRowAdapter extends BaseAdapter {
    public final int mode;
    public final Context context;
    /**
     * A raw list: getView casts each element to PrizeItem, so any other element type throws
     * ClassCastException when its row is shown.
     */
    public final ArrayList items;
    /**
     * Overwritten by every getView, so it holds only the holder of the row bound last.
     */
    public Object holder;
    public final String language;
    /**
     * When true, no row in any mode or language gets the crown.
     */
    public final boolean completed;
    public final boolean largeText;

    public ListRowAdapter(
        int mode,
        Context context,
        String language,
        ArrayList items,
        boolean completed,
        boolean largeText
    ) {
        super();
        this.mode = mode;
        this.context = context;
        this.items = items;
        this.completed = completed;
        this.largeText = largeText;
        this.language = language;
    }

    @Override
    public final int getCount() {
        // Both branches return the same size, so mode does not change the count.
        switch (mode) {
            default:
                return items.size();
            case 0:
                return items.size();
        }
    }


    @Override
    public final long getItemId(int itemPosition) {
        // The id is simply the position in either mode.
        switch (mode) {
            default:
                return itemPosition;
            case 0:
                return itemPosition;
        }
    }

    @Override
    public final Object getItem(int itemPosition) {
        // Both modes return the list element at that position.
        switch (mode) {
            default:
                return items.get(itemPosition);
            case 0:
                return items.get(itemPosition);
        }
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        switch (mode) {
            case 0: {
                PrizeItem item = (PrizeItem) items.get(position);

                String lang = language;

                View view1;

                // A null view means there is no recycled row. Inflating with a null parent means
                // the root's layout parameters are not taken from the list.
                if (view == null) {
                    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                    // "th" and "vi" use a row without a score view, so their holder's scoreView
                    // stays null and no text size is set.
                    if (lang.equals("th") ||
                        lang.equals("vi")) {

                        view1 = layoutInflater.inflate(R.layout.z_row_one, null);
                        GrammarRowHolder viewHolder = new GrammarRowHolder();
                        holder = viewHolder;
                        viewHolder.nameView = view1.findViewById(R.id.tTitle);
                        viewHolder.cupIcon = view1.findViewById(R.id.iArrow);
                    } else {
                        view1 = layoutInflater.inflate(R.layout.z_gram_row2_en, null);
                        GrammarRowHolder viewHolder = new GrammarRowHolder();
                        holder = viewHolder;
                        viewHolder.nameView = view1.findViewById(R.id.tSetName);
                        viewHolder.scoreView = view1.findViewById(R.id.tScore);
                        viewHolder.cupIcon = view1.findViewById(R.id.iCup);

                        // 22 dp normally and 30 dp with large text.
                        if (!largeText) {
                            viewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0F);
                            viewHolder.scoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0F);
                        } else {
                            viewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30.0F);
                            viewHolder.scoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30.0F);
                        }
                    }

                    // The tag keeps the holder so a recycled view can skip findViewById.
                    view1.setTag(holder);
                } else {
                    view1 = view;
                    // language is fixed for the adapter, so a recycled view always came from the
                    // same layout branch and its tag is a GrammarRowHolder.
                    holder = (GrammarRowHolder) view.getTag();
                }

                // "th" and "vi" rows are crowned from position 6 on (position > 5). For example,
                // row 5 keeps the arrow and row 6 gets the crown while completed is false.
                if (lang.equals("th") ||
                    lang.equals("vi")) {

                    ((GrammarRowHolder) holder).nameView.setText(item.grammarName);

                    // cup or check mark
                    if (position > 5 && !completed) {
                        ((GrammarRowHolder) holder).cupIcon.setBackgroundResource(R.drawable.a_crown);
                    } else {
                        ((GrammarRowHolder) holder).cupIcon.setBackgroundResource(R.drawable.a_icon_arrow);
                    }
                } else {
                    // crown on rows past the free ones unless completed
                    boolean crown =
                        (lang.equals("ja") ?
                            position >= 5 && !completed :
                            lang.equals("en") ?
                                position >= 15 && !completed :
                                !completed && position >= 12 && (!lang.equals("es") ||
                                    position <= 61)
                        );

                    // Traced rule: "ja" crowns from 5, "en" from 15, "es" from 12 to 61 only, and
                    // any other language from 12. For example, "es" at 62 is not crowned and shows
                    // item.iconName.
                    if (crown) {
                        ((GrammarRowHolder) holder).cupIcon
                            .setBackgroundResource(R.drawable.a_crown);
                    } else {
                        ((GrammarRowHolder) holder).cupIcon
                            .setBackgroundResource(context
                                .getResources()
                                .getIdentifier(item.iconName,
                                    "drawable",
                                    context.getPackageName())
                            );
                    }

                    ((GrammarRowHolder) holder).nameView
                        .setText(item.grammarName);

                    ((GrammarRowHolder) holder).scoreView
                        .setText(item.percent);
                }

                // The same view is returned whether it was inflated or recycled, now rebound to
                // this position.
                return view1;
            }
            // Any mode other than 0 uses the phrase row layout.
            default: {
                PhraseRowHolder viewHolder;

                PrizeItem item = (PrizeItem) items.get(position);
                View view1;
                if (view == null) {
                    view1 = ((LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.row_phrases, null);

                    viewHolder = new PhraseRowHolder();
                    // The holder field is set in both branches so it always ends as this row's
                    // holder.
                    holder = viewHolder;
                    viewHolder.layout = view1
                        .findViewById(R.id.rLayout);
                    viewHolder.iconView = view1
                        .findViewById(R.id.iIcon);
                    viewHolder.nameView = view1
                        .findViewById(R.id.tSetName);
                    viewHolder.scoreView = view1
                        .findViewById(R.id.tScore);
                    viewHolder.cupView = view1
                        .findViewById(R.id.iCup);

                    // Same sizes as the grammar rows: 22 dp normally and 30 dp with largeText.
                    if (!largeText) {
                        viewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0F);
                        viewHolder.scoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22.0F);
                    } else {
                        viewHolder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30.0F);
                        viewHolder.scoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30.0F);
                    }

                    view1.setTag(holder);
                } else {
                    view1 = view;
                    viewHolder = (PhraseRowHolder) view.getTag();
                    holder = viewHolder;
                }

                // Background and icon come from item.label and item.key as drawable names. A name
                // with no drawable resolves to 0, which setBackgroundResource treats as removing
                // the background rather than failing.
                viewHolder.layout
                    .setBackgroundResource(context
                        .getResources()
                        .getIdentifier(item.label,
                            "drawable",
                            context.getPackageName())
                    );

                viewHolder.iconView
                    .setBackgroundResource(context
                        .getResources()
                        .getIdentifier(item.key,
                            "drawable",
                            context.getPackageName())
                    );

                // Text and icons are set on every bind, because a recycled view still carries the
                // previous row's content.
                viewHolder.nameView.setText(item.tag);

                viewHolder.scoreView.setText(item.percent);

                // cup or check mark
                if (position >= 7 && !completed) {
                    // Phrase rows are crowned from position 7. For example, row 6 shows
                    // item.iconName and row 7 the crown while completed is false.
                    viewHolder.cupView
                        .setBackgroundResource(R.drawable.a_crown);
                } else {
                    viewHolder.cupView
                        .setBackgroundResource(context
                            .getResources()
                            .getIdentifier(item.iconName, "drawable", context.getPackageName()));
                }

                return view1;
            }
        }
    }
}
