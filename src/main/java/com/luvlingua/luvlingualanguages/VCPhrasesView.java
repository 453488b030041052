/*
 * Lists phrases from a raw word list under collapsible groups, where a group starts whenever the
 * "g" value differs from the previous phrase's, so phrases of one group must sit together in the
 * file. onCreate builds in one pass the group rows, the phrase rows, the index list for each group
 * and the parallel state lists, and loads each distinct sound once. The expandable list is driven
 * by a PhraseAdapter over two row adapters, and expand and collapse events go to handler objects.
 * openItem shows a phrase in a dialog and plays its sound, while markItem and unmarkItem keep a
 * mark for each phrase index in preferences that onCreate reads back.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.quiz.GroupCollapseHandler;
import app.quiz.GroupExpandHandler;
import app.quiz.ListRowAdapter;
import app.quiz.PhraseAdapter;
import app.quiz.PrizeItem;
import app.quiz.SoundLoadListener;
import app.quiz.WordList;
import app.quiz.rows.DialogBuilder;
import app.quiz.rows.QuizDialog;

/** Phrase groups that open to their phrases; phrases can be marked (kept) and opened (shown and played). */
public class VCPhrasesView extends Activity {
    public int loadedCount, freeGroupCount = 7;
    /**
     * lockedContent is true for non-premium users; the group row adapter gets its inverse.
     */
    public boolean soundsLoaded, lockedContent;
    /**
     * Parallel lists of "0"/"1" strings: groupStates has one entry per group, while markedStates
     * and openedStates have one per phrase, indexed like phrases.
     */
    public ArrayList<String> groupStates = new ArrayList<>(), markedStates = new ArrayList<>(), openedStates = new ArrayList<>();
    /**
     * groups.get(g) holds the indices into phrases of group g, in file order.
     */
    public ArrayList<ArrayList<Integer>> groups = new ArrayList<>();
    public ArrayList<HashMap<String, String>> phrases;
    /**
     * Maps a sound name to its SoundPool id, so a sound shared by several phrases is loaded only
     * once.
     */
    public HashMap<String, Integer> soundIds = new HashMap<>();
    public SharedPreferences prefs;
    public SoundPool soundPool;
    public PhraseAdapter phraseAdapter;
    public QuizDialog phraseDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_phrases_view);
        prefs = getSharedPreferences("prefs_string", MODE_PRIVATE);
        lockedContent = !VCMainActivity.isPremium(this);
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        // The load listener is set before any load call so that no completion is missed.
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 11));
        phrases = WordList.load(this, R.raw.targets_phrases);
        ArrayList<PrizeItem> groupItems = new ArrayList<>(), phraseItems = new ArrayList<>();
        for (int i = 0; i < phrases.size(); i++) {
            HashMap<String, String> p = phrases.get(i);
            // A group opens at the first phrase and at each change of "g": values A, A, B, A give
            // three groups, since A coming back later starts a new one.
            if (i == 0 || !p.get("g").equals(phrases.get(i - 1).get("g"))) {
                groupItems.add(item(p.get("g"), "a_bcard4_sml", "a_card_grey", null));
                groups.add(new ArrayList<>());
                groupStates.add("0");
            }
            // The phrase goes into the group opened last.
            groups.get(groups.size() - 1).add(i);
            phraseItems.add(item(p.get("b"), null, "a_text_wbx", p.get("u")));
            // Marks are keyed by phrase index, so reordering the phrase file moves marks onto
            // other phrases.
            markedStates.add(prefs.getBoolean("phrase_mark_" + i, false) ? "1" : "0");
            openedStates.add("0");
            // The raw resource is found by the "s" name at run time.
            if (!soundIds.containsKey(p.get("s")))
                soundIds.put(p.get("s"), soundPool.load(this, getResources().getIdentifier(p.get("s"), "raw", getPackageName()), 1));
        }
        // The group rows get !lockedContent for the same argument that the phrase rows always get
        // as true.
        phraseAdapter = new PhraseAdapter(this, new ListRowAdapter(1, this, "ja", groupItems, !lockedContent, false),
                new ListRowAdapter(1, this, "ja", phraseItems, true, false));
        ExpandableListView list = findViewById(R.id.lPhrases);
        list.setAdapter(phraseAdapter);
        list.setOnGroupExpandListener(new GroupExpandHandler(this, 0));
        list.setOnGroupCollapseListener(new GroupCollapseHandler(this, 0));
        phraseDialog = new DialogBuilder(this).build();
    }

    /**
     * Packs a row into PrizeItem: name into tag, icon into key, background into label and second
     * text into percent, with a fixed arrow icon; group rows pass null text and phrase rows a null
     * icon.
     */
    static PrizeItem item(String name, String icon, String background, String text) {
        PrizeItem item = new PrizeItem();
        item.tag = name;
        item.key = icon;
        item.label = background;
        item.percent = text;
        item.iconName = "a_icon_arrow";
        return item;
    }

    /** Redraws the list with the group's current rows. */
    public static void refreshGroup(VCPhrasesView view, int group) {
        // The whole list redraws; the group number is not used.
        view.phraseAdapter.notifyDataSetChanged();
    }

    /** Shows the phrase with its reading and meaning, and plays its sound once the sounds are loaded. */
    public static void openItem(VCPhrasesView view, int position) {
        HashMap<String, String> p = view.phrases.get(position);
        TextView text = new TextView(view);
        // Padding is in raw pixels, not dp.
        text.setPadding(48, 48, 48, 48);
        text.setTextSize(28);
        text.setText(p.get("b") + "\n" + p.get("r") + "\n" + p.get("u"));
        view.phraseDialog.setContent(text);
        view.phraseDialog.show();
        // Without loaded sounds the dialog still opens, silently.
        if (view.soundsLoaded) view.soundPool.play(view.soundIds.get(p.get("s")), 1, 1, 0, 0, 1);
    }

    public void markItem(int position) {
        prefs.edit().putBoolean("phrase_mark_" + position, true).apply();
    }

    public void unmarkItem(int position) {
        // Removing the key rather than storing false lets it read back through the false default.
        prefs.edit().remove("phrase_mark_" + position).apply();
    }
}
