/*
 * When a group expands on the phrases screen with content locked, refreshes a group below
 * freeGroupCount and marks its entry in groupStates as "1". The matching collapse handler
 * refreshes but leaves that mark.
 */
package app.quiz;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.luvlingua.luvlingualanguages.VCPhrasesView;

public final class GroupExpandHandler implements ExpandableListView.OnGroupExpandListener {
    public final int mode;
    public final Activity activity;

    public GroupExpandHandler(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // With no break the switch simply ends, and every mode other than 0 does nothing.
        switch (mode) {
            case 0:
                VCPhrasesView view = (VCPhrasesView) activity;
                if (view.lockedContent && groupPosition < view.freeGroupCount) {
                    VCPhrasesView.refreshGroup(view, groupPosition);
                    view.groupStates.set(groupPosition, "1");
                }
        }
    }
}
