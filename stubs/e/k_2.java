package e;

import android.content.Context;

import app.quiz.rows.DialogBuilder;
import app.quiz.rows.QuizDialog;

/** Stand-in for the support library's alert dialog builder: c() creates the dialog. */
public class k_2 {
    public final Context context;

    public k_2(Context context) {
        this.context = context;
    }

    public QuizDialog c() {
        return new DialogBuilder(context).build();
    }
}
