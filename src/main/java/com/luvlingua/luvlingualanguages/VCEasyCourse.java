/*
 * Runs a short course on the first four words of the word list in two passes: a lesson where the
 * user picks the word for a shown meaning, then a quiz where the user picks its reading.
 * showQuestion builds each round, answer scores it and posts the feedback runnables, and
 * continueCourse moves on. After the lesson it shows the message dialog; after the quiz it
 * computes the score and saves points. Dialogs from buildDialog and runnables posted on the main
 * handler link the steps through shared public fields, and onBackPressed asks before leaving until
 * the course is over.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.quiz.Achievement;
import app.quiz.EasyCourseClickListener;
import app.quiz.EasyCourseRunnable;
import app.quiz.InterstitialBinder;
import app.quiz.SoundLoadListener;
import app.quiz.WordList;
import app.quiz.rows.DialogBuilder;
import app.quiz.rows.QuizDialog;
import util.ImageNameResolver;

/** The easy course: a lesson (stage 2, pick the word) and a quiz (stage 3, pick the reading) on four words. */
public class VCEasyCourse extends Activity {
    public InterstitialAd interstitialAd;
    public int loadedCount;
    public boolean soundsLoaded;
    public SoundPool soundPool;
    public int correctSound, wrongSound, highScoreSound, lowScoreSound;
    /**
     * roundAnswered blocks a second answer in one round; roundOver turns back into a direct exit.
     */
    public boolean soundMuted, answerSoundsOn = true, darkMode, showPicture = true, lastAnswerCorrect, dialogShowing, popupShown, roundAnswered, hintUsed, roundOver;
    /**
     * Counters are not reset between lesson and quiz, so rightAnswers and attempts cover both
     * passes.
     */
    public int stage = 2, courseStep = 1, questionIndex, rightAnswers, wrongAnswers, attempts, scorePercent, achievementSize, scoreIconSize, buttonSize;
    public long fadeInDuration = 500, fadeOutDuration = 500;
    public QuizDialog introDialog, messageDialog, nextDialog, exitDialog, popupDialog, endDialog;
    public TextView headerView, promptView, answerText, spellText, firstOption, secondOption, thirdOption, fourthOption, fifthOption, firstSpellView, secondSpellView, thirdSpellView;
    public ImageView pictureView, overlayFirst, overlaySecond;
    public String currentWord, prizeImage, langCode = "ja";
    public ArrayList<HashMap<String, String>> words, questions;
    public Achievement result;
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_easy_course);
        // Converts dp to pixels: with density 2.0, 96 dp becomes 192 px, and the cast truncates
        // any fraction.
        float density = getResources().getDisplayMetrics().density;
        achievementSize = (int) (96 * density);
        scoreIconSize = (int) (40 * density);
        buttonSize = (int) (48 * density);
        words = WordList.load(this, R.raw.words);
        // The course uses only the first four entries, shuffled once, for both the lesson and the
        // quiz.
        questions = new ArrayList<>(words.subList(0, 4));
        Collections.shuffle(questions);

        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, 7));
        correctSound = soundPool.load(this, R.raw.s_correct, 1);
        wrongSound = soundPool.load(this, R.raw.s_wrong, 1);
        highScoreSound = soundPool.load(this, R.raw.s_high, 1);
        lowScoreSound = soundPool.load(this, R.raw.s_low, 1);
        soundPool.load(this, R.raw.s_correct, 1); // the listener waits for six loads
        soundPool.load(this, R.raw.s_wrong, 1);
        // Premium users request no ad, leaving interstitialAd null, so exitCourse finishes
        // directly.
        if (!VCMainActivity.isPremium(this)) InterstitialAd.load(this, new InterstitialBinder(this, 4));

        headerView = findViewById(R.id.tHeader);
        promptView = findViewById(R.id.tPrompt);
        pictureView = findViewById(R.id.iPicture);
        overlayFirst = findViewById(R.id.iOverlay1);
        overlaySecond = findViewById(R.id.iOverlay2);
        firstOption = findViewById(R.id.bOption1);
        secondOption = findViewById(R.id.bOption2);
        thirdOption = findViewById(R.id.bOption3);
        fourthOption = findViewById(R.id.bOption4);
        fifthOption = findViewById(R.id.bOption5);
        answerText = findViewById(R.id.tAnswer);
        firstSpellView = findViewById(R.id.bSpell1);
        secondSpellView = findViewById(R.id.bSpell2);
        thirdSpellView = findViewById(R.id.bSpell3);
        spellText = findViewById(R.id.tSpell);
        // All eight answer views share one handler; answer tells right from wrong by comparing the
        // tapped text.
        for (TextView option : new TextView[]{firstOption, secondOption, thirdOption, fourthOption, fifthOption, firstSpellView, secondSpellView, thirdSpellView}) {
            option.setOnClickListener(v -> answer((TextView) v));
        }

        introDialog = buildDialog(this, R.string.easy_intro, new int[]{R.string.easy_go}, v -> { introDialog.close(); proceed(this); });
        messageDialog = buildDialog(this, R.string.easy_message, new int[]{R.string.easy_go}, new EasyCourseClickListener(this, 0));
        exitDialog = buildDialog(this, R.string.easy_exit, new int[]{R.string.leave, R.string.stay}, new EasyCourseClickListener(this, 2), new EasyCourseClickListener(this, 3));
        showQuestion();
        handler.post(new EasyCourseRunnable(this, 6));
    }

    /** A dialog with a message and a button for each label. */
    public static QuizDialog buildDialog(Activity a, int text, int[] labels, View.OnClickListener... clicks) {
        QuizDialog dialog = new DialogBuilder(a).build();
        LinearLayout layout = new LinearLayout(a);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(32, 32, 32, 32);
        TextView message = new TextView(a);
        message.setText(text);
        message.setTextSize(20);
        layout.addView(message);
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(a);
            button.setText(labels[i]);
            button.setOnClickListener(clicks[i]);
            layout.addView(button);
        }
        dialog.setContent(layout);
        dialog.setCancelable(false);
        return dialog;
    }

    public static void resizeView(View view, int width, int height) {
        // Changes the view's existing layout params in place, so the view must already have them,
        // as an inflated view does; requestLayout applies the new size.
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

    /** Offers the next step: the lesson first, the quiz after it. */
    public static void proceed(VCEasyCourse course) {
        // courseStep stays 1 until the lesson ends, so the first call offers the lesson and later
        // calls offer the quiz; each call replaces nextDialog with a new dialog.
        course.nextDialog = buildDialog(course, course.courseStep == 2 ? R.string.easy_quiz : R.string.easy_lesson, new int[]{R.string.easy_go}, new EasyCourseClickListener(course, 1));
        course.nextDialog.show();
    }

    public void openLesson() {
        // Restarts at the first question under the current stage.
        questionIndex = 0;
        showQuestion();
    }

    /** Stage 2 fades out and stage 3 comes in. */
    public void openQuiz() {
        // The index is reset before the fade actions, so the quiz starts at the first question;
        // action 5 follows after fadeOutDuration.
        questionIndex = 0;
        handler.post(new EasyCourseRunnable(this, 4));
        handler.postDelayed(new EasyCourseRunnable(this, 5), fadeOutDuration);
    }

    /** Stage 2: the word's meaning and picture with five words; stage 3: its word with three readings. */
    public void showQuestion() {
        roundAnswered = false;
        HashMap<String, String> word = questions.get(questionIndex);
        currentWord = word.get("u");
        overlayFirst.setVisibility(View.INVISIBLE);
        overlaySecond.setVisibility(View.INVISIBLE);
        headerView.setText(stage == 2 ? R.string.easy_choose : R.string.easy_spell);
        promptView.setText(currentWord);
        pictureView.setBackgroundResource(getResources().getIdentifier(ImageNameResolver.drawableName(currentWord), "drawable", getPackageName()));
        TextView[] options = stage == 2 ? new TextView[]{firstOption, secondOption, thirdOption, fourthOption, fifthOption} : new TextView[]{firstSpellView, secondSpellView, thirdSpellView};
        // Distractors come from the whole word list, not just the four course words.
        ArrayList<HashMap<String, String>> choices = new ArrayList<>(words);
        choices.remove(word);
        Collections.shuffle(choices);
        // With five options, the correct word goes at index 4 after the others are shuffled, and
        // then the first five are shuffled so it can land anywhere among them. Stage 2 therefore
        // needs at least five words in the list, stage 3 at least three.
        choices.add(options.length - 1, word);
        Collections.shuffle(choices.subList(0, options.length));
        // Options show words ("b") in stage 2 and readings ("r") in stage 3, matching what answer
        // compares against.
        for (int i = 0; i < options.length; i++) options[i].setText(choices.get(i).get(stage == 2 ? "b" : "r"));
        answerText.setText("");
        spellText.setText(word.get("b"));
    }

    public void answer(TextView choice) {
        // The flag is set before anything else, so a second tap in the same round is ignored.
        if (roundAnswered) return;
        roundAnswered = true;
        HashMap<String, String> word = questions.get(questionIndex);
        lastAnswerCorrect = choice.getText().toString().equals(word.get(stage == 2 ? "b" : "r"));
        attempts++;
        if (lastAnswerCorrect) rightAnswers++;
        else wrongAnswers++;
        (lastAnswerCorrect ? overlayFirst : overlaySecond).setVisibility(View.VISIBLE);
        (stage == 2 ? answerText : spellText).setText(word.get("b") + "  " + word.get("r"));
        // The sound action is posted only once soundsLoaded is true, so answers given before the
        // sounds load are silent.
        if (soundsLoaded) handler.post(new EasyCourseRunnable(this, 2));
        popupDialog = new DialogBuilder(this).build();
        ImageView mark = new ImageView(this);
        mark.setImageResource(lastAnswerCorrect ? R.drawable.a_quiz_correct : R.drawable.a_quiz_wrong);
        popupDialog.setContent(mark);
        popupDialog.show();
        popupShown = true;
        // Both follow-ups are due after one second; action 3 is queued first and runs first.
        handler.postDelayed(new EasyCourseRunnable(this, 3), 1000);
        handler.postDelayed(new EasyCourseRunnable(this, 1), 1000);
    }

    /** The next question; after the lesson the message, after the quiz the end dialog. */
    public void continueCourse() {
        // With four questions, calls at indexes 0 to 2 show the next one, and the call at index 3
        // ends the pass.
        if (++questionIndex < questions.size()) {
            showQuestion();
        } else if (stage == 2) {
            courseStep = 2;
            messageDialog.show();
        } else {
            roundOver = true;
            // This is an integer percent over lesson and quiz together: 7 right of 8 attempts
            // gives 87. attempts is at least 8 by now, so the divisor is not zero.
            scorePercent = rightAnswers * 100 / attempts;
            prizeImage = ImageNameResolver.prizeForScore(scorePercent);
            SharedPreferences prefs = getSharedPreferences("prefs_string", MODE_PRIVATE);
            int points = prefs.getInt("easy_points", 0);
            // The stored points go in as both first and second value and the percent times ten as
            // the third; whatever result.points then holds is saved back under easy_points.
            result = new Achievement(points, points, scorePercent * 10, getResources().getStringArray(R.array.achievement_wg), getResources().getStringArray(R.array.achievement_images_wg), getResources().getIntArray(R.array.achievement_pt_req_wg), false, 0);
            prefs.edit().putInt("easy_points", result.points).apply();
            handler.post(new EasyCourseRunnable(this, 0));
        }
    }

    /** Leaves after the end; during the course asks first. */
    @Override
    public void onBackPressed() {
        // Once the quiz has ended, back leaves at once; before that it shows the leave/stay
        // dialog.
        if (roundOver) {
            exitCourse(this);
        } else {
            exitDialog.show();
            dialogShowing = true;
        }
    }

    public static void exitCourse(VCEasyCourse course) {
        // A stored ad is shown in place of finishing; otherwise the screen closes through
        // finishScreen.
        if (course.interstitialAd != null) course.interstitialAd.show(course);
        else course.finishScreen();
    }

    public void finishScreen() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Queued course actions are dropped before the pool is released, so none of them runs
        // after the release.
        handler.removeCallbacksAndMessages(null);
        soundPool.release();
        super.onDestroy();
    }
}
