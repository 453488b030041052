/*
 * Computes a player's standing after a game from the points before it, the points now and the
 * points just gained, against an ascending list of thresholds. The constructor derives both the
 * old and the new level through levelFor, then takes the title and image from the parallel titles
 * and images arrays at the new level's slot.
 */
package app.quiz;

/**
 * The player's standing after a game: total points, the level those points reach in the required
 * thresholds, and that level's title and image. levelUp and newAchievement tell that the game's
 * points reached a new level. With fixedLevel the level is the given one, not the reached one.
 */
public final class Achievement {
    public final int points;
    public final int level;
    public final boolean levelUp;
    public final boolean newAchievement;
    public final String title;
    public final String image;

    public Achievement(int previousPoints, int points, int gained, String[] titles, String[] images, int[] required, boolean fixedLevel, int level) {
        // The stored total is points plus gained, while the level before the game comes from
        // previousPoints alone.
        this.points = points + gained;
        int previousLevel = levelFor(previousPoints, required);
        // With fixedLevel set, the passed level is used as it is, yet levelUp is still measured
        // against the level reached by previousPoints.
        this.level = fixedLevel ? level : levelFor(this.points, required);
        this.levelUp = this.level > previousLevel;
        this.newAchievement = levelUp;
        // Level 0 and level 1 both read slot 0. titles and images need at least one entry and at
        // least as many entries as the highest level.
        this.title = titles[Math.max(this.level - 1, 0)];
        this.image = images[Math.max(this.level - 1, 0)];
    }

    /** The number of thresholds that the points reach. */
    public static int levelFor(int points, int[] required) {
        // Example: with required {100, 300, 600} and 350 points, thresholds 100 and 300 are
        // reached and 600 is not, so the result is 2.
        int level = 0;
        // The loop stops at the first threshold not reached, so required must be ascending. An
        // empty array always gives 0.
        while (level < required.length && points >= required[level]) {
            level++;
        }
        return level;
    }
}
