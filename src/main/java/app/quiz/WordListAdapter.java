/*
 * Shows a list of SortableWord items as text rows. Words in checkedWords are drawn struck through
 * in grey, and the rest in bold grey_txt colour. Rows are inflated from word_item, or from
 * word_item2 when altLayout is set, and convertView is reused when given. Both enabled checks
 * return false, so the list treats every row as disabled.
 */
package app.quiz;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WordListAdapter extends BaseAdapter implements ListAdapter {
    public final Context context;
    public final List words;
    /**
     * Membership uses the words' equals and hashCode, so what counts as checked depends on how
     * SortableWord defines them.
     */
    public final HashSet checkedWords;
    public final boolean altLayout;

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    public WordListAdapter(Context context, ArrayList words) {
        this.context = context;
        this.words = words;
        this.checkedWords = new HashSet();
        this.altLayout = false;
    }

    @Override
    public int getCount() {
        return this.words.size();
    }

    @Override
    public Object getItem(int pos) {
        return this.words.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The position doubles as the row id, so ids are not stable if the list order changes.
        return pos;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            if (this.altLayout) {
                view = LayoutInflater.from(this.context).inflate(R.layout.word_item2, null);
            } else {
                view = LayoutInflater.from(this.context).inflate(R.layout.word_item, null);
            }
        }
        // getItem returns the raw list element, so any non-SortableWord entry makes this cast
        // throw ClassCastException.
        final SortableWord w = (SortableWord) getItem(pos);
        final TextView wordText = view.findViewById(R.id.txt_word);
        // The row and its text are made non-focusable here, on every bind, including for recycled
        // views.
        view.setFocusable(false);
        wordText.setFocusable(false);
        wordText.setText(w.word);
        // checked words are struck through and greyed out
        if (!this.checkedWords.contains(w)) {
            wordText.setTypeface(Typeface.DEFAULT_BOLD);
            // Both branches set the typeface, paint flags and colour, because a recycled view may
            // carry the other state. Here the strike flag is cleared with a mask, and the branch
            // below sets it with OR.
            wordText.setPaintFlags(wordText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            wordText.setTextColor(context.getColor(R.color.grey_txt));
        } else {
            wordText.setTypeface(Typeface.DEFAULT_BOLD);
            wordText.setPaintFlags(wordText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            wordText.setTextColor(Color.GRAY);
        }
        return view;
    }
}
