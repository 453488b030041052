/*
 * Refreshes a group in the phrases screen's expandable list when that group collapses. This
 * happens only while content is locked and the group's position is below freeGroupCount.
 */
package app.quiz;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.luvlingua.luvlingualanguages.VCPhrasesView;

public final class GroupCollapseHandler implements ExpandableListView.OnGroupCollapseListener {
    public final int mode;
    public final Activity activity;

    public GroupCollapseHandler(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
        // Every mode other than 0 does nothing, and mode 0 needs activity to be a VCPhrasesView or
        // the cast throws.
        switch (mode) {
            case 0:
                VCPhrasesView view = (VCPhrasesView) activity;
                if (view.lockedContent && groupPosition < view.freeGroupCount)
                    VCPhrasesView.refreshGroup(view, groupPosition);
                break;
        }
    }
}
