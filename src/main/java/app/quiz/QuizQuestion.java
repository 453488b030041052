/*
 * Builds multiple-choice questions from QuestionItem lists. buildQuestions splits items by type
 * and asks makeChoices for three rounds with 2, 4 and 3 choices. makeChoices uses the first count
 * items in list order as answers. It fills the other slots with distinct items from a shuffled
 * copy and puts the answer at a random position recorded in answerIndex. Each round is shuffled on
 * its own, so the result keeps the 2, 4, 3 round order.
 */
package app.quiz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public final class QuizQuestion {
    public QuestionItem item;
    public int answerIndex;
    public ArrayList choices;

    public static ArrayList buildQuestions(ArrayList items, int level) {

        ArrayList typeZero = new ArrayList();
        ArrayList typeOne = new ArrayList();

        for (int idx = 0; idx < items.size(); idx++)
            if (((QuestionItem) items.get(idx)).type.equals("0"))
                typeZero.add(items.get(idx));
            else
                typeOne.add(items.get(idx));

        ArrayList result = new ArrayList();

        // Level 2 asks for 4 + 8 + 8 = 20 questions, and any other level asks for 3 + 3 + 3 = 9.
        // Each round starts again from the front of the list, so items repeat across rounds. Level
        // 2 needs at least 8 type "0" items and other levels at least 4.
        if (level == 2) {
            result.addAll(makeChoices(typeZero, 4, 2));
            result.addAll(makeChoices(typeZero, 8, 4));
            result.addAll(makeChoices(typeZero, 8, 3));
        } else {
            result.addAll(makeChoices(typeZero, 3, 2));
            result.addAll(makeChoices(typeZero, 3, 4));
            result.addAll(makeChoices(typeZero, 3, 3));
        }

        return result;
    }

    /**
     * items needs at least count elements and at least numChoices elements, or get throws
     * IndexOutOfBoundsException. A numChoices outside 2 to 4 leaves choices empty while
     * answerIndex is still set.
     */
    public static ArrayList makeChoices(ArrayList items, int count, int numChoices) {
        ArrayList questions = new ArrayList();

        for (int idx = 0; idx < count; idx++) {
            ArrayList pool = new ArrayList(items);
            QuestionItem current = (QuestionItem) items.get(idx);
            // remove(Object) drops the first element equal to current, and QuestionItem does not
            // override equals, so this is that same instance. Other items with the same text stay
            // in the pool.
            pool.remove(current);
            Collections.shuffle(pool);

            // answerIdx falls in 0 to numChoices-1. For example, with numChoices 3 and answerIdx
            // 1, the choices become pool[0], current and pool[1].
            int answerIdx = new Random().nextInt(numChoices);
            ArrayList choices = new ArrayList();

            if (numChoices == 2) {
                if (answerIdx == 0) {
                    choices.add(0, current);
                    choices.add(1, (QuestionItem) pool.get(0));
                } else {
                    choices.add(0, (QuestionItem) pool.get(0));
                    choices.add(1, current);
                }
            } else if (numChoices == 3) {
                if (answerIdx == 0) {
                    choices.add(0, current);
                    choices.add(1, (QuestionItem) pool.get(0));
                    choices.add(2, (QuestionItem) pool.get(1));
                } else if (answerIdx == 1) {
                    choices.add(0, (QuestionItem) pool.get(0));
                    choices.add(1, current);
                    choices.add(2, (QuestionItem) pool.get(1));
                } else {
                    choices.add(0, (QuestionItem) pool.get(0));
                    choices.add(1, (QuestionItem) pool.get(1));
                    choices.add(2, current);
                }
            } else if (numChoices == 4) {
                if (answerIdx == 0) {
                    choices.add(0, current);
                    choices.add(1, (QuestionItem) pool.get(0));
                    choices.add(2, (QuestionItem) pool.get(1));
                    choices.add(3, (QuestionItem) pool.get(2));
                } else if (answerIdx == 1) {
                    choices.add(0, (QuestionItem) pool.get(0));
                    choices.add(1, current);
                    choices.add(2, (QuestionItem) pool.get(1));
                    choices.add(3, (QuestionItem) pool.get(2));
                } else if (answerIdx == 2) {
                    choices.add(0, (QuestionItem) pool.get(0));
                    choices.add(1, (QuestionItem) pool.get(1));
                    choices.add(2, current);
                    choices.add(3, (QuestionItem) pool.get(2));
                } else {
                    choices.add(0, (QuestionItem) pool.get(0));
                    choices.add(1, (QuestionItem) pool.get(1));
                    choices.add(2, (QuestionItem) pool.get(2));
                    choices.add(3, current);
                }
            }

            QuizQuestion question = new QuizQuestion();
            question.item = current;
            question.answerIndex = answerIdx;
            question.choices = choices;
            questions.add(question);
        }

        // Shuffles only this round, so question order no longer follows item order but rounds are
        // not mixed.
        Collections.shuffle(questions);
        return questions;
    }
}
