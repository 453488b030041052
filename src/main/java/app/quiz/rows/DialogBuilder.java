/*
 * Holds a context and makes a new QuizDialog on it for each build call; nothing is cached or
 * shown.
 */
package app.quiz.rows;

import android.content.Context;

/** Builds the app's dialogs. */
public final class DialogBuilder {
    public final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public QuizDialog build() {
        return new QuizDialog(context);
    }
}
