/*
 * Builds the alphabet list: it loads the bundled letter list, joins each letter and its reading
 * into the "a" field and hands the rows to AnswerRowAdapter with type 1.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.quiz.WordList;
import app.quiz.rows.AnswerRowAdapter;

/** The letters of the bundled alphabet with their readings, one a row. */
public class VCAlphabetMenuZH extends Activity {
    public ArrayList<HashMap<String, String>> alphabetList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_alphabet_menu_zh);
        alphabetList = WordList.load(this, R.raw.alpha_letters);
        // Edits the maps in place; WordList.load builds new ones on each call, so no other screen
        // sees the change. A letter X with reading y shows as "X   y".
        for (HashMap<String, String> letter : alphabetList) {
            letter.put("a", letter.get("a") + "   " + letter.get("r"));
        }
        ((ListView) findViewById(R.id.lAlphabet)).setAdapter(new AnswerRowAdapter(this, this, R.layout.z_alp_row_zh, alphabetList, 1));
    }
}
