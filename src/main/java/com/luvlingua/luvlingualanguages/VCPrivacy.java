/*
 * Shows the privacy policy layout; leaving uses the platform's default back handling.
 */
package com.luvlingua.luvlingualanguages;

import android.app.Activity;
import android.os.Bundle;

import com.silvermoonapps.learnjapaneselanguageguide.R;

/** Shows the privacy policy. */
public class VCPrivacy extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vc_privacy);
    }
}
