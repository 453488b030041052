/*
 * Base activity for screens that need one layout, a small SoundPool and maybe an interstitial; a
 * subclass calls open once with its layout, its SoundLoadListener code, how many sounds to load
 * and its ad index. open wires the play button, starts the loads and, for non-premium users with
 * an index of 0 or more, asks for an interstitial. onBackPressed then shows whatever ad has been
 * stored in interstitialAd in place of going back.
 */
package app.quiz;

import android.app.Activity;
import android.media.SoundPool;
import android.widget.ImageView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.luvlingua.luvlingualanguages.VCMainActivity;
import com.silvermoonapps.learnjapaneselanguageguide.R;

/**
 * What the screens that show their title and sounds share: their layout, their sounds loaded with
 * their SoundLoadListener code, a play button (bPlay, where the layout has one) that plays the
 * first sound once the listener enables it, and their interstitial, shown when leaving.
 */
public abstract class ThinScreen extends Activity {
    public InterstitialAd interstitialAd;
    public int loadedCount, soundId;
    public boolean soundsLoaded;
    public ImageView playButton;
    public SoundPool soundPool;

    /** sounds: how many to load; adIndex: the screen's InterstitialBinder index, -1 for none. */
    public void open(int layout, int loadCode, int sounds, int adIndex) {
        setContentView(layout);
        playButton = findViewById(R.id.bPlay);
        if (playButton != null) {
            // The lambda reads soundPool and soundId at tap time, so it can be set before either
            // is assigned; the button stays disabled until the load listener enables it.
            playButton.setOnClickListener(v -> soundPool.play(soundId, 1, 1, 1, 0, 1));
            playButton.setEnabled(false);
        }
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this, loadCode));
        int[] raw = {R.raw.s_correct, R.raw.s_wrong, R.raw.s_high, R.raw.s_low};
        // Loads downward so the last load is raw[0] and soundId ends as its id: sounds = 3 loads
        // s_high, s_wrong, then s_correct. Counts above four wrap through i % 4.
        for (int i = sounds - 1; i >= 0; i--)
            soundId = soundPool.load(this, raw[i % 4], 1);
        if (adIndex >= 0 && !VCMainActivity.isPremium(this))
            InterstitialAd.load(this, new InterstitialBinder(this, adIndex));
    }

    @Override
    public void onBackPressed() {
        // interstitialAd stays null until something stores an ad, so without one Back behaves as
        // usual.
        if (interstitialAd != null) interstitialAd.show(this);
        else super.onBackPressed();
    }
}
