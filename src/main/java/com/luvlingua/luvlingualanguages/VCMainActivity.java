/*
 * Builds the home menu from the menu_titles array and opens the screen at the tapped position in
 * SCREENS. The upgrade entry is the exception: it starts a fresh RevenueCat customer-info check
 * instead. Another check starts in onCreate. The premium flag kept in the shared prefs file is
 * what the other screens read through isPremium.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;

import app.quiz.PrizeItem;
import app.quiz.UnitClickListener;
import app.quiz.UnitListAdapter;
import app.quiz.UpgradeCheckCallback;

/** The launcher: a menu of every screen that no other screen opens, and the upgrade entry. */
public class VCMainActivity extends Activity implements UnitClickListener {
    /**
     * Positions match menu_titles one to one: onUnitClick indexes this array with the tapped row,
     * so the titles must keep this order and must not outnumber it.
     */
    public static final Class<?>[] SCREENS = {VCAlphabetMenu.class, VCAlphabetMenuZH.class, VCCourseV1.class,
            VCEasyCourse.class, VCCourseV3.class, VCDemo.class, VCMemoryGame.class, VCPhrasesView.class,
            VCTargetGame.class, VCSkyWords.class, VCWordGuess.class, VCWriteQuiz.class, VCMultiQuiz.class,
            VCSpeedQuiz.class, VCChooseImage.class, VCBatWordsIntro.class, VCFavorites.class, VCSearchWord.class,
            XMenuGrammarX.class, XMenuGrammarNouns.class, XMenuGrammarOther.class, VCUpgrade.class};

    public RecyclerView menu;

    /** Writes the one premium flag that every screen reads. */
    public static void setPremium(Activity activity, boolean active) {
        activity.getSharedPreferences("prefs_string", Context.MODE_PRIVATE).edit().putBoolean("LUVLINGUA", active).apply();
    }

    /** Reads the premium flag that setPremium writes. */
    public static boolean isPremium(Context context) {
        // Defaults to false, so a fresh install counts as not premium until setPremium writes
        // true.
        return context.getSharedPreferences("prefs_string", Context.MODE_PRIVATE).getBoolean("LUVLINGUA", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_main_activity);
        String[] titles = getResources().getStringArray(R.array.menu_titles);
        ArrayList<PrizeItem> items = new ArrayList<>();
        // Every row gets the same arrow icon key and score; only the title differs.
        for (String title : titles) {
            PrizeItem item = new PrizeItem();
            item.tag = title;
            item.key = "a_icon_arrow";
            item.score = 9;
            items.add(item);
        }
        UnitListAdapter adapter = new UnitListAdapter(1, 1, items.size(), this, items, true, false, false);
        adapter.listener = this;
        menu = findViewById(R.id.rvMenu);
        menu.setAdapter(adapter);
        // Purchases.getSharedInstance requires the RevenueCat SDK to be configured before this
        // activity starts.
        Purchases.getSharedInstance().getCustomerInfo(new UpgradeCheckCallback(this, 0));
    }

    @Override
    public void onUnitClick(int position) {
        if (SCREENS[position] == VCUpgrade.class) {
            Purchases.getSharedInstance().getCustomerInfo(new UpgradeCheckCallback(this, 1));
        } else {
            startActivity(new Intent(this, SCREENS[position]));
        }
    }
}
