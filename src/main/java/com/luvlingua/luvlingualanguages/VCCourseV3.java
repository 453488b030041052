/*
 * Opens the vc_course_v3 layout through ThinScreen.open with fixed arguments after the base
 * onCreate.
 */
package com.luvlingua.luvlingualanguages;

import android.os.Bundle;

import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.ThinScreen;

public class VCCourseV3 extends ThinScreen {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        open(R.layout.vc_course_v3, 5, 2, 3);
    }
}
