package app.quiz;

import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luvlingua.luvlingualanguages.VCAlphabetQuiz;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.rows.DialogBuilder;

public final class AlphabetQuizRunnable implements Runnable
{
    public final int action;
    public final VCAlphabetQuiz quiz;

    public AlphabetQuizRunnable(VCAlphabetQuiz quiz, int action)
    {
        this.action = action;
        this.quiz = quiz;
    }

    @Override
    public final void run()
    {
        switch (action)
        {
        case 0:
            VCAlphabetQuiz.nextQuestion(quiz);
            break;
        case 1:
            VCAlphabetQuiz.nextQuestion(quiz);
            break;
        case 2:
            quiz.infoDialog.show();
            break;
        case 3:
            // end of quiz: play the result sound and show the score dialog
            if (!quiz.soundMuted && (quiz.soundPool != null))
            {
                // A score below 50 percent plays the low-score sound, and 50 or more plays the
                // high-score one. A sound id of 0 is skipped in either case.
                if (quiz.scorePercent < 50)
                {
                    if (quiz.lowScoreSound != 0) quiz.soundPool.play(quiz.lowScoreSound, 1f, 1f, 0, 0, 1f);
                }
                else if (quiz.highScoreSound != 0) quiz.soundPool.play(quiz.highScoreSound, 1f, 1f, 0, 0, 1f);
            }
            // Inflated without a parent; the view is attached only when it is handed to the dialog
            // through setContent below.
            final View d_alpquiz_end = quiz.getLayoutInflater().inflate(R.layout.d_alpquiz_end, null);
            RelativeLayout rLayout = d_alpquiz_end.findViewById(R.id.rLayoutAQE);
            ImageView iDisplay = d_alpquiz_end.findViewById(R.id.iDisplayAQE);
            TextView tPrize = d_alpquiz_end.findViewById(R.id.tPrizeAQE);
            TextView tScore = d_alpquiz_end.findViewById(R.id.tScoreAQE);
            ImageView bMenu = d_alpquiz_end.findViewById(R.id.bMenuAQE);
            ImageView bReplay = d_alpquiz_end.findViewById(R.id.bReplayAQE);
            Button bNextSet = d_alpquiz_end.findViewById(R.id.bNextSetAQE);

            if (quiz.darkMode)
            {
                rLayout.setBackgroundResource(R.drawable.a_rt_r16_g75);
                tScore.setTextColor(quiz.getResources().getColor(R.color.grey_3));
            }

            bReplay.setImageResource(R.drawable.a_m_replay);
            bNextSet.setVisibility(View.GONE);
            tScore.setTextSize(TypedValue.COMPLEX_UNIT_DIP, quiz.largeText ? 42f : 36f);
            // Uses the same 50 percent split as the sound: 49 or lower shows the sad image, and 50
            // or higher shows the smiling one.
            iDisplay.setImageResource(quiz.scorePercent > 49 ? R.drawable.a_bunnysml : R.drawable.a_bunnysad);
            tScore.setText(quiz.scorePercent + "%");
            // The prize drawable is looked up by the name in quiz.prizeImage. An unknown name
            // gives id 0, which leaves the prize view without a background.
            tPrize.setBackgroundResource(quiz.getResources().getIdentifier(quiz.prizeImage, "drawable", quiz.getPackageName()));
            bMenu.setOnClickListener(new AlphabetEndClickListener(this, 0));
            bReplay.setOnClickListener(new AlphabetEndClickListener(this, 1));

            quiz.endDialog = new DialogBuilder(quiz).build();
            // Not cancelable, so the menu and replay buttons are the only way out of the dialog.
            quiz.endDialog.setCancelable(false);
            quiz.endDialog.setContent(d_alpquiz_end);
            quiz.endDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            quiz.endDialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            quiz.endDialog.show();
            break;
        default:
            if ((quiz.popupDialog != null) && quiz.popupDialog.isShowing()) {
                quiz.popupDialog.close();
                quiz.exitDialogShown = false;
            }
            break;
        }
    }
}
