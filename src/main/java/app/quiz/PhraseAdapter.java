/*
 * Feeds VCPhrasesView's expandable list. Group rows are drawn by groupRows at the group's number.
 * Each group is a list of phrase positions, and phraseRows draws the phrase rows by position.
 * Before a phrase row is drawn, its icon key is set from markedStates, and fresh click listeners
 * are attached for its icon and its row.
 */
package app.quiz;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.luvlingua.luvlingualanguages.VCPhrasesView;

import util.ImageNameResolver;

/**
 * The phrase groups of VCPhrasesView and their phrases, both drawn as ListRowAdapter's phrase rows.
 * A locked group lists no phrases. A phrase row's icon marks it, and the row opens it.
 */
public final class PhraseAdapter extends BaseExpandableListAdapter {
    public final VCPhrasesView phrasesView;
    /**
     * groupRows is read by group number. phraseRows is read by a phrase's position across all
     * groups, not by its child number within a group.
     */
    public final ListRowAdapter groupRows, phraseRows;

    public PhraseAdapter(VCPhrasesView phrasesView, ListRowAdapter groupRows, ListRowAdapter phraseRows) {
        this.phrasesView = phrasesView;
        this.groupRows = groupRows;
        this.phraseRows = phraseRows;
    }

    @Override
    public int getGroupCount() {
        return phrasesView.groups.size();
    }

    @Override
    public int getChildrenCount(int group) {
        // Example: with lockedContent set and freeGroupCount 3, groups 0 to 2 list their phrases
        // and group 3 onward reports none.
        return phrasesView.lockedContent && group >= phrasesView.freeGroupCount ? 0 : phrasesView.groups.get(group).size();
    }

    @Override
    public Object getGroup(int group) {
        return groupRows.getItem(group);
    }

    @Override
    public Object getChild(int group, int child) {
        // The child number is turned into the phrase's overall position before phraseRows is read.
        return phraseRows.getItem(phrasesView.groups.get(group).get(child));
    }

    @Override
    public long getGroupId(int group) {
        return group;
    }

    @Override
    public long getChildId(int group, int child) {
        // The overall position is used as the id, so ids are unique across groups.
        return phrasesView.groups.get(group).get(child);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int group, int child) {
        return true;
    }

    @Override
    public View getGroupView(int group, boolean expanded, View view, ViewGroup parent) {
        return groupRows.getView(group, view, parent);
    }

    @Override
    public View getChildView(int group, int child, boolean last, View view, ViewGroup parent) {
        // position: the phrase's index in markedStates and openedStates.
        int position = phrasesView.groups.get(group).get(child);
        ((PrizeItem) phraseRows.getItem(position)).key = ImageNameResolver.toggleIconName(phrasesView.markedStates.get(position).equals("1"));
        view = phraseRows.getView(position, view, parent);
        // phraseRows' views must carry a PhraseRowHolder tag, or this cast fails.
        PhraseRowHolder holder = (PhraseRowHolder) view.getTag();
        // New listeners on every bind keep a recycled view from acting on the position it showed
        // before.
        holder.iconView.setOnClickListener(new PhraseItemClickListener(this, position, 0));
        holder.layout.setOnClickListener(new PhraseItemClickListener(this, position, 1));
        return view;
    }
}
