/*
 * Builds list rows for several quiz and grammar screens from one ArrayAdapter, choosing the
 * layout, the holder class and the data source by a fixed type code. getView dispatches on that
 * code and casts the host activity to the class the branch expects. It then reads that activity's
 * list at the row position, so the adapter's own items only set how many rows the list asks for.
 * Each branch inflates a layout once per new row, caches its views in a holder stored as the row's
 * tag, and on every call restyles and refills those views. Answer rows compare the user's answer
 * with the correct one and show either the correct icon alone or the wrong icon plus the correct
 * answer.
 */
package app.quiz.rows;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.luvlingua.luvlingualanguages.VCAlphabetMenuZH;
import com.luvlingua.luvlingualanguages.VCAnswers;
import com.luvlingua.luvlingualanguages.VCAnswersV3;
import com.luvlingua.luvlingualanguages.XGrammarAnswers;
import com.luvlingua.luvlingualanguages.XMenuGrammarNouns;
import com.luvlingua.luvlingualanguages.XMenuGrammarOther;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.AnswersCHolder;
import app.quiz.AnswersV3Holder;
import app.quiz.CardViews;
import app.quiz.GrammarAnswerHolder;
import app.quiz.GrammarTextHolder;
import app.quiz.LabelHolder;
import app.quiz.NounTextHolder;
import app.quiz.QuizAnswers2Holder;
import app.quiz.QuizAnswers3Holder;
import app.quiz.QuizAnswers4Holder;
import app.quiz.SingleTextHolder;

import java.util.ArrayList;
import java.util.HashMap;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

/**
 * The type code fixes which activity class host must be: 1 for VCAlphabetMenuZH, 2 to 6 for
 * VCAnswers, 7 for VCAnswersV3, 8 for XGrammarAnswers, 9 and 10 for XMenuGrammarNouns, and any
 * other value for XMenuGrammarOther. A mismatch is not caught in the constructor; it fails with a
 * ClassCastException on the first getView call.
 */
public final class AnswerRowAdapter extends ArrayAdapter {
    /**
     * Held as Object and cast in every branch; it supplies the inflater, the resources, the
     * package name, the display flags and the lists that rows are filled from.
     */
    public final Object host;
    /**
     * Final, so every row this adapter builds comes from the same branch, and every recycled row's
     * tag is the holder class that branch casts to.
     */
    public final int type;
    /**
     * Overwritten on each getView call with the holder of the row being bound, so between calls it
     * refers only to the last row handled; every branch assigns it before reading it.
     */
    public Object holder;

    /**
     * host and context are passed separately: inflation and resource lookups go through host,
     * while context only goes to the superclass. The host's list for the chosen type must have at
     * least as many entries as items, since get(pos) is called on it for every position the list
     * requests.
     */
    public AnswerRowAdapter(Activity host, Context context, int resource,
                             ArrayList items, int type) {
        // ArrayAdapter takes the row count from items; resource is never inflated by this class,
        // because getView is overridden and each branch picks its own layout.
        super(context, resource, items);
        this.type = type;
        this.host = host;
    }

    /**
     * Called by the list for each visible position, with row either a recycled view or null. Each
     * branch fills and returns that same view when one is given, so the list can keep reusing it.
     */
    @Override
    public final View getView(int pos, View row, ViewGroup parent) {
        // Types 1 to 6, 9 and 10 are handled inline, 7 and 8 go to helper methods, and every other
        // value, including 0 and negatives, falls to the default grammar menu row.
        switch (this.type) {
            // Alphabet row: a single text view showing the "a" entry of the host's alphabetList
            // map at pos.
            case 1:
                // Inflation and view lookup happen only for a new row; a recycled row already
                // carries its holder in its tag, which avoids repeating the findViewById calls.
                if (row == null) {
                    LayoutInflater oInflater = (LayoutInflater)
                            ((VCAlphabetMenuZH)host).getSystemService(
                                    Context.LAYOUT_INFLATER_SERVICE);
                    // No parent is passed to inflate, so the returned view is the layout's own
                    // root and is not attached anywhere; the list attaches it after getView
                    // returns.
                    row = oInflater.inflate(R.layout.z_alp_row_zh, null);

                    // SingleTextHolder caches only the one text view this layout needs.
                    this.holder = new SingleTextHolder();
                    ((SingleTextHolder)this.holder).textView = row.findViewById(
                            R.id.textView1);
                    // The tag is the only link from a recycled row back to its holder, and the
                    // else branch relies on it.
                    row.setTag(this.holder);
                } else {
                    this.holder = (SingleTextHolder) row.getTag();
                }
                ((SingleTextHolder)this.holder).textView.setText(
                        (CharSequence) ((HashMap) ((VCAlphabetMenuZH)this.host).alphabetList.get(pos)).get("a"));
                // Each alphabetList entry must be a HashMap whose "a" value is a CharSequence, or
                // the casts throw.
                return row;
            // Text quiz answer row: the question text, the user's answer with a correct or wrong
            // icon, and the correct answer only when the two differ.
            case 2:
                if (row == null) {
                    LayoutInflater oInflater = (LayoutInflater)
                            ((VCAnswers)host).getSystemService(
                                    Context.LAYOUT_INFLATER_SERVICE);
                    // row_answers is also the layout used by makeGrammarAnswerRow, with a
                    // different holder class.
                    row = oInflater.inflate(R.layout.row_answers, null);

                    // All six views are looked up once; if row_answers lacks one of these ids,
                    // findViewById yields null and the later setText or setVisibility on that
                    // field throws.
                    this.holder = new CardViews();
                    ((CardViews)this.holder).rLayout = row.findViewById(
                            R.id.rLayout);
                    ((CardViews)this.holder).tQuestion = row.findViewById(
                            R.id.tQuestion);
                    ((CardViews)this.holder).iUAnswer = row.findViewById(
                            R.id.iUAnswer);
                    ((CardViews)this.holder).tUAnswer = row.findViewById(
                            R.id.tUAnswer);
                    ((CardViews)this.holder).iCAnswer = row.findViewById(
                            R.id.iCAnswer);
                    ((CardViews)this.holder).tCAnswer = row.findViewById(
                            R.id.tCAnswer);
                    // Text size is applied only when a row is first inflated: 40sp when largeText
                    // is true, 30sp otherwise. A recycled row keeps the size it was created with,
                    // so changing largeText affects only rows inflated afterwards.
                    float size = ((VCAnswers)host).largeText ? 40f : 30f;
                    ((CardViews)this.holder).tQuestion.setTextSize(
                            COMPLEX_UNIT_SP, size);
                    ((CardViews)this.holder).tUAnswer.setTextSize(
                            COMPLEX_UNIT_SP, size);
                    ((CardViews)this.holder).tCAnswer.setTextSize(
                            COMPLEX_UNIT_SP, size);
                    row.setTag(this.holder);
                } else {
                    this.holder = (CardViews) row.getTag();
                }
                // Background is set on every call, not only on inflation, because a recycled row
                // may move to a position of the other parity. greyTheme picks the palette and pos
                // parity picks the shade: pos 0, 2, 4 get grey_60 or light_blue_300, and pos 1, 3,
                // 5 get grey_75 or blue_x.
                if (((VCAnswers)this.host).greyTheme) {
                    if (pos % 2 ==0) {
                        ((CardViews)this.holder).rLayout.setBackgroundColor(
                                ((VCAnswers)this.host).getResources().
                                        getColor(R.color.grey_60));
                    } else {
                        ((CardViews)this.holder).rLayout.setBackgroundColor(
                                ((VCAnswers)this.host).getResources().
                                        getColor(R.color.grey_75));
                    }
                } else {
                    if (pos % 2 ==0) {
                        ((CardViews)this.holder).rLayout.setBackgroundColor(
                                ((VCAnswers)this.host).getResources().
                                        getColor(R.color.light_blue_300));
                    } else {
                        ((CardViews)this.holder).rLayout.setBackgroundColor(
                                ((VCAnswers)this.host).getResources().
                                        getColor(R.color.blue_x));
                    }
                }
                // All three values come from the map at pos. questionEstr holds the "question"
                // entry and is shown as the question. "user_answer" must be present, because
                // equals is called on it. A missing "correct" only makes the row count as wrong.
                String questionEstr = (String) ((HashMap) ((VCAnswers)this.host).answerList.get(pos)).
                        get("question");
                String correctEstr = (String) ((HashMap) ((VCAnswers)this.host).answerList.get(pos)).
                        get("correct");
                String userEstr = (String) ((HashMap) ((VCAnswers)this.host).answerList.get(pos)).
                        get("user_answer");
                ((CardViews)this.holder).tQuestion.setText(questionEstr);
                // Both outcomes set the visibility of the correct-answer icon and text, so a
                // recycled row that last showed a wrong answer does not keep the extra line. On a
                // match the user line shows the correct string, which is identical to the user's.
                if (userEstr.equals(correctEstr)) {
                    ((CardViews)this.holder).iUAnswer.setBackgroundResource(R.drawable.a_icon_correct);
                    ((CardViews)this.holder).tUAnswer.setText(correctEstr);
                    ((CardViews)this.holder).iCAnswer.setVisibility(View.GONE);
                    ((CardViews)this.holder).tCAnswer.setVisibility(View.GONE);
                } else if (!userEstr.equals(correctEstr)) {
                    ((CardViews)this.holder).iUAnswer.setBackgroundResource(R.drawable.a_icon_wrong);
                    ((CardViews)this.holder).tUAnswer.setText(userEstr);
                    ((CardViews)this.holder).iCAnswer.setBackgroundResource(R.drawable.a_icon_correct);
                    ((CardViews)this.holder).tCAnswer.setText(correctEstr);
                    ((CardViews)this.holder).iCAnswer.setVisibility(View.VISIBLE);
                    ((CardViews)this.holder).tCAnswer.setVisibility(View.VISIBLE);
                }
                return row;
            // Picture quiz answer row: the question is text, while both answers are drawables
            // looked up by name with getIdentifier, so "correct" and "user_answer" must hold
            // drawable resource names for this type.
            case 3:
                if(row == null){
                    LayoutInflater oInflater = (LayoutInflater) ((VCAnswers)this.host).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // row_answers2 has image views for both answers instead of answer text views,
                    // which is why only the question is resized below.
                    row = oInflater.inflate(R.layout.row_answers2, null);

                    this.holder = new QuizAnswers2Holder();
                    ((QuizAnswers2Holder)this.holder).rLayout = row.findViewById(R.id.rLayout);
                    ((QuizAnswers2Holder)this.holder).tQuestion = row.findViewById(R.id.tQuestion);
                    ((QuizAnswers2Holder)this.holder).iUAnswer = row.findViewById(R.id.iUAnswer);
                    ((QuizAnswers2Holder)this.holder).iUAnswer2 = row.findViewById(R.id.iUAnswer2);
                    ((QuizAnswers2Holder)this.holder).iCAnswer = row.findViewById(R.id.iCAnswer);
                    ((QuizAnswers2Holder)this.holder).iCAnswer2 = row.findViewById(R.id.iCAnswer2);
                    // Only the question text is resized, at 40sp with largeText and 30sp
                    // otherwise; the answers are images.
                    float size = ((VCAnswers)host).largeText ? 40f : 30f;
                    ((QuizAnswers2Holder)this.holder).tQuestion.setTextSize(COMPLEX_UNIT_SP, size);
                    row.setTag(this.holder);
                }else{
                    this.holder = (QuizAnswers2Holder) row.getTag();
                }
                // Same palette and parity rule as type 2: even positions take the first shade, odd
                // positions the second.
                if (((VCAnswers)this.host).greyTheme) {
                    if(pos%2==0){
                        ((QuizAnswers2Holder)this.holder).rLayout.setBackgroundColor(((VCAnswers)this.host).getResources().getColor(R.color.grey_60));
                    }else{
                        ((QuizAnswers2Holder)this.holder).rLayout.setBackgroundColor(((VCAnswers)this.host).getResources().getColor(R.color.grey_75));
                    }
                } else {
                    if(pos%2==0){
                        ((QuizAnswers2Holder)this.holder).rLayout.setBackgroundColor(((VCAnswers)this.host).getResources().getColor(R.color.light_blue_300));
                    }else{
                        ((QuizAnswers2Holder)this.holder).rLayout.setBackgroundColor(((VCAnswers)this.host).getResources().getColor(R.color.blue_x));
                    }
                }
                // Values come from the same map keys as type 2; "user_answer" must be non-null,
                // because equals is called on it.
                String questionEstr2 = (String) ((HashMap) ((VCAnswers)this.host).answerList.get(pos)).get("question");
                String correctEstr2 = (String) ((HashMap) ((VCAnswers)this.host).answerList.get(pos)).get("correct");
                String userEstr2 = (String) ((HashMap) ((VCAnswers)this.host).answerList.get(pos)).get("user_answer");
                ((QuizAnswers2Holder)this.holder).tQuestion.setText(questionEstr2);

                // getIdentifier returns 0 when no drawable has the given name, and
                // setBackgroundResource(0) clears the background, so an unknown answer name shows
                // an empty image instead of failing. On a match the correct-answer pair is set
                // INVISIBLE, which keeps its layout space, whereas types 2, 4 and 5 use GONE and
                // collapse it.
                if(userEstr2.equals(correctEstr2)){
                    ((QuizAnswers2Holder)this.holder).iUAnswer.setBackgroundResource(R.drawable.a_icon_correct);

                    ((QuizAnswers2Holder)this.holder).iUAnswer2.setBackgroundResource(((VCAnswers)this.host).getResources().getIdentifier(correctEstr2, "drawable", ((VCAnswers)this.host).getPackageName()));
                    ((QuizAnswers2Holder)this.holder).iCAnswer.setVisibility(View.INVISIBLE);
                    ((QuizAnswers2Holder)this.holder).iCAnswer2.setVisibility(View.INVISIBLE);
                }else if(!userEstr2.equals(correctEstr2)){
                    ((QuizAnswers2Holder)this.holder).iUAnswer.setBackgroundResource(R.drawable.a_icon_wrong);
                    ((QuizAnswers2Holder)this.holder).iUAnswer2.setBackgroundResource(((VCAnswers)this.host).getResources().getIdentifier(userEstr2, "drawable", ((VCAnswers)this.host).getPackageName()));

                    ((QuizAnswers2Holder)this.holder).iCAnswer.setBackgroundResource(R.drawable.a_icon_correct);
                    ((QuizAnswers2Holder)this.holder).iCAnswer2.setBackgroundResource(((VCAnswers)this.host).getResources().getIdentifier(correctEstr2, "drawable", ((VCAnswers)this.host).getPackageName()));

                    ((QuizAnswers2Holder)this.holder).iCAnswer.setVisibility(View.VISIBLE);
                    ((QuizAnswers2Holder)this.holder).iCAnswer2.setVisibility(View.VISIBLE);
                }

                return row;
            // Picture question answer row: the question is a drawable named by the "question"
            // entry, and both answers are shown as text.
            case 4:
                if(row == null){
                    LayoutInflater oInflater = (LayoutInflater) ((VCAnswers)this.host).getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                    // row_answers3 has an image view for the question instead of a question text
                    // view.
                    row = oInflater.inflate(R.layout.row_answers3, null);

                    this.holder = new QuizAnswers3Holder();

                    ((QuizAnswers3Holder)this.holder).rLayout = row.findViewById(R.id.rLayout);
                    ((QuizAnswers3Holder)this.holder).iQuestion2 = row.findViewById(R.id.iQuestion2);
                    ((QuizAnswers3Holder)this.holder).iUAnswer = row.findViewById(R.id.iUAnswer);
                    ((QuizAnswers3Holder)this.holder).tUAnswer = row.findViewById(R.id.tUAnswer);
                    ((QuizAnswers3Holder)this.holder).iCAnswer = row.findViewById(R.id.iCAnswer);
                    ((QuizAnswers3Holder)this.holder).tCAnswer = row.findViewById(R.id.tCAnswer);
                    // Only the two answer texts are resized, at 40sp with largeText and 30sp
                    // otherwise, once per inflated row.
                    float size = ((VCAnswers)host).largeText ? 40f : 30f;
                    ((QuizAnswers3Holder)this.holder).tUAnswer.setTextSize(COMPLEX_UNIT_SP, size);
                    ((QuizAnswers3Holder)this.holder).tCAnswer.setTextSize(COMPLEX_UNIT_SP, size);
                    row.setTag(this.holder);

                } else {
                    this.holder = (QuizAnswers3Holder) row.getTag();
                }
                // Same palette and parity rule as type 2.
                if (((VCAnswers)this.host).greyTheme) {
                    if(pos%2==0){
                        ((QuizAnswers3Holder)this.holder).rLayout.setBackgroundColor(((VCAnswers)this.host).getResources().getColor(R.color.grey_60));
                    }else{
                        ((QuizAnswers3Holder)this.holder).rLayout.setBackgroundColor(((VCAnswers)this.host).getResources().getColor(R.color.grey_75));
                    }
                } else {
                    if(pos%2==0){
                        ((QuizAnswers3Holder)this.holder).rLayout.setBackgroundColor(((VCAnswers)this.host).getResources().getColor(R.color.light_blue_300));
                    }else{
                        ((QuizAnswers3Holder)this.holder).rLayout.setBackgroundColor(((VCAnswers)this.host).getResources().getColor(R.color.blue_x));
                    }
                }
                // The question string serves only as a drawable name for iQuestion2; an unknown
                // name gives resource id 0 and an empty background.
                String questionkstr = (String) ((HashMap) ((VCAnswers)this.host).answerList.get(pos)).get("question");
                String correctkstr = (String) ((HashMap) ((VCAnswers)this.host).answerList.get(pos)).get("correct");
                String userkstr = (String) ((HashMap) ((VCAnswers)this.host).answerList.get(pos)).get("user_answer");
                ((QuizAnswers3Holder)this.holder).iQuestion2.setBackgroundResource(((VCAnswers)this.host).getResources().getIdentifier(questionkstr, "drawable", ((VCAnswers)this.host).getPackageName()));

                // Same show or hide pattern as type 2: GONE for the correct-answer pair on a
                // match, and VISIBLE with the correct answer on a mismatch, so recycled rows are
                // fully reset.
                if(userkstr.equals(correctkstr)){
                    ((QuizAnswers3Holder)this.holder).iUAnswer.setBackgroundResource(R.drawable.a_icon_correct);
                    ((QuizAnswers3Holder)this.holder).tUAnswer.setText(correctkstr);
                    ((QuizAnswers3Holder)this.holder).iCAnswer.setVisibility(View.GONE);
                    ((QuizAnswers3Holder)this.holder).tCAnswer.setVisibility(View.GONE);
                }else if(!userkstr.equals(correctkstr)){
                    ((QuizAnswers3Holder)this.holder).iUAnswer.setBackgroundResource(R.drawable.a_icon_wrong);
                    ((QuizAnswers3Holder)this.holder).tUAnswer.setText(userkstr);

                    ((QuizAnswers3Holder)this.holder).iCAnswer.setBackgroundResource(R.drawable.a_icon_correct);
                    ((QuizAnswers3Holder)this.holder).tCAnswer.setText(correctkstr);
                    ((QuizAnswers3Holder)this.holder).iCAnswer.setVisibility(View.VISIBLE);
                    ((QuizAnswers3Holder)this.holder).tCAnswer.setVisibility(View.VISIBLE);
                }

                return row;
            // Text answer row with a picture: question text, a separate picture named by the
            // "image" key, and the answers as text.
            case 5:
                if(row == null){
                    LayoutInflater oInflater = (LayoutInflater) ((VCAnswers)this.host).
                            getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    row = oInflater.inflate(R.layout.row_answers4, null);

                    // QuizAnswers4Holder adds iPic to the text views used by type 2, so
                    // row_answers4 must define that id as well.
                    this.holder = new QuizAnswers4Holder();

                    ((QuizAnswers4Holder)this.holder).rLayout = row.findViewById(R.id.rLayout);
                    ((QuizAnswers4Holder)this.holder).tQuestion = row.findViewById(R.id.tQuestion);

                    ((QuizAnswers4Holder)this.holder).iPic = row.findViewById(R.id.iPic);
                    ((QuizAnswers4Holder)this.holder).iUAnswer = row.findViewById(R.id.iUAnswer);
                    ((QuizAnswers4Holder)this.holder).tUAnswer = row.findViewById(R.id.tUAnswer);
                    ((QuizAnswers4Holder)this.holder).iCAnswer = row.findViewById(R.id.iCAnswer);
                    ((QuizAnswers4Holder)this.holder).tCAnswer = row.findViewById(R.id.tCAnswer);
                    // All three texts take 40sp with largeText and 30sp otherwise, set once per
                    // inflated row.
                    float size = ((VCAnswers)host).largeText ? 40f : 30f;
                    ((QuizAnswers4Holder)this.holder).tQuestion.setTextSize(COMPLEX_UNIT_SP, size);
                    ((QuizAnswers4Holder)this.holder).tUAnswer.setTextSize(COMPLEX_UNIT_SP, size);
                    ((QuizAnswers4Holder)this.holder).tCAnswer.setTextSize(COMPLEX_UNIT_SP, size);
                    row.setTag(this.holder);

                }else{
                    this.holder = (QuizAnswers4Holder) row.getTag();
                }
                // Same palette and parity rule as type 2.
                if (((VCAnswers)this.host).greyTheme) {
                    if(pos%2==0){
                        ((QuizAnswers4Holder)this.holder).rLayout.setBackgroundColor(((VCAnswers)this.host).getResources().getColor(R.color.grey_60));
                    }else{
                        ((QuizAnswers4Holder)this.holder).rLayout.setBackgroundColor(((VCAnswers)this.host).getResources().getColor(R.color.grey_75));
                    }
                } else {
                    if(pos%2==0){
                        ((QuizAnswers4Holder)this.holder).rLayout.setBackgroundColor(((VCAnswers)this.host).getResources().getColor(R.color.light_blue_300));
                    }else{
                        ((QuizAnswers4Holder)this.holder).rLayout.setBackgroundColor(((VCAnswers)this.host).getResources().getColor(R.color.blue_x));
                    }
                }
                String questionqstr = (String) ((HashMap) ((VCAnswers)this.host).answerList.get(pos)).get("question");
                String correctqstr = (String) ((HashMap) ((VCAnswers)this.host).answerList.get(pos)).get("correct");
                String userqstr = (String) ((HashMap) ((VCAnswers)this.host).answerList.get(pos)).get("user_answer");
                // "image" must be present in every map for this type, because equals is called on
                // it before anything else uses it.
                String imageqstr = (String) ((HashMap) ((VCAnswers)this.host).answerList.get(pos)).get("image");
                // The value "orange" is mapped to the drawable name "orangefruit"; every other
                // value is used directly as the drawable name, so an image value of "cat" looks up
                // a drawable named cat and shows nothing if none exists.
                if(imageqstr.equals("orange")){
                    ((QuizAnswers4Holder)this.holder).iPic.setBackgroundResource(((VCAnswers)this.host).getResources().getIdentifier("orangefruit", "drawable", ((VCAnswers)this.host).getPackageName()));
                }else{
                    ((QuizAnswers4Holder)this.holder).iPic.setBackgroundResource(((VCAnswers)this.host).getResources().getIdentifier(imageqstr, "drawable", ((VCAnswers)this.host).getPackageName()));
                }
                ((QuizAnswers4Holder)this.holder).tQuestion.setText(questionqstr);
                // Same correct and wrong handling as type 2, using GONE on a match and VISIBLE on
                // a mismatch.
                if(userqstr.equals(correctqstr)){
                    ((QuizAnswers4Holder)this.holder).iUAnswer.setBackgroundResource(R.drawable.a_icon_correct);
                    ((QuizAnswers4Holder)this.holder).tUAnswer.setText(correctqstr);
                    ((QuizAnswers4Holder)this.holder).iCAnswer.setVisibility(View.GONE);
                    ((QuizAnswers4Holder)this.holder).tCAnswer.setVisibility(View.GONE);
                }else if(!userqstr.equals(correctqstr)){
                    ((QuizAnswers4Holder)this.holder).iUAnswer.setBackgroundResource(R.drawable.a_icon_wrong);
                    ((QuizAnswers4Holder)this.holder).tUAnswer.setText(userqstr);
                    ((QuizAnswers4Holder)this.holder).iCAnswer.setBackgroundResource(R.drawable.a_icon_correct);
                    ((QuizAnswers4Holder)this.holder).tCAnswer.setText(correctqstr);
                    ((QuizAnswers4Holder)this.holder).iCAnswer.setVisibility(View.VISIBLE);
                    ((QuizAnswers4Holder)this.holder).tCAnswer.setVisibility(View.VISIBLE);
                }

                return row;
            // Mixed answer row whose layout depends on the position band, not on the data: pos 0
            // to 7 show picture answers, pos 8 to 11 show a picture question with text answers,
            // and pos 12 and above show a text question with text answers.
            case 6:
                if (row == null) {
                    LayoutInflater oInflater = (LayoutInflater) ((VCAnswers)this.host).getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                    row = oInflater.inflate(R.layout.row_answers_c, null);

                    // AnswersCHolder caches the views of all three bands, so one inflated row can
                    // be rebound into any band as it scrolls.
                    this.holder = new AnswersCHolder();
                    ((AnswersCHolder)this.holder).rLayout = row.findViewById(R.id.rLayout);
                    ((AnswersCHolder)this.holder).tQuestion = row.findViewById(R.id.tQuestion);
                    ((AnswersCHolder)this.holder).iQuestion = row.findViewById(R.id.iQuestion);

                    ((AnswersCHolder)this.holder).iconA1 = row.findViewById(R.id.iconA1);
                    ((AnswersCHolder)this.holder).iconA2 = row.findViewById(R.id.iconA2);
                    ((AnswersCHolder)this.holder).iconA3 = row.findViewById(R.id.iconA3);
                    ((AnswersCHolder)this.holder).iconA4 = row.findViewById(R.id.iconA4);
                    ((AnswersCHolder)this.holder).iconA5 = row.findViewById(R.id.iconA5);
                    ((AnswersCHolder)this.holder).iconA6 = row.findViewById(R.id.iconA6);

                    ((AnswersCHolder)this.holder).iAnswer = row.findViewById(R.id.iAnswer);
                    ((AnswersCHolder)this.holder).iAnswer2 = row.findViewById(R.id.iAnswer2);
                    ((AnswersCHolder)this.holder).tAnswer = row.findViewById(R.id.tAnswer);
                    ((AnswersCHolder)this.holder).tAnswer2 = row.findViewById(R.id.tAnswer2);
                    ((AnswersCHolder)this.holder).tAnswer3 = row.findViewById(R.id.tAnswer3);
                    ((AnswersCHolder)this.holder).tAnswer4 = row.findViewById(R.id.tAnswer4);

                    // All five texts take 40sp with largeText and 30sp otherwise, set once per
                    // inflated row.
                    float size = ((VCAnswers)host).largeText ? 40f : 30f;
                    ((AnswersCHolder)this.holder).tQuestion.setTextSize(COMPLEX_UNIT_SP, size);
                    ((AnswersCHolder)this.holder).tAnswer.setTextSize(COMPLEX_UNIT_SP, size);
                    ((AnswersCHolder)this.holder).tAnswer2.setTextSize(COMPLEX_UNIT_SP, size);
                    ((AnswersCHolder)this.holder).tAnswer3.setTextSize(COMPLEX_UNIT_SP, size);
                    ((AnswersCHolder)this.holder).tAnswer4.setTextSize(COMPLEX_UNIT_SP, size);

                    row.setTag(this.holder);

                }else{
                    this.holder = (AnswersCHolder) row.getTag();
                }
                // Unlike types 2 to 5 and 7, the odd-row shade of the blue palette here is
                // light_blue_500 instead of blue_x.
                if (((VCAnswers)this.host).greyTheme) {
                    if(pos%2==0){
                        ((AnswersCHolder)this.holder).rLayout.setBackgroundColor(((VCAnswers)this.host).getResources().getColor(R.color.grey_60));
                    }else{
                        ((AnswersCHolder)this.holder).rLayout.setBackgroundColor(((VCAnswers)this.host).getResources().getColor(R.color.grey_75));
                    }
                } else {
                    if(pos%2==0){
                        ((AnswersCHolder)this.holder).rLayout.setBackgroundColor(((VCAnswers)this.host).getResources().getColor(R.color.light_blue_300));
                    }else{
                        ((AnswersCHolder)this.holder).rLayout.setBackgroundColor(((VCAnswers)this.host).getResources().getColor(R.color.light_blue_500));
                    }
                }
                // All three values are read from the map at pos; "user_answer" must be non-null,
                // since every band calls equals on it.
                String questionkckstr = (String) ((HashMap) ((VCAnswers)this.host).answerList.get(pos)).get("question");
                String correctkckstr = (String) ((HashMap) ((VCAnswers)this.host).answerList.get(pos)).get("correct");
                String userAnswerckstr = (String) ((HashMap) ((VCAnswers)this.host).answerList.get(pos)).get("user_answer");
                // Band choice, by example: pos 5 takes this branch, pos 8 the next one, and pos 12
                // the last. Each band hides the views of the other two bands, because a recycled
                // row may last have been bound in a different band.
                if(pos<8){
                    // picture answers
                    ((AnswersCHolder)this.holder).iQuestion.setVisibility(View.INVISIBLE);
                    ((AnswersCHolder)this.holder).tQuestion.setText(questionkckstr);

                    ((AnswersCHolder)this.holder).iconA1.setVisibility(View.VISIBLE);
                    ((AnswersCHolder)this.holder).iAnswer.setVisibility(View.VISIBLE);
                    ((AnswersCHolder)this.holder).iconA3.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).iconA4.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).tAnswer.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).tAnswer2.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).iconA5.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).iconA6.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).tAnswer3.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).tAnswer4.setVisibility(View.GONE);
                    // iconA2 and iAnswer2 are not set before this check, so both outcomes set
                    // their visibility explicitly. The answers are drawable names, and a name with
                    // no matching drawable gives id 0, which clears the image.
                    if (userAnswerckstr.equals(correctkckstr)) {
                        ((AnswersCHolder)this.holder).iconA1.setBackgroundResource(R.drawable.a_icon_correct);
                        ((AnswersCHolder)this.holder).iAnswer.setBackgroundResource(((VCAnswers)this.host).getResources().
                                getIdentifier(correctkckstr, "drawable", ((VCAnswers)this.host).getPackageName()));
                        ((AnswersCHolder)this.holder).iconA2.setVisibility(View.GONE);
                        ((AnswersCHolder)this.holder).iAnswer2.setVisibility(View.GONE);
                    } else if (!userAnswerckstr.equals(correctkckstr)) {
                        ((AnswersCHolder)this.holder).iconA1.
                                setBackgroundResource(R.drawable.a_icon_wrong);
                        ((AnswersCHolder)this.holder).iconA2.
                                setBackgroundResource(R.drawable.a_icon_correct);
                        ((AnswersCHolder)this.holder).iAnswer.setBackgroundResource(((VCAnswers)this.host).getResources().
                                getIdentifier(userAnswerckstr, "drawable", ((VCAnswers)this.host).getPackageName()));
                        ((AnswersCHolder)this.holder).iAnswer2.setBackgroundResource(((VCAnswers)this.host).getResources().
                                getIdentifier(correctkckstr, "drawable", ((VCAnswers)this.host).getPackageName()));
                        ((AnswersCHolder)this.holder).iconA2.setVisibility(View.VISIBLE);
                        ((AnswersCHolder)this.holder).iAnswer2.setVisibility(View.VISIBLE);
                    }
                }else if(pos<12){
                    // picture question, text answers
                    ((AnswersCHolder)this.holder).tQuestion.setText("");
                    ((AnswersCHolder)this.holder).iQuestion.setVisibility(View.VISIBLE);
                    ((AnswersCHolder)this.holder).iQuestion.setBackgroundResource(((VCAnswers)this.host).getResources().
                            getIdentifier(questionkckstr, "drawable", ((VCAnswers)this.host).getPackageName()));
                    ((AnswersCHolder)this.holder).iconA1.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).iconA2.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).iAnswer.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).iAnswer2.setVisibility(View.GONE);

                    ((AnswersCHolder)this.holder).iconA3.setVisibility(View.VISIBLE);
                    ((AnswersCHolder)this.holder).tAnswer.setVisibility(View.VISIBLE);
                    ((AnswersCHolder)this.holder).iconA5.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).iconA6.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).tAnswer3.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).tAnswer4.setVisibility(View.GONE);

                    // The question text was cleared above because iQuestion shows the question as
                    // a drawable. iconA4 and tAnswer2 are set only inside these outcomes, which
                    // decide whether the correct-answer line appears.
                    if (userAnswerckstr.equals(correctkckstr)) {
                        ((AnswersCHolder)this.holder).iconA3.setBackgroundResource(R.drawable.a_icon_correct);
                        ((AnswersCHolder)this.holder).tAnswer.setText(correctkckstr);
                        ((AnswersCHolder)this.holder).iconA4.setVisibility(View.GONE);
                        ((AnswersCHolder)this.holder).tAnswer2.setVisibility(View.GONE);
                    } else if (userAnswerckstr.equals(correctkckstr)) {
                        //do nothing
                    } else if (!userAnswerckstr.equals(correctkckstr)) {
                        ((AnswersCHolder)this.holder).iconA3.
                                setBackgroundResource(R.drawable.a_icon_wrong);
                        ((AnswersCHolder)this.holder).iconA4.
                                setBackgroundResource(R.drawable.a_icon_correct);
                        ((AnswersCHolder)this.holder).tAnswer.setText(userAnswerckstr);
                        ((AnswersCHolder)this.holder).tAnswer2.setText(correctkckstr);
                        ((AnswersCHolder)this.holder).iconA4.setVisibility(View.VISIBLE);
                        ((AnswersCHolder)this.holder).tAnswer2.setVisibility(View.VISIBLE);
                    }
                }else{

                    ((AnswersCHolder)this.holder).iQuestion.setVisibility(View.INVISIBLE);
                    ((AnswersCHolder)this.holder).tQuestion.setText(questionkckstr);

                    ((AnswersCHolder)this.holder).iconA1.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).iconA2.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).iAnswer.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).iAnswer2.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).iconA3.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).iconA4.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).tAnswer.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).tAnswer2.setVisibility(View.GONE);
                    ((AnswersCHolder)this.holder).iconA5.setVisibility(View.VISIBLE);
                    ((AnswersCHolder)this.holder).tAnswer3.setVisibility(View.VISIBLE);

                    // Text-only band: every picture-band view is GONE and iQuestion is INVISIBLE.
                    // iconA5 and tAnswer3 always show, and iconA6 and tAnswer4 appear only on a
                    // mismatch to give the correct answer.
                    if (userAnswerckstr.equals(correctkckstr)) {
                        ((AnswersCHolder)this.holder).iconA5.setBackgroundResource(R.drawable.a_icon_correct);
                        ((AnswersCHolder)this.holder).tAnswer3.setText(correctkckstr);
                        ((AnswersCHolder)this.holder).iconA6.setVisibility(View.GONE);
                        ((AnswersCHolder)this.holder).tAnswer4.setVisibility(View.GONE);
                    } else if (userAnswerckstr.equals(correctkckstr)) {
                        //do nothing
                    } else if (!userAnswerckstr.equals(correctkckstr)) {
                        ((AnswersCHolder)this.holder).iconA5.
                                setBackgroundResource(R.drawable.a_icon_wrong);
                        ((AnswersCHolder)this.holder).iconA6.
                                setBackgroundResource(R.drawable.a_icon_correct);
                        ((AnswersCHolder)this.holder).tAnswer3.setText(userAnswerckstr);
                        ((AnswersCHolder)this.holder).tAnswer4.setText(correctkckstr);
                        ((AnswersCHolder)this.holder).iconA6.setVisibility(View.VISIBLE);
                        ((AnswersCHolder)this.holder).tAnswer4.setVisibility(View.VISIBLE);
                    }
                }
                return row;
            // Type 7 reads a VCAnswersV3 host and picks the layout of each row from its data; see
            // makeAnswersRow.
            case 7:
                return this.makeAnswersRow(pos, row);
            // Type 8 reads an XGrammarAnswers host; see makeGrammarAnswerRow.
            case 8:
                return this.makeGrammarAnswerRow(pos, row);
            // Grammar noun menu row showing the "grammar" entry at pos, with rows from 50 on gated
            // by a preference.
            case 9:
                if(row == null){
                    LayoutInflater oInflater = (LayoutInflater) ((XMenuGrammarNouns)this.host).getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                    row = oInflater.inflate(R.layout.z_gram_row3_en, null);

                    // LabelHolder caches the single text view of z_gram_row3_en, the layout types
                    // 9 and 10 and makeGrammarRow all share.
                    this.holder = new LabelHolder();
                    ((LabelHolder)this.holder).text = row.findViewById(
                            R.id.text);
                    // Menu rows use smaller sizes than answer rows: 30sp with largeText and 22sp
                    // otherwise.
                    float size = ((XMenuGrammarNouns)host).largeText ? 30f : 22f;
                    ((LabelHolder)this.holder).text.setTextSize(COMPLEX_UNIT_SP, size);
                    row.setTag(this.holder);
                }else{
                    this.holder = (LabelHolder) row.getTag();
                }

                // For pos 50 and above the text depends on the host's boolean preference
                // "LUVLINGUA", read with default false, so an absent value counts as false and the
                // row shows the fixed placeholder. Thus pos 49 always shows its entry, and pos 50
                // shows the placeholder until the preference is true. The preference is read on
                // each bind, and a missing "grammar" entry throws on toString whenever the entry
                // is shown.
                if(pos >=50){
                    if(!((XMenuGrammarNouns)this.host).preferences.getBoolean("LUVLINGUA",false)){
                        ((LabelHolder)this.holder).text.setText("?????");
                    }else{
                        ((LabelHolder)this.holder).text.setText(
                                (((HashMap<String, String>)((XMenuGrammarNouns)this.host).grammarList.get(pos)).get("grammar")).toString());
                    }
                }else{
                    ((LabelHolder)this.holder).text.setText(
                            (((HashMap<String, String>)((XMenuGrammarNouns)this.host).grammarList.get(pos)).get("grammar")).toString());
                }
                return row;
            // Noun list row: the same layout and text sizes as type 9, showing the nounList
            // element at pos, with no preference gate.
            case 10:
                if(row == null){
                    LayoutInflater oInflater = (LayoutInflater) ((XMenuGrammarNouns)this.host).getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                    row = oInflater.inflate(R.layout.z_gram_row3_en, null);
                    this.holder = new NounTextHolder();
                    ((NounTextHolder)this.holder).text = row.findViewById(R.id.text);
                    // 30sp with largeText and 22sp otherwise, matching the other menu rows.
                    float size = ((XMenuGrammarNouns)host).largeText ? 30f : 22f;
                    ((NounTextHolder)this.holder).text.setTextSize(COMPLEX_UNIT_SP, size);
                    row.setTag(this.holder);
                }else{
                    this.holder = (NounTextHolder) row.getTag();
                }
                ((NounTextHolder)this.holder).text.setText((CharSequence) ((XMenuGrammarNouns)this.host).nounList.get(pos));
                return row;
            // Any type not listed above reaches the grammar menu row for an XMenuGrammarOther
            // host.
            default:
                return this.makeGrammarRow(pos, row);
        }
    }

    /**
     * Binds a grammar menu row for an XMenuGrammarOther host, using the same layout and 30sp or
     * 22sp text as type 9, but its preference gate starts at pos 40 instead of 50.
     */
    private View makeGrammarRow(int pos, View row) {
        if(row == null){
            LayoutInflater oInflater = (LayoutInflater) ((XMenuGrammarOther)this.host).getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            row = oInflater.inflate(R.layout.z_gram_row3_en, null);

            this.holder = new GrammarTextHolder();
            ((GrammarTextHolder)this.holder).text = row.findViewById(R.id.text);
            // Set once per inflated row, so a recycled row keeps the size it was created with.
            float size = ((XMenuGrammarOther)host).largeText ? 30f : 22f;
            ((GrammarTextHolder) this.holder).text.setTextSize(COMPLEX_UNIT_SP, size);
            row.setTag(this.holder);
        }else{
            this.holder = (GrammarTextHolder) row.getTag();
        }
        // rows from 40 on are hidden unless the flag is set
        if(pos >=40){
            // Reading with default false means an absent preference counts as unset: pos 39 always
            // shows its entry, while pos 40 shows the placeholder until the preference is true.
            // Shown entries need a "grammar" value, or toString throws.
            if(!((XMenuGrammarOther)this.host).preferences.getBoolean("LUVLINGUA",false)){
                ((GrammarTextHolder)this.holder).text.setText("?????");
            }else{
                ((GrammarTextHolder)this.holder).text.setText(
                        (((HashMap<String, String>)((XMenuGrammarOther)this.host).grammarList.get(pos)).get("grammar")).toString());
            }
        }else{
            ((GrammarTextHolder)this.holder).text.setText(
                    (((HashMap<String, String>)((XMenuGrammarOther)this.host).grammarList.get(pos)).get("grammar")).toString());
        }
        return row;
    }

    /**
     * Binds a grammar quiz answer row for an XGrammarAnswers host, with the same row_answers
     * layout and correct or wrong logic as type 2. Its background ignores any theme flag and
     * alternates between two fixed colour strings by pos parity. All three map values go through
     * toString, so each key must be present.
     */
    private View makeGrammarAnswerRow(int pos, View row) {
        if(row == null){
            LayoutInflater oInflater = (LayoutInflater) ((XGrammarAnswers)this.host).getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            // Same layout as type 2, paired here with GrammarAnswerHolder, which caches the same
            // six views.
            row = oInflater.inflate(R.layout.row_answers, null);

            this.holder = new GrammarAnswerHolder();
            ((GrammarAnswerHolder)this.holder).rLayout = row.findViewById(R.id.rLayout);
            ((GrammarAnswerHolder)this.holder).tQuestion = row.findViewById(R.id.tQuestion);
            ((GrammarAnswerHolder)this.holder).iUAnswer = row.findViewById(R.id.iUAnswer);
            ((GrammarAnswerHolder)this.holder).tUAnswer = row.findViewById(R.id.tUAnswer);
            ((GrammarAnswerHolder)this.holder).iCAnswer = row.findViewById(R.id.iCAnswer);
            ((GrammarAnswerHolder)this.holder).tCAnswer = row.findViewById(R.id.tCAnswer);
            // 40sp with largeText and 30sp otherwise, set once per inflated row as in the quiz
            // answer rows.
            float size = ((XGrammarAnswers)host).largeText ? 40f : 30f;
            ((GrammarAnswerHolder)this.holder).tQuestion.setTextSize(COMPLEX_UNIT_SP, size);
            ((GrammarAnswerHolder)this.holder).tUAnswer.setTextSize(COMPLEX_UNIT_SP, size);
            ((GrammarAnswerHolder)this.holder).tCAnswer.setTextSize(COMPLEX_UNIT_SP, size);
            row.setTag(this.holder);
        }else{
            this.holder = (GrammarAnswerHolder) row.getTag();
        }
        // The colour strings are parsed on every bind; even positions take the first colour and
        // odd positions the second.
        if(pos%2==0){
            ((GrammarAnswerHolder)this.holder).rLayout.setBackgroundColor(Color.parseColor("#03d5fb"));
        }else{
            ((GrammarAnswerHolder)this.holder).rLayout.setBackgroundColor(Color.parseColor("#31a0ff"));
        }
        // A missing "question", "correct" or "user_answer" throws a NullPointerException here,
        // after the background is set but before any text is.
        String questionstr = (((HashMap<String, String>)((XGrammarAnswers)this.host).answerList.get(pos)).get("question")).toString();
        String correctstr = (((HashMap<String, String>)((XGrammarAnswers)this.host).answerList.get(pos)).get("correct")).toString();
        String userstr = (((HashMap<String, String>)((XGrammarAnswers)this.host).answerList.get(pos)).get("user_answer")).toString();
        ((GrammarAnswerHolder)this.holder).tQuestion.setText(questionstr);
        // A match hides the correct-answer pair with GONE; a mismatch shows the user's answer with
        // the wrong icon and makes the correct-answer pair VISIBLE, so recycled rows are reset
        // either way.
        if(userstr.equals(correctstr)){
            ((GrammarAnswerHolder)this.holder).iUAnswer.setBackgroundResource(R.drawable.a_icon_correct);
            ((GrammarAnswerHolder)this.holder).tUAnswer.setText(correctstr);
            ((GrammarAnswerHolder)this.holder).iCAnswer.setVisibility(View.GONE);
            ((GrammarAnswerHolder)this.holder).tCAnswer.setVisibility(View.GONE);
        }else if(!userstr.equals(correctstr)){
            if(userstr.equals(correctstr)){
                //do nothing
            }else{
                ((GrammarAnswerHolder)this.holder).iUAnswer.setBackgroundResource(R.drawable.a_icon_wrong);
                ((GrammarAnswerHolder)this.holder).tUAnswer.setText(userstr);
                ((GrammarAnswerHolder)this.holder).iCAnswer.setBackgroundResource(R.drawable.a_icon_correct);
                ((GrammarAnswerHolder)this.holder).tCAnswer.setText(correctstr);
                ((GrammarAnswerHolder)this.holder).iCAnswer.setVisibility(View.VISIBLE);
                ((GrammarAnswerHolder)this.holder).tCAnswer.setVisibility(View.VISIBLE);
            }

        }
        return row;
    }

    /**
     * Binds an answer row for a VCAnswersV3 host using one layout with three answer groups, chosen
     * per row by the map's "atype" value rather than by position as in type 6. This host's maps
     * hold the user's answer under "answer", not "user_answer".
     */
    private View makeAnswersRow(int pos, View row) {
        if(row == null) {
            LayoutInflater oInflater = (LayoutInflater)
                    ((VCAnswersV3) this.host).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = oInflater.inflate(R.layout.row_answers_v3, null);
            // AnswersV3Holder caches the views of all three groups, so one inflated row can be
            // rebound into any group.
            this.holder = new AnswersV3Holder();
            ((AnswersV3Holder) this.holder).rLayout = row.findViewById(R.id.rLayout);
            ((AnswersV3Holder) this.holder).tQuestion = row.findViewById(R.id.tQuestion);
            ((AnswersV3Holder) this.holder).iQuestion = row.findViewById(R.id.iQuestion);

            ((AnswersV3Holder) this.holder).iconA1 = row.findViewById(R.id.iconA1);
            ((AnswersV3Holder) this.holder).iconA2 = row.findViewById(R.id.iconA2);
            ((AnswersV3Holder) this.holder).iconA3 = row.findViewById(R.id.iconA3);
            ((AnswersV3Holder) this.holder).iconA4 = row.findViewById(R.id.iconA4);
            ((AnswersV3Holder) this.holder).iconA5 = row.findViewById(R.id.iconA5);
            ((AnswersV3Holder) this.holder).iconA6 = row.findViewById(R.id.iconA6);

            ((AnswersV3Holder) this.holder).iAnswer = row.findViewById(R.id.iAnswer);
            ((AnswersV3Holder) this.holder).iAnswer2 = row.findViewById(R.id.iAnswer2);
            ((AnswersV3Holder) this.holder).tAnswer = row.findViewById(R.id.tAnswer);
            ((AnswersV3Holder) this.holder).tAnswer2 = row.findViewById(R.id.tAnswer2);
            ((AnswersV3Holder) this.holder).tAnswer3 = row.findViewById(R.id.tAnswer3);
            ((AnswersV3Holder) this.holder).tAnswer4 = row.findViewById(R.id.tAnswer4);
            // All five texts take 40sp with largeText and 30sp otherwise, set once per inflated
            // row.
            float size = ((VCAnswersV3)this.host).largeText ? 40f : 30f;
            ((AnswersV3Holder)this.holder).tQuestion.setTextSize(COMPLEX_UNIT_SP, size);
            ((AnswersV3Holder)this.holder).tAnswer.setTextSize(COMPLEX_UNIT_SP, size);
            ((AnswersV3Holder)this.holder).tAnswer2.setTextSize(COMPLEX_UNIT_SP, size);
            ((AnswersV3Holder)this.holder).tAnswer3.setTextSize(COMPLEX_UNIT_SP, size);
            ((AnswersV3Holder)this.holder).tAnswer4.setTextSize(COMPLEX_UNIT_SP, size);
            row.setTag(this.holder);
        } else {
            this.holder = (AnswersV3Holder) row.getTag();
        }
        // Same palette and parity rule as type 2.
        if (((VCAnswersV3)this.host).greyTheme) {
            if(pos%2==0){
                ((AnswersV3Holder)this.holder).rLayout.setBackgroundColor(
                        ((VCAnswersV3)this.host).getResources().getColor(R.color.grey_60));
            }else{
                ((AnswersV3Holder)this.holder).rLayout.setBackgroundColor(
                        ((VCAnswersV3)this.host).getResources().getColor(R.color.grey_75));
            }
        } else {
            if(pos%2==0){
                ((AnswersV3Holder)this.holder).rLayout.setBackgroundColor(
                        ((VCAnswersV3)this.host).getResources().getColor(R.color.light_blue_300));
            }else{
                ((AnswersV3Holder)this.holder).rLayout.setBackgroundColor(
                        ((VCAnswersV3)this.host).getResources().getColor(R.color.blue_x));
            }
        }
        // "atype" and "answer" must be present in every map, since equals is called on both.
        String question = (String) ((HashMap) ((VCAnswersV3)this.host).answerList.get(pos)).get("question");
        String correctr = (String) ((HashMap) ((VCAnswersV3)this.host).answerList.get(pos)).get("correct");
        String userAnswer2 = (String) ((HashMap) ((VCAnswersV3)this.host).answerList.get(pos)).get("answer");
        String answerType = (String) ((HashMap) ((VCAnswersV3)this.host).answerList.get(pos)).get("atype");
        // Group choice, by example: atype "1" shows picture answers, "2" shows a picture question
        // with text answers, and any other string, such as "3", shows the text-only group. The
        // comparison is exact, so " 1" or "01" also fall to the text-only group.
        if(answerType.equals("1")){
            // picture answers
            ((AnswersV3Holder)this.holder).iQuestion.setVisibility(View.INVISIBLE);
            ((AnswersV3Holder)this.holder).tQuestion.setText(question);

            ((AnswersV3Holder)this.holder).iconA1.setVisibility(View.VISIBLE);
            ((AnswersV3Holder)this.holder).iAnswer.setVisibility(View.VISIBLE);
            ((AnswersV3Holder)this.holder).iconA3.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).iconA4.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).tAnswer.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).tAnswer2.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).iconA5.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).iconA6.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).tAnswer3.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).tAnswer4.setVisibility(View.GONE);
            // In the picture group both answers are drawable names; iconA2 and iAnswer2 are not
            // reset above, so both outcomes set their visibility.
            if(userAnswer2.equals(correctr)){
                ((AnswersV3Holder)this.holder).iconA1.setBackgroundResource(R.drawable.a_icon_correct);
                ((AnswersV3Holder)this.holder).iAnswer.setBackgroundResource(
                        ((VCAnswersV3)this.host).getResources()
                                .getIdentifier(correctr, "drawable", ((VCAnswersV3)this.host)
                                        .getPackageName()));
                ((AnswersV3Holder)this.holder).iconA2.setVisibility(View.GONE);
                ((AnswersV3Holder)this.holder).iAnswer2.setVisibility(View.GONE);
            } else if(!userAnswer2.equals(correctr)){
                ((AnswersV3Holder)this.holder).iconA1.setBackgroundResource(R.drawable.a_icon_wrong);
                ((AnswersV3Holder)this.holder).iconA2.setBackgroundResource(R.drawable.a_icon_correct);
                ((AnswersV3Holder)this.holder).iAnswer.setBackgroundResource(
                        ((VCAnswersV3)this.host).getResources()
                                .getIdentifier(userAnswer2, "drawable", ((VCAnswersV3)this.host)
                                        .getPackageName()));
                ((AnswersV3Holder)this.holder).iAnswer2.setBackgroundResource(
                        ((VCAnswersV3)this.host).getResources()
                                .getIdentifier(correctr, "drawable", ((VCAnswersV3)this.host)
                                        .getPackageName()));
                ((AnswersV3Holder)this.holder).iconA2.setVisibility(View.VISIBLE);
                ((AnswersV3Holder)this.holder).iAnswer2.setVisibility(View.VISIBLE);
            }
        } else if(answerType.equals("2")){

            ((AnswersV3Holder)this.holder).tQuestion.setText("");
            ((AnswersV3Holder)this.holder).iQuestion.setVisibility(View.VISIBLE);
            ((AnswersV3Holder)this.holder).iQuestion.setBackgroundResource(((VCAnswersV3)this.host).
                    getResources().getIdentifier(question, "drawable",
                            ((VCAnswersV3)this.host).getPackageName()));
            ((AnswersV3Holder)this.holder).iconA1.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).iconA2.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).iAnswer.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).iAnswer2.setVisibility(View.GONE);

            ((AnswersV3Holder)this.holder).iconA3.setVisibility(View.VISIBLE);
            ((AnswersV3Holder)this.holder).tAnswer.setVisibility(View.VISIBLE);
            ((AnswersV3Holder)this.holder).iconA5.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).iconA6.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).tAnswer3.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).tAnswer4.setVisibility(View.GONE);

            // In this band the question is a drawable named by the question, and the answers are
            // shown as text.
            if(userAnswer2.equals(correctr)){
                ((AnswersV3Holder)this.holder).iconA3.setBackgroundResource(R.drawable.a_icon_correct);
                ((AnswersV3Holder)this.holder).tAnswer.setText(correctr);
                ((AnswersV3Holder)this.holder).iconA4.setVisibility(View.GONE);
                ((AnswersV3Holder)this.holder).tAnswer2.setVisibility(View.GONE);
            } else if(userAnswer2.equals(correctr)){
                //do nothing
            } else if(!userAnswer2.equals(correctr)){
                ((AnswersV3Holder)this.holder).iconA3.
                        setBackgroundResource(R.drawable.a_icon_wrong);
                ((AnswersV3Holder)this.holder).iconA4.
                        setBackgroundResource(R.drawable.a_icon_correct);
                ((AnswersV3Holder)this.holder).tAnswer.setText(userAnswer2);
                ((AnswersV3Holder)this.holder).tAnswer2.setText(correctr);
                ((AnswersV3Holder)this.holder).iconA4.setVisibility(View.VISIBLE);
                ((AnswersV3Holder)this.holder).tAnswer2.setVisibility(View.VISIBLE);
            }
        } else{

            ((AnswersV3Holder)this.holder).iQuestion.setVisibility(View.INVISIBLE);
            ((AnswersV3Holder)this.holder).tQuestion.setText(question);

            ((AnswersV3Holder)this.holder).iconA1.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).iconA2.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).iAnswer.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).iAnswer2.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).iconA3.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).iconA4.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).tAnswer.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).tAnswer2.setVisibility(View.GONE);
            ((AnswersV3Holder)this.holder).iconA5.setVisibility(View.VISIBLE);
            ((AnswersV3Holder)this.holder).tAnswer3.setVisibility(View.VISIBLE);

            // Text-only group: the picture and picture-question views are GONE, iQuestion is
            // INVISIBLE and keeps its space, and the question is shown in tQuestion. On a
            // mismatch, iconA6 and tAnswer4 add the correct answer below the user's.
            if(userAnswer2.equals(correctr)){
                ((AnswersV3Holder)this.holder).iconA5.setBackgroundResource(R.drawable.a_icon_correct);
                ((AnswersV3Holder)this.holder).tAnswer3.setText(correctr);
                ((AnswersV3Holder)this.holder).iconA6.setVisibility(View.GONE);
                ((AnswersV3Holder)this.holder).tAnswer4.setVisibility(View.GONE);
            } else if(userAnswer2.equals(correctr)){
                //do nothing
            } else if(!userAnswer2.equals(correctr)){
                ((AnswersV3Holder)this.holder).iconA5.
                        setBackgroundResource(R.drawable.a_icon_wrong);
                ((AnswersV3Holder)this.holder).iconA6.
                        setBackgroundResource(R.drawable.a_icon_correct);
                ((AnswersV3Holder)this.holder).tAnswer3.setText(userAnswer2);
                ((AnswersV3Holder)this.holder).tAnswer4.setText(correctr);
                ((AnswersV3Holder)this.holder).iconA6.setVisibility(View.VISIBLE);
                ((AnswersV3Holder)this.holder).tAnswer4.setVisibility(View.VISIBLE);
            }
        }
        return row;
    }
}
