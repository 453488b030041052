/*
 * Handles clicks in the alphabet menu popup with one listener class, choosing its behaviour from
 * an integer code fixed at construction. The owner supplies the menu whose dialog and tone the
 * click reaches.
 */
package app.quiz;

import android.view.View;

import com.luvlingua.luvlingualanguages.VCAlphabetMenu;

public final class AlphabetMenuClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Every click reads owner.menu, so the owner's menu must be set before any click arrives.
     */
    public final AlphabetMenuClick owner;

    public AlphabetMenuClickListener(AlphabetMenuClick owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 plays the tone. Every other code closes the popup, owner.menu.dialog.
        switch (action) {
            default:
                owner.menu.dialog.close();
                break;

            case 0:
                VCAlphabetMenu.playTone(owner.menu);
                break;
        }
    }
}
