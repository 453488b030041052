/*
 * Turns a list of entries, each a HashMap keyed by one-letter codes, into shuffled three-choice
 * rounds. For each round, buildRounds copies the entries, drops that round's entry, keeps two
 * random others and mixes the answer back in. It then fills the fields from the maps, adding
 * readings and pronunciation only in some modes. normalize strips marker suffixes and trims every
 * text before it is stored or compared.
 */
package app.quiz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public final class QuizRound {
    public String answerText;
    public String choice0Reading;
    public String choice0Text;
    public String choice0Word;
    public String choice1Reading;
    public String choice1Text;
    public String choice1Word;
    public String choice2Reading;
    public String choice2Text;
    public String choice2Word;
    /**
     * Holds "1", "2" or "3", the 1-based position of the answer among the three choices.
     */
    public String correctIndex;
    public String picture;
    public String pronunciation;
    public String reading;
    public String word;

    /**
     * Needs at least four entries so that three remain after the round's own entry is removed and
     * remove(2) can succeed; rounds are taken from entries 0 up to roundCount minus one.
     */
    public static ArrayList buildRounds(ArrayList entries, int mode) {
        String correctIndex;
        ArrayList rounds = new ArrayList();
        // Modes 3 and 4 build two rounds, every other mode four.
        int roundCount = (mode == 3 || mode == 4) ? 2 : 4;
        for (int round = 0; round < roundCount; round++) {
            ArrayList choices = new ArrayList();
            for (int index = 0; index < entries.size(); index++) {
                choices.add(entries.get(index));
            }
            // Keep two shuffled distractors and mix the right entry in with them.
            choices.remove(entries.get(round));
            Collections.shuffle(choices);
            choices.remove(2);
            choices.add(entries.get(round));
            Collections.shuffle(choices);
            String answer = normalize((String) ((HashMap) entries.get(round)).get("u"));
            // Matches on normalized "u" text rather than identity: the answer at index 1 gives
            // "2", at index 2 gives "3", and otherwise "1".
            if (normalize((String) ((HashMap) choices.get(1)).get("u")).equals(answer)) {
                correctIndex = "2";
            } else {
                correctIndex = normalize((String) ((HashMap) choices.get(2)).get("u")).equals(answer) ? "3" : "1";
            }
            QuizRound quizRound = new QuizRound();
            quizRound.word = normalize((String) ((HashMap) entries.get(round)).get("b"));
            normalize((String) ((HashMap) entries.get(round)).get("d"));
            // Readings are filled only in modes 2, 4 and 6, and pronunciation only in modes 1 and
            // 2; in other modes those fields stay null.
            if (mode == 2 || mode == 4 || mode == 6) {
                quizRound.reading = normalize((String) ((HashMap) entries.get(round)).get("r"));
            }
            quizRound.answerText = answer;
            quizRound.picture = (String) ((HashMap) entries.get(round)).get("i");
            quizRound.correctIndex = correctIndex;
            if (mode == 1 || mode == 2) {
                quizRound.pronunciation = (String) ((HashMap) entries.get(round)).get("p");
            }
            quizRound.choice0Word = normalize((String) ((HashMap) choices.get(0)).get("b"));
            quizRound.choice1Word = normalize((String) ((HashMap) choices.get(1)).get("b"));
            quizRound.choice2Word = normalize((String) ((HashMap) choices.get(2)).get("b"));
            if (mode == 2 || mode == 4 || mode == 6) {
                quizRound.choice0Reading = normalize((String) ((HashMap) choices.get(0)).get("r"));
                quizRound.choice1Reading = normalize((String) ((HashMap) choices.get(1)).get("r"));
                quizRound.choice2Reading = normalize((String) ((HashMap) choices.get(2)).get("r"));
            }
            quizRound.choice0Text = normalize((String) ((HashMap) choices.get(0)).get("u"));
            quizRound.choice1Text = normalize((String) ((HashMap) choices.get(1)).get("u"));
            quizRound.choice2Text = normalize((String) ((HashMap) choices.get(2)).get("u"));
            rounds.add(quizRound);
        }
        // Shuffled so play order does not follow entry order; for example, mode 3 yields the
        // rounds for entries 0 and 1 in random order.
        Collections.shuffle(rounds);
        return rounds;
    }

    /**
     * Removes each marker wherever it occurs and then trims, for example "cat (+) " becomes "cat";
     * str must not be null, so every key read through here must be present in its map.
     */
    public static String normalize(String str) {
        return str.replace(" (♀/♂)", "").replace(" (+)", "").replace(" (-)", "").trim();
    }
}
