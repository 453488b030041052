/*
 * Maps codes 0 to 4 to the names at the same positions in NAMES and back. Example: toName(1) gives
 * "verb", toName(7) gives "7", and fromName("7") gives 7.
 */
package app.quiz;

/**
 * Turns a word's kind code into the name it travels under in a Parcel and back. Codes without a
 * name travel as their decimal text.
 */
public final class CodeConverter {
    public static final String[] NAMES = {"noun", "verb", "adjective", "adverb", "phrase"};

    public static String toName(int code) {
        return code >= 0 && code < NAMES.length ? NAMES[code] : String.valueOf(code);
    }

    public static int fromName(String name) {
        for (int code = 0; code < NAMES.length; code++) {
            if (NAMES[code].equals(name)) {
                return code;
            }
        }
        // A name that is neither listed nor a decimal number, or a null name, makes
        // Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(name);
    }
}
