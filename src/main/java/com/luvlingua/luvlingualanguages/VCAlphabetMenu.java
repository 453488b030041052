/*
 * Builds the alphabet menu: onCreate loads two sounds, wires the fixed buttons to
 * AlphabetMenuClick codes and adds a button a topic that opens an info dialog. Every dialog comes
 * from the static popup, which the quiz screen reuses. The topic dialog lands in dialog and the
 * start prompt from onDialogButton in secondDialog, and prepareToLeave dismisses both.
 * prepareToLeave(false) also releases the SoundPool and nulls it, which playTone checks before
 * playing.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.AlphabetMenuClick;
import app.quiz.SoundLoadListener;
import app.quiz.rows.DialogBuilder;
import app.quiz.rows.QuizDialog;

/** The alphabet menu: two letter sounds, an info dialog a topic, the tone popups and the way to the quiz. */
public class VCAlphabetMenu extends Activity {
    /** AlphabetMenuClick codes of each topic's "Quiz" button; its close code is one higher, the quiz topic's 7. */
    static final int[] QUIZ_CODES = {0, 2, 8, 10, 12, 15};

    /**
     * Latest topic dialog and latest start prompt; each new popup replaces the reference, so
     * prepareToLeave dismisses only these two.
     */
    public QuizDialog dialog, secondDialog;
    public SoundPool soundPool;
    public boolean soundsLoaded, largeText;
    public int firstSoundId, secondSoundId, toneSoundId, speakButtonSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_alphabet_menu);
        // 48 dp in pixels, truncated: density 2.0 gives 96, 1.5 gives 72.
        speakButtonSize = (int) (48 * getResources().getDisplayMetrics().density);
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 0));
        firstSoundId = soundPool.load(this, R.raw.s_high, 1);
        secondSoundId = soundPool.load(this, R.raw.s_low, 1);
        findViewById(R.id.bBack).setOnClickListener(new AlphabetMenuClick(this, 6));
        findViewById(R.id.bFirst).setOnClickListener(new AlphabetMenuClick(this, 4));
        findViewById(R.id.bSecond).setOnClickListener(new AlphabetMenuClick(this, 5));
        findViewById(R.id.bThai).setOnClickListener(new AlphabetMenuClick(this, 16));
        findViewById(R.id.bViet).setOnClickListener(new AlphabetMenuClick(this, 18));
        String[] topics = getResources().getStringArray(R.array.alp_topics);
        String[] info = getResources().getStringArray(R.array.alp_info);
        LinearLayout list = findViewById(R.id.lInfo);
        // Six buttons, one per QUIZ_CODES entry, so alp_topics and alp_info need at least six
        // items each.
        for (int i = 0; i < QUIZ_CODES.length; i++) {
            // Effectively final copy of i for the lambda.
            int n = i;
            Button topic = new Button(this);
            topic.setText(topics[n]);
            // Each tap builds a fresh dialog and stores it in dialog before showing it; topic 2
            // gets Quiz code 8 and close code 9, topic 5 gets 15 and 7.
            topic.setOnClickListener(v -> (dialog = popup(this, info[n], getString(R.string.alp_quiz),
                    new AlphabetMenuClick(this, QUIZ_CODES[n]), getString(R.string.close),
                    new AlphabetMenuClick(this, n == 5 ? 7 : QUIZ_CODES[n] + 1))).show());
            list.addView(topic);
        }
    }

    /** A dialog of the alphabet screens: a text and up to two buttons (a null label leaves one out). */
    public static QuizDialog popup(Activity a, String text, String yes, View.OnClickListener onYes, String no, View.OnClickListener onNo) {
        View view = a.getLayoutInflater().inflate(R.layout.d_alp_info, null);
        ((TextView) view.findViewById(R.id.tInfo)).setText(text);
        // Index 0 fills bYes and index 1 fills bNo.
        String[] labels = {yes, no};
        View.OnClickListener[] actions = {onYes, onNo};
        for (int i = 0; i < 2; i++) {
            TextView button = view.findViewById(i == 0 ? R.id.bYes : R.id.bNo);
            button.setText(labels[i]);
            button.setOnClickListener(actions[i]);
            button.setVisibility(labels[i] == null ? View.GONE : View.VISIBLE);
        }
        QuizDialog d = new DialogBuilder(a).build();
        // Not cancelable, so Back or an outside tap leaves it open; callers that want otherwise
        // reset it, as VCAlphabetQuiz does for its intro.
        d.setCancelable(false);
        d.setContent(view);
        return d;
    }

    /** A topic's "Quiz" button: closes its dialog and asks whether to start the quiz now. */
    public static void onDialogButton(VCAlphabetMenu menu) {
        // Expects dialog to hold the topic dialog that onCreate's button showed.
        menu.dialog.close();
        // Start sends code 17 and Later code 14 to AlphabetMenuClick.
        menu.secondDialog = popup(menu, menu.getString(R.string.alp_start_q), menu.getString(R.string.start),
                new AlphabetMenuClick(menu, 17), menu.getString(R.string.later), new AlphabetMenuClick(menu, 14));
        menu.secondDialog.show();
    }

    /** The speak button of a tone popup: plays the tone loaded into toneSoundId. */
    public static void playTone(VCAlphabetMenu menu) {
        // Skips once the sounds are released (soundPool null) or while toneSoundId keeps its
        // starting 0.
        if ((menu.soundPool != null) && (menu.toneSoundId != 0)) {
            // Full volume on both sides, priority 0, no loop, normal rate.
            menu.soundPool.play(menu.toneSoundId, 1f, 1f, 0, 0, 1f);
        }
    }

    /** Closes the dialogs; leaving for good (stay false) also frees the sounds. */
    public void prepareToLeave(boolean stay) {
        if (dialog != null) dialog.dismiss();
        if (secondDialog != null) secondDialog.dismiss();
        // stay true only closes the dialogs and keeps the sounds loaded.
        if (!stay) {
            soundPool.release();
            // Nulled so playTone sees the pool is gone.
            soundPool = null;
        }
    }

    @Override
    public void onBackPressed() {
        // Frees the sounds before the activity ends.
        prepareToLeave(false);
        super.onBackPressed();
    }
}
