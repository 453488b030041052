/*
 * Static helpers the screens share: a drawable name built from a word, a prize icon chosen by
 * score percent through PrizeItem, the popup rule, and the toggle icon name.
 */
package util;

import java.util.Locale;

import app.quiz.PrizeItem;

/** Names of drawables and the popup rule the screens share. */
public final class ImageNameResolver {
    /** A word's picture: "p_" and its meaning in lower case, other characters as "_". */
    public static String drawableName(String word) {
        // Each non-matching character becomes one underscore, so "Ice cream!" gives p_ice_cream_.
        return "p_" + word.toLowerCase(Locale.ENGLISH).replaceAll("[^a-z0-9]", "_");
    }

    /** The prize for a score percent, in the bands of PrizeItem's quiz icons. */
    public static String prizeForScore(int percent) {
        PrizeItem item = new PrizeItem();
        // The percent is passed as a string, with the Quiz bands.
        item.assignIcon(String.valueOf(percent), "Quiz");
        return item.iconName;
    }

    /** A popup is due for an unpaid user while count popups remain and none is shown yet. */
    public static boolean shouldShowPopup(int count, boolean shown, boolean premium) {
        // A count of 2 with no popup shown for a non-premium user gives true; a count of 0, a
        // popup already shown, or premium gives false.
        return count > 0 && !shown && !premium;
    }

    public static String toggleIconName(boolean on) {
        return on ? "a_toggle_on" : "a_toggle_off";
    }
}
