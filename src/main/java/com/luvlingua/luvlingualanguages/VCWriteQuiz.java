/*
 * Runs a typed-answer quiz over four words that the level picks from the bundled word list.
 * onCreate builds the views, a message dialog, a results dialog and a sound pool, then shows the
 * first word. Each press of the check button goes through check, which records the prompt, the
 * expected reading and the typed text in three parallel lists, updates the running score and shows
 * the message. Two WriteQuizAction steps are posted 1.2 seconds later. advance then either shows
 * the next word or fills the results dialog, whose button starts the answers step.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.quiz.InterstitialBinder;
import app.quiz.SoundLoadListener;
import app.quiz.WordList;
import app.quiz.WriteQuizAction;
import app.quiz.rows.DialogBuilder;
import app.quiz.rows.QuizDialog;

/** Shows each word of a level's set and takes its typed reading; the answers screen follows. */
public class VCWriteQuiz extends Activity {
    public InterstitialAd interstitialAd;
    /**
     * index is the position in words of the word on screen; rights counts correct answers, and
     * score is their percentage of the answers given so far.
     */
    public int loadedCount, correctSoundId, wrongSoundId, score, level, index, rights;
    public boolean soundsLoaded, soundEnabled = true, dialogShowing, lastAnswerCorrect;
    public Button playButton;
    public SoundPool soundPool;
    public QuizDialog messageDialog, resultsDialog;
    /**
     * Parallel lists with one entry per checked answer, in order: the prompt shown, the expected
     * reading, and the text typed after trimming and lower-casing.
     */
    public ArrayList<String> allQuestions = new ArrayList<>(), allCorrects = new ArrayList<>(), allAnswers = new ArrayList<>();
    public ArrayList<HashMap<String, String>> words = new ArrayList<>();
    public String scoreKey, levelKey, setName;
    public TextView tSet, tQuestion, tMessage, tResult;
    public EditText eAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_write_quiz);
        scoreKey = getString(R.string.score);
        levelKey = getString(R.string.levelno);
        // When the starting intent carries no level, the level is 1, so the first four list
        // entries make the set.
        level = getIntent().getIntExtra(levelKey, 1);
        setName = getIntent().getStringExtra(getString(R.string.setname));
        if (setName == null) setName = "Set " + level;
        // Four words a level, in the order of the bundled list.
        ArrayList<HashMap<String, String>> all = WordList.load(this, R.raw.words);
        // Level 3 takes list entries 8 to 11. The modulo wraps past the end, so with a 10-word
        // list level 3 takes entries 8, 9, 0 and 1.
        for (int i = 0; i < 4; i++) words.add(all.get(((level - 1) * 4 + i) % all.size()));
        tSet = findViewById(R.id.tSet);
        tQuestion = findViewById(R.id.tQuestion);
        eAnswer = findViewById(R.id.eAnswer);
        playButton = findViewById(R.id.bCheck);
        // The button starts disabled, and no code in this class enables it.
        playButton.setEnabled(false);
        playButton.setOnClickListener(v -> check());
        tMessage = new TextView(this);
        tMessage.setPadding(48, 48, 48, 48);
        messageDialog = new DialogBuilder(this).build();
        messageDialog.setContent(tMessage);
        messageDialog.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.x_d_message, null);
        tResult = view.findViewById(R.id.tMessage);
        ((TextView) view.findViewById(R.id.bOk)).setText(R.string.answers);
        // The results dialog reuses the message layout, with its OK button relabelled to the
        // answers string.
        view.findViewById(R.id.bOk).setOnClickListener(v -> new WriteQuizAction(this, 4).run());
        resultsDialog = new DialogBuilder(this).build();
        resultsDialog.setCancelable(false);
        resultsDialog.setContent(view);
        // At most two sounds play at once.
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 16));
        // Only the correct and wrong ids are kept; the high and low sounds are loaded without
        // keeping their ids.
        correctSoundId = soundPool.load(this, R.raw.s_correct, 1);
        wrongSoundId = soundPool.load(this, R.raw.s_wrong, 1);
        soundPool.load(this, R.raw.s_high, 1);
        soundPool.load(this, R.raw.s_low, 1);
        // Premium users get no interstitial load, so interstitialAd stays null and back behaves
        // normally.
        if (!VCMainActivity.isPremium(this)) InterstitialAd.load(this, new InterstitialBinder(this, 11));
        showQuestion();
    }

    public void showQuestion() {
        HashMap<String, String> w = words.get(index);
        // The position is shown 1-based, so index 0 of a four-word set reads as 1 of 4.
        tSet.setText(getString(R.string.wq_set, setName, index + 1, words.size()));
        // Shows the b field, then the u field in parentheses on the next line.
        tQuestion.setText(w.get("b") + "\n(" + w.get("u") + ")");
        eAnswer.setText("");
    }

    /** Records the typed reading, tells whether it was right, then moves on. */
    public void check() {
        if (dialogShowing) return;
        // Trimming and English lower-casing let a typed " Neko " match a stored "neko". The stored
        // reading is compared as it is, so a stored value holding capitals can never match.
        String typed = eAnswer.getText().toString().trim().toLowerCase(Locale.ENGLISH), correct = words.get(index).get("r");
        lastAnswerCorrect = typed.equals(correct);
        if (lastAnswerCorrect) rights++;
        allQuestions.add(words.get(index).get("b"));
        allCorrects.add(correct);
        allAnswers.add(typed);
        // Integer percentage over the answers so far: 3 right of 4 gives 75, and 1 right of 3
        // gives 33.
        score = rights * 100 / allQuestions.size();
        tMessage.setText(lastAnswerCorrect ? getString(R.string.wq_right) : getString(R.string.wq_wrong, correct));
        messageDialog.show();
        // Set after the dialog is shown, so a second press before the flow resumes returns at the
        // top of check.
        dialogShowing = true;
        new WriteQuizAction(this, 1).run();
        // Both follow-ups use the same 1.2-second delay and run in posting order on the main
        // thread.
        tQuestion.postDelayed(new WriteQuizAction(this, 0), 1200);
        tQuestion.postDelayed(new WriteQuizAction(this, 2), 1200);
    }

    /** The next word, or the results after the last one. */
    public static void advance(VCWriteQuiz quiz) {
        // The pre-increment moves to the next word before the bound test; after the fourth word,
        // index becomes 4 and the results are shown instead.
        if (++quiz.index < quiz.words.size()) {
            quiz.showQuestion();
            return;
        }
        // The results text gets the right count, the set size and the final percentage.
        quiz.tResult.setText(quiz.getString(R.string.wq_result, quiz.rights, quiz.words.size(), quiz.score));
        new WriteQuizAction(quiz, 3).run();
    }

    @Override
    public void onBackPressed() {
        // While an interstitial is loaded, back shows the ad instead of leaving.
        if (interstitialAd != null) interstitialAd.show(this);
        else super.onBackPressed();
    }
}
