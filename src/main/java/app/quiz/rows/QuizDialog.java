/*
 * Thin Dialog subclass whose close and setContent forward to dismiss and setContentView, the names
 * the screens call.
 */
package app.quiz.rows;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** The app's dialog. */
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
}
