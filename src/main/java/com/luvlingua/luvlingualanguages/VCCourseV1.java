/*
 * Runs a four-word course in one activity. onCreate takes the level's slice of a raw word list and
 * builds quiz rounds from it, and runStage and continueCourse step through the word intros until
 * the review shows. After that, showQuestion, answer and loadNext move through the rounds until
 * the end dialog. CourseActionRunnable codes posted on the main-thread handler carry the hand-offs
 * between steps. Score, indexes and stage live in public fields shared with those runnables and
 * the click listeners.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.quiz.CourseActionRunnable;
import app.quiz.InterstitialBinder;
import app.quiz.QuizRound;
import app.quiz.SoundLoadListener;
import app.quiz.WordList;
import app.quiz.rows.DialogBuilder;
import app.quiz.rows.QuizDialog;
import util.ImageNameResolver;

/** The course: each word's intro (stage 1), a review of the set (3), then a question on each word (4). */
public class VCCourseV1 extends Activity {
    public InterstitialAd interstitialAd;
    public int loadedCount;
    public boolean soundsLoaded;
    public SoundPool soundPool;
    public int correctSoundId, wrongSoundId, stage = 1, score, wordIndex, questionIndex, firstExtraValue;
    public boolean answerCorrect, showHint, popupShowing;
    public long fadeInDuration = 500, fadeOutDuration = 500;
    public View topLayout, introLayout, introBackground, reviewLayout, soundButton, exitButton, hintButton, introImage, introSpeak, introNext, introBack, introIcon, questionImage;
    public ProgressBar progressBar;
    public TextView scoreText, levelText, counterText, introTitle, introWord, introMeaning, reviewTitle, reviewFirst, reviewSecond, reviewThird, questionText, answerFirst, answerSecond, answerThird;
    public QuizDialog dialog, popupDialog;
    /**
     * These are parallel lists: answer appends one entry to each per answered round, so index i of
     * all three describes the same question.
     */
    public ArrayList<String> allQuestions = new ArrayList<>(), allCorrects = new ArrayList<>(), allAnswers = new ArrayList<>();
    public String firstExtraKey, secondExtraKey, secondExtraValue, thirdExtraKey, thirdExtraValue;
    public ArrayList<HashMap<String, String>> words;
    public ArrayList rounds;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_course_v1);
        // The three extras: level, word list and set name; the menu gives none.
        firstExtraKey = getString(R.string.levelno);
        secondExtraKey = getString(R.string.filename);
        thirdExtraKey = getString(R.string.setname);
        firstExtraValue = getIntent().getIntExtra(firstExtraKey, 1);
        secondExtraValue = getIntent().hasExtra(secondExtraKey) ? getIntent().getStringExtra(secondExtraKey) : "words";
        thirdExtraValue = getIntent().hasExtra(thirdExtraKey) ? getIntent().getStringExtra(thirdExtraKey) : getString(R.string.course_level, firstExtraValue);
        // Four words a level; QuizRound reads a "d" entry the list lacks.
        words = new ArrayList<>(WordList.load(this, getResources().getIdentifier(secondExtraValue, "raw", getPackageName())).subList(4 * firstExtraValue - 4, 4 * firstExtraValue));
        for (HashMap<String, String> w : words) w.put("d", "");
        // The slice above covers indexes 4n-4 to 4n-1 for level n, so level 2 takes words 4 to 7;
        // a level below 1 or a list shorter than 4n throws. buildRounds then turns those words
        // into the rounds whose count sets the progress bar's maximum.
        rounds = QuizRound.buildRounds(words, 2);

        // Holds the correct and wrong effects; each loop pass loads both again, and the ids kept
        // are those of the last pass.
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 4));
        for (int i = 0; i < 4; i++) { // the listener waits for eight loads
            correctSoundId = soundPool.load(this, R.raw.s_correct, 1);
            wrongSoundId = soundPool.load(this, R.raw.s_wrong, 1);
        }
        // Premium users request no interstitial, so interstitialAd stays null for them and back
        // leaves directly.
        if (!VCMainActivity.isPremium(this)) InterstitialAd.load(this, new InterstitialBinder(this, 2));

        topLayout = findViewById(R.id.rTop);
        progressBar = findViewById(R.id.pbCourse);
        scoreText = findViewById(R.id.tScore);
        levelText = findViewById(R.id.tLevel);
        counterText = findViewById(R.id.tCounter);
        soundButton = findViewById(R.id.bSound);
        exitButton = findViewById(R.id.bExit);
        hintButton = findViewById(R.id.bHint);
        introLayout = findViewById(R.id.rIntro);
        introTitle = findViewById(R.id.tIntroTitle);
        introWord = findViewById(R.id.tIntroWord);
        introMeaning = findViewById(R.id.tIntroMeaning);
        introImage = findViewById(R.id.iIntroImage);
        introSpeak = findViewById(R.id.bIntroSpeak);
        introNext = findViewById(R.id.bIntroNext);
        introBack = findViewById(R.id.bIntroBack);
        introIcon = findViewById(R.id.iIntroIcon);
        introBackground = findViewById(R.id.vIntroBg);
        reviewLayout = findViewById(R.id.rReview);
        reviewTitle = findViewById(R.id.tReviewTitle);
        reviewFirst = findViewById(R.id.tReview1);
        reviewSecond = findViewById(R.id.tReview2);
        reviewThird = findViewById(R.id.tReview3);
        questionText = findViewById(R.id.tQuestion);
        questionImage = findViewById(R.id.iQuestion);
        answerFirst = findViewById(R.id.bAnswer1);
        answerSecond = findViewById(R.id.bAnswer2);
        answerThird = findViewById(R.id.bAnswer3);

        levelText.setText(thirdExtraValue);
        // There is one progress step per round; showQuestion sets the progress to the rounds
        // already passed, and loadNext sets it to the total at the end.
        progressBar.setMax(rounds.size());
        exitButton.setOnClickListener(v -> onBackPressed());
        // Action 1 is posted rather than run inline, so it runs after the click handler returns.
        introNext.setOnClickListener(v -> handler.post(new CourseActionRunnable(this, 1)));
        // Back steps to the previous word only when one exists, and redraws without touching
        // stage.
        introBack.setOnClickListener(v -> { if (wordIndex > 0) { wordIndex--; runStage(); } });
        // Tapping the review posts action 4 now and action 5 after fadeOutDuration (500 ms by
        // default).
        reviewLayout.setOnClickListener(v -> {
            handler.post(new CourseActionRunnable(this, 4));
            handler.postDelayed(new CourseActionRunnable(this, 5), fadeOutDuration);
        });
        // choice is a fresh variable per iteration, so each listener passes its own 1, 2 or 3,
        // which answer compares with the round's correctIndex.
        TextView[] answers = {answerFirst, answerSecond, answerThird};
        for (int i = 0; i < 3; i++) {
            int choice = i + 1;
            answers[i].setOnClickListener(v -> answer((TextView) v, choice));
        }
        // The end dialog is built once here and gets its message text only in loadNext; because it
        // is non-cancelable, its button is the only way to dismiss it.
        dialog = new DialogBuilder(this).build();
        View end = getLayoutInflater().inflate(R.layout.x_d_message, null);
        ((TextView) end.findViewById(R.id.bOk)).setText(R.string.answers);
        end.findViewById(R.id.bOk).setOnClickListener(v -> { dialog.close(); handler.post(new CourseActionRunnable(this, 7)); });
        dialog.setContent(end);
        dialog.setCancelable(false);
        runStage();
    }

    /** Next word's intro, or, after the last, the intro fades out and the review follows. */
    public static void continueCourse(VCCourseV1 course) {
        // This is a pre-increment: with four words, calls from indexes 0 to 2 show words 1 to 3,
        // and the call at index 3 moves to stage 2.
        if (++course.wordIndex < course.words.size()) {
            course.runStage();
        } else {
            course.stage = 2;
            course.handler.post(new CourseActionRunnable(course, 2));
            // Action 3 is held back by fadeOutDuration, the span the intro's fade-out is given.
            course.handler.postDelayed(new CourseActionRunnable(course, 3), course.fadeOutDuration);
        }
    }

    /** Stage 1 shows the intro of the current word; stage 3 the review of all words. */
    public void runStage() {
        // Any stage other than 1 draws the review, so there is no explicit check for 3.
        if (stage == 1) {
            HashMap<String, String> w = words.get(wordIndex);
            // Title and counter are 1-based: the first of four words reads 1/4.
            introTitle.setText(getString(R.string.course_word, wordIndex + 1, words.size()));
            counterText.setText((wordIndex + 1) + "/" + words.size());
            introWord.setText(w.get("b") + "\n" + w.get("r"));
            introMeaning.setText(w.get("u"));
            // The picture name in "i" is looked up as a drawable at run time; an unknown name
            // gives id 0, which clears the background.
            introImage.setBackgroundResource(getResources().getIdentifier(w.get("i"), "drawable", getPackageName()));
        } else {
            TextView[] entries = {reviewFirst, reviewSecond, reviewThird};
            String[] keys = {"b", "r", "u"};
            // There is one line per field: first all words' b values, then their r values, then
            // their u values, each joined by two spaces. trim drops the trailing pair, so words A
            // and B give "A  B".
            for (int k = 0; k < 3; k++) {
                StringBuilder s = new StringBuilder();
                for (HashMap<String, String> w : words) s.append(w.get(keys[k])).append("  ");
                entries[k].setText(s.toString().trim());
            }
            reviewLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showQuestion() {
        QuizRound r = (QuizRound) rounds.get(questionIndex);
        questionText.setText(r.word + "\n" + r.reading);
        questionImage.setBackgroundResource(getResources().getIdentifier(r.picture, "drawable", getPackageName()));
        answerFirst.setText(r.choice0Text);
        answerSecond.setText(r.choice1Text);
        answerThird.setText(r.choice2Text);
        counterText.setText((questionIndex + 1) + "/" + rounds.size());
        // Progress counts the rounds finished before this one, so the first question shows 0.
        progressBar.setProgress(questionIndex);
    }

    /** Checks an answer (1 to 3) against the round, records it, and shows the popup. */
    public void answer(TextView choice, int index) {
        // Taps are ignored while the feedback popup is up, so one round cannot be answered twice.
        if (popupShowing) return;
        QuizRound r = (QuizRound) rounds.get(questionIndex);
        // correctIndex is compared as text, so choice 2 matches only the string "2".
        answerCorrect = String.valueOf(index).equals(r.correctIndex);
        if (answerCorrect) score++;
        allQuestions.add(r.word);
        // The answers screen shows a course's answers as the pictures of the meanings.
        allCorrects.add(ImageNameResolver.drawableName(r.answerText));
        // The chosen text is converted the same way as the correct answer, so the two lists
        // compare picture name to picture name.
        allAnswers.add(ImageNameResolver.drawableName(choice.getText().toString()));
        scoreText.setText(String.valueOf(score));
        handler.post(new CourseActionRunnable(this, 0));
        popupDialog = new DialogBuilder(this).build();
        TextView text = new TextView(this);
        text.setText(answerCorrect ? getString(R.string.right) : getString(R.string.course_wrong, r.answerText));
        text.setTextSize(24);
        text.setPadding(32, 32, 32, 32);
        popupDialog.setContent(text);
        popupDialog.setCancelable(false);
        popupDialog.show();
        popupShowing = true;
        // Both follow-ups are due after one second; action 9 is queued first, so at that moment it
        // runs before action 8.
        handler.postDelayed(new CourseActionRunnable(this, 9), 1000);
        handler.postDelayed(new CourseActionRunnable(this, 8), 1000);
    }

    /** The next question, or the end dialog after the last. */
    public void loadNext() {
        // With three rounds, calls at indexes 0 and 1 show the next question, and the call at
        // index 2 ends the course.
        if (++questionIndex < rounds.size()) {
            showQuestion();
        } else {
            progressBar.setProgress(questionIndex);
            ((TextView) dialog.findViewById(R.id.tMessage)).setText(getString(R.string.course_done, score, rounds.size()));
            handler.post(new CourseActionRunnable(this, 6));
        }
    }

    @Override
    public void onBackPressed() {
        // When an ad has been stored, it is shown instead of leaving; otherwise default back
        // handling finishes the activity.
        if (interstitialAd != null) interstitialAd.show(this);
        else super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pending course actions are dropped first, so none of them runs after the pool is
        // released or the views are gone.
        handler.removeCallbacksAndMessages(null);
        soundPool.release();
        super.onDestroy();
    }
}
