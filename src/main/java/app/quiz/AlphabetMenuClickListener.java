package app.quiz;

import android.view.View;

import com.luvlingua.luvlingualanguages.VCAlphabetMenu;

public final class AlphabetMenuClickListener implements View.OnClickListener {

    public final int action;
    public final AlphabetMenuClick owner;

    public AlphabetMenuClickListener(AlphabetMenuClick parent, int arg) {
        action = arg;
        owner = parent;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 opens the selection. Every other code only calls close on owner.menu.action.
        switch (action) {
            default:
                owner.menu.action.close();
                break;

            case 0:
                VCAlphabetMenu.openSelection(owner.menu);
                break;
        }
    }
}
