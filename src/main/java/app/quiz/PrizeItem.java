/*
 * Holds one row of prize information and picks its prize icon from a score. buildItems pairs each
 * grammar quiz name with its percentage string, adds a percent sign and calls assignIcon in
 * Grammar mode. assignIcon chooses an icon name from thresholds that differ for SpeedQuiz,
 * WordPuzzle and all other names.
 */
package app.quiz;

import java.util.ArrayList;

public final class PrizeItem {

    public String grammarName;
    public String percent;
    public String key, iconName, tag, label;
    public int count;
    public int score;

    /**
     * 文法クイズのプライズ情報を構築する.
     *
     * @param grammarName   文法クイズの名前
     * @param quizPercentage   各クイズのパーセンテージ
     * @return プライズ情報のリスト
     */
    public static ArrayList buildItems(String[] grammarName, ArrayList quizPercentage) {
        ArrayList items = new ArrayList();
        PrizeItem item;
        // Names without a matching percentage get 0%: three names and two percentages give the
        // third item 0% and the arrow icon.
        int size = quizPercentage.size();
        for (int i=0; i < grammarName.length; i++) {
            item = new PrizeItem();
            item.grammarName = grammarName[i];
            String value;
            if (size <= i) {
                item.percent = "0%";
                value = "0";
            }
            else {
                item.percent = quizPercentage.get(i) + "%";
                // Each percentage element must be a String, or this cast throws
                // ClassCastException.
                value = (String) quizPercentage.get(i);
            }
            item.assignIcon(value, "Grammar");
            items.add(item);

        }

        return items;
    }


    public final void assignIcon(String score, String appName) {
        int s = 0;
        try {
            // A score that is not an integer leaves s at 0, which gives the arrow icon.
            s = Integer.parseInt(score);
        }
        catch (NumberFormatException e) {}

        // Default that stays when no band matches, such as a negative score.
        iconName = "a_icon_arrow";
        if (appName.equals("SpeedQuiz")) {
            // SpeedQuiz bands rise with the score: 12 is below 15 and gives the silver cup, and 60
            // or more gives the turquoise gem.
            if (s == 0) {
                iconName = "a_icon_arrow";
            }
            else if (s < 5) {
                iconName = "a_prize_grapes";
            }
            else if (s < 10) {
                iconName = "a_prize_strawberry";
            }
            else if (s < 15) {
                iconName = "a_prize_silvercup";
            }
            else if (s < 25) {
                iconName = "a_prize_goldcup";
            }
            else if (s < 35) {
                iconName = "a_prize_gemred";
            }
            else if (s < 45) {
                iconName = "a_prize_gemgreen";
            }
            else if (s < 60) {
                iconName = "a_prize_gempink";
            }
            else if (s >= 60) {
                iconName = "a_prize_gemturq";
            }
        }
        else if (appName.equals("WordPuzzle")) {
            // WordPuzzle checks from the top down in steps of 40: 150 is above 120 but not 160 and
            // gives the green gem, while 1 to 40 give the silver cup.
            if (s == 0) {
                iconName = "a_icon_arrow";
            }
            else if (s > 200) {
                iconName = "a_prize_gemturq";
            }
            else if (s > 160) {
                //200
                iconName = "a_prize_gempink";
            }
            else if (s > 120) {
                //160
                iconName = "a_prize_gemgreen";
            }
            else if (s > 80) {
                //120
                iconName = "a_prize_gemred";
            }
            else if (s > 40) {
                //80
                iconName = "a_prize_goldcup";
            }
            else if (s > 0) {
                //40
                iconName = "a_prize_silvercup";
            }
        }
        else {
            // Other names treat the score as a percentage: 50 gives the gold cup, only exactly 100
            // gives the turquoise gem, and values above 100 keep the arrow.
            if (s == 0) {
                iconName = "a_icon_arrow";
            }
            else if (s < 25) {
                iconName = "a_prize_grapes";
            }
            else if (s < 37) {
                iconName = "a_prize_strawberry";
            }
            else if (s < 50) {
                iconName = "a_prize_silvercup";
            }
            else if (s < 62) {
                iconName = "a_prize_goldcup";
            }
            else if (s < 75) {
                iconName = "a_prize_gemred";
            }
            else if (s < 87) {
                iconName = "a_prize_gemgreen";
            }
            else if (s < 100) {
                iconName = "a_prize_gempink";
            }
            else if (s == 100) {
                iconName = "a_prize_gemturq";
            }
        }

    }
}
