/*
 * Handles taps on one row of a phrase list, bound to a PhraseAdapter and the row's position.
 * Action 0 toggles the row's mark in the phrases view and redraws the list; any other action opens
 * the row and records it as opened.
 */
package app.quiz;

import android.view.View;

import com.luvlingua.luvlingualanguages.VCPhrasesView;

public final class PhraseItemClickListener implements View.OnClickListener {

    public final int action;
    public final PhraseAdapter adapter;
    public final int position;

    public PhraseItemClickListener(PhraseAdapter phraseAdapter, int position, int action) {
        this.action = action;
        this.adapter = phraseAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // Marked states are the strings 0 and 1; any other value is left unchanged, but
                // the adapter is still told to redraw.
                if (adapter.phrasesView.markedStates.get(position).equals("0")) {
                    adapter.phrasesView.markItem(position);
                    adapter.phrasesView.markedStates.set(position, "1");
                }
                else if (adapter.phrasesView.markedStates.get(position).equals("1")) {
                    adapter.phrasesView.unmarkItem(position);
                    adapter.phrasesView.markedStates.set(position, "0");
                }
                adapter.notifyDataSetChanged();
                break;
            default:
                VCPhrasesView.openItem(adapter.phrasesView, position);
                adapter.phrasesView.openedStates.set(position, "1");
        }
    }
}
