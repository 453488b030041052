/*
 * Base activity for grammar quizzes. A subclass calls setUp and then showQuestion. Each tap runs
 * choose, which records the answer, scores it, marks the button and hands off to the subclass's
 * answered. fadeAway then waits and either shows the next question or, once ended is true, sends
 * the three parallel record lists and the score to XGrammarAnswers and finishes. Sounds play only
 * once the subclass's soundsReady reports true.
 */
package app.quiz;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.luvlingua.luvlingualanguages.XGrammarAnswers;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.IntFunction;

import app.quiz.rows.DialogBuilder;
import app.quiz.rows.QuizDialog;

/**
 * What the grammar quizzes share: the set's questions from the bundled list (GRAMMAR_TYPE and the
 * set number from the intent), the answer buttons bA1..bA4, the records and score, the four sounds
 * (right, wrong, high and low end) and the answers screen.
 */
public abstract class GrammarQuizScreen extends Activity {
    /**
     * index is the next question to show. score is a whole percentage of rights over all questions
     * in the set, not only over those answered so far.
     */
    public int score, setNumber, index, rights;
    /**
     * Parallel lists with one entry per answered question, in answer order: the prompt, the right
     * answer and the chosen answer.
     */
    public ArrayList<String> allQuestions = new ArrayList<>(), allCorrects = new ArrayList<>(), allAnswers = new ArrayList<>();
    public String setNoKey, grammarType;
    /**
     * Holds QuizQuestion objects, cast back on each read.
     */
    public ArrayList questions;
    public ArrayList<Button> answerButtons = new ArrayList<>();
    public SoundPool soundPool;
    /**
     * Sound ids in load order: 0 right, 1 wrong, 2 high end, 3 low end.
     */
    public int[] sounds = new int[4];
    public Handler handler = new Handler(Looper.getMainLooper());

    public abstract boolean soundsReady();

    /** After an answer is recorded: right or not, and the right answer. */
    public abstract void answered(boolean right, String correct);

    /** A left quiz shows no dialog that an answer had put off. */
    @Override
    protected void onDestroy() {
        // Dropping every pending runnable stops fadeAway's delayed steps from touching views or
        // starting XGrammarAnswers after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /** choices 0 takes QuizQuestion's mixed sizes; a null listener loads no sounds. */
    public void setUp(int layout, String type, int choices, SoundPool.OnLoadCompleteListener listener) {
        setContentView(layout);
        setNoKey = getString(R.string.set_no);
        // The set number defaults to 0 when the intent has no extra under the set_no key.
        setNumber = getIntent().getIntExtra(setNoKey, 0);
        String extra = getIntent().getStringExtra("GRAMMAR_TYPE");
        // An intent's GRAMMAR_TYPE overrides the type the subclass passes.
        grammarType = extra == null ? type : extra;
        ArrayList rows = new ArrayList();
        for (HashMap<String, String> row : WordList.load(this, R.raw.grammar_sets))
            if (row.get("g").equals(grammarType) && row.get("s").equals("" + setNumber)) rows.add(row);
        ArrayList items = QuestionItem.parseItems(rows, false);
        // makeChoices is asked for as many questions as there are items, each with the given
        // number of choices.
        questions = choices == 0 ? QuizQuestion.buildQuestions(items, 1) : QuizQuestion.makeChoices(items, items.size(), choices);
        for (int id : new int[] {R.id.bA1, R.id.bA2, R.id.bA3, R.id.bA4}) {
            Button button = findViewById(id);
            // A layout may lack some buttons. Choice numbers follow the buttons found, so if bA3
            // is missing, bA4 becomes choice 2.
            if (button == null) continue;
            int choice = answerButtons.size();
            // choice is copied into a final local so each lambda keeps its own number.
            button.setOnClickListener(v -> choose(choice));
            answerButtons.add(button);
        }
        // With no listener, soundPool stays null, so play depends on soundsReady staying false.
        if (listener == null) return;
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.setOnLoadCompleteListener(listener);
        int[] raw = {R.raw.s_correct, R.raw.s_wrong, R.raw.s_high, R.raw.s_low};
        // The load order fixes what each index in sounds means.
        for (int i = 0; i < 4; i++) sounds[i] = soundPool.load(this, raw[i], 1);
    }

    public QuizDialog dialog(int layout, boolean cancelable) {
        QuizDialog dialog = new DialogBuilder(this).build();
        dialog.setContent(getLayoutInflater().inflate(layout, null));
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public void play(int sound) {
        if (soundsReady()) soundPool.play(sounds[sound], 1, 1, 0, 0, 1);
    }

    public void showQuestion() {
        QuizQuestion q = (QuizQuestion) questions.get(index);
        ((TextView) findViewById(R.id.tTitle)).setText(getString(R.string.gr_title, setNumber + 1, index + 1, questions.size()));
        ((TextView) findViewById(R.id.tQuestion)).setText(q.item.prompt);
        // Buttons past the question's choice count are hidden. All buttons get their default
        // background and are enabled again after the previous answer disabled and marked them.
        for (int i = 0; i < answerButtons.size(); i++) {
            Button button = answerButtons.get(i);
            button.setVisibility(i < q.choices.size() ? View.VISIBLE : View.GONE);
            button.setBackgroundResource(R.drawable.a_rt_r16_g75);
            button.setEnabled(true);
            if (i < q.choices.size()) button.setText(((QuestionItem) q.choices.get(i)).answer);
        }
    }

    /** Records the answer, marks its button and plays its sound. */
    public void choose(int choice) {
        // The post-increment moves index on, so after the last answer index equals the question
        // count, which ended checks.
        QuizQuestion q = (QuizQuestion) questions.get(index++);
        boolean right = choice == q.answerIndex;
        allQuestions.add(q.item.prompt);
        allCorrects.add(q.item.answer);
        allAnswers.add(((QuestionItem) q.choices.get(choice)).answer);
        if (right) rights++;
        // Integer division rounds down. Example: 3 right of 8 gives 300 / 8 = 37.
        score = rights * 100 / questions.size();
        // Disabling every button keeps a second tap from recording the same question twice.
        for (Button button : answerButtons) button.setEnabled(false);
        answerButtons.get(choice).setBackgroundResource(right ? R.drawable.a_quiz_correct : R.drawable.a_quiz_wrong);
        play(right ? 0 : 1);
        answered(right, q.item.answer);
    }

    /** True past the last question, with the high or low sound for the score. */
    public boolean ended() {
        if (index < questions.size()) return false;
        // 50 or more plays the high sound, below 50 the low one.
        play(score >= 50 ? 2 : 3);
        return true;
    }

    /** Shows the mark on overlay, fades views away (listener i hides the i-th), then goes on. */
    public void fadeAway(boolean right, View overlay, View[] views, IntFunction<Animator.AnimatorListener> listener) {
        ((ImageView) overlay).setImageResource(right ? R.drawable.a_quiz_correct : R.drawable.a_quiz_wrong);
        overlay.setVisibility(View.VISIBLE);
        // The fade starts at 600 ms and lasts 300 ms, so it ends before the 1000 ms step below
        // resets the views.
        handler.postDelayed(() -> {
            for (int i = 0; i < views.length; i++) ViewFader.fade(views[i], 0f, 300, listener.apply(i));
        }, 600);
        handler.postDelayed(() -> {
            if (ended()) openAnswers();
            else {
                for (View view : views) {
                    view.setAlpha(1f);
                    // The overlay is hidden again only if it is one of views. Every other view is
                    // made visible and opaque for the next question.
                    view.setVisibility(view == overlay ? View.GONE : View.VISIBLE);
                }
                showQuestion();
            }
        }, 1000);
    }

    /** Opens XGrammarAnswers with the records and score, as QuizPhraseTask 2 does. */
    public void openAnswers() {
        // The records go out under keys read from string resources, so XGrammarAnswers must read
        // them with the same keys.
        Intent intent = new Intent(this, XGrammarAnswers.class);
        intent.putExtra(getString(R.string.all_questions), allQuestions);
        intent.putExtra(getString(R.string.all_corrects), allCorrects);
        intent.putExtra(getString(R.string.all_answers), allAnswers);
        intent.putExtra(setNoKey, setNumber);
        intent.putExtra("GRAMMAR_TYPE", grammarType);
        intent.putExtra(getString(R.string.score), score);
        startActivity(intent);
        overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
        // Finishing removes the quiz from the back stack, so returning from the answers screen
        // does not reopen it.
        finish();
    }
}
