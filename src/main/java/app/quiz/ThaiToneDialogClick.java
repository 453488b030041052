package app.quiz;

import android.view.View;

import com.luvlingua.luvlingualanguages.VCAlphabetMenu;

/** Buttons of the Thai tones popup: 0 plays the tone, 1 closes the popup. */
public final class ThaiToneDialogClick implements View.OnClickListener {

    public final int action;
    public final AlphabetMenuClick owner;

    public ThaiToneDialogClick(AlphabetMenuClick parent, int arg) {
        action = arg;
        owner = parent;
    }

    @Override
    public final void onClick(View view) {
        if (action == 0) {
            VCAlphabetMenu.openSelection(owner.menu);
        } else {
            owner.menu.dialog.close();
        }
    }
}
