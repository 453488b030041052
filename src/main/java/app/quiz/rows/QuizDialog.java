package app.quiz.rows;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * The app's dialog. e() and v() are the support library's names for close() and setContent(), so
 * one dialog type serves both builders.
 */
public class QuizDialog extends Dialog {
    public QuizDialog(Context context) {
        super(context);
    }

    public void close() {
        dismiss();
    }

    public void setContent(View view) {
        setContentView(view);
    }

    public void e() {
        close();
    }

    public void v(View view) {
        setContent(view);
    }
}
