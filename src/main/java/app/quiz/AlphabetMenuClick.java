/*
 * Routes clicks on the alphabet menu screen to the VCAlphabetMenu it was built with, using the
 * fixed action index to choose between dialog buttons, sound playback, back navigation, opening
 * the quiz menu and building one of two tone popups. All state is read from and written to the
 * menu's public fields. soundPool, soundsLoaded and the sound ids gate playback, while the two
 * popup cases replace menu.dialog and store a newly loaded toneSoundId. Each popup wires its own
 * speak and close buttons to AlphabetMenuClickListener instances that receive this handler with
 * indexes 0 and 1.
 */
package app.quiz;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.luvlingua.luvlingualanguages.VCAlphabetMenu;
import com.luvlingua.luvlingualanguages.VCAlphabetQuizMenu;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import app.quiz.rows.DialogBuilder;

// Click handler for the alphabet menu; the action index selects what a click does.
public final class AlphabetMenuClick implements View.OnClickListener
{
    /**
     * Both fields are fixed at construction, so one instance always performs the same action
     * against the same menu.
     */
    public final VCAlphabetMenu menu;
    public final int action;

    public AlphabetMenuClick(VCAlphabetMenu menu, int action)
    {
        this.action = action;
        this.menu = menu;
    }

    @Override
    public final void onClick(View v)
    {
        // Actions come in fixed pairs: 0, 2, 8, 10 and 12 call onDialogButton, while 1, 3, 7, 9,
        // 11 and 13 close the current dialog.
        switch (action) {
            case 0:
                VCAlphabetMenu.onDialogButton(menu);
                return;
            case 1:
                menu.dialog.close();
                return;
            case 2:
                VCAlphabetMenu.onDialogButton(menu);
                return;
            case 3:
                menu.dialog.close();
                return;
            case 4:
                // Playback needs a pool, the loaded flag and a nonzero id. SoundPool.play here
                // uses full volume on both channels, priority 0, no looping (0) and normal rate
                // 1.0.
                if ((menu.soundPool != null) && (menu.soundsLoaded) && (menu.firstSoundId != 0)) {
                    menu.soundPool.play(menu.firstSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                return;
            case 5:
                // Same gate as action 4 but for secondSoundId; a zero id means the click does
                // nothing.
                if ((menu.soundPool != null) && (menu.soundsLoaded) && (menu.secondSoundId != 0)) {
                    menu.soundPool.play(menu.secondSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
                }
                return;
            case 6:
                menu.onBackPressed();
                return;
            case 7:
                menu.dialog.close();
                return;
            case 8:
                VCAlphabetMenu.onDialogButton(menu);
                return;
            case 9:
                menu.dialog.close();
                return;
            case 10:
                VCAlphabetMenu.onDialogButton(menu);
                return;
            case 11:
                menu.dialog.close();
                return;
            case 12:
                VCAlphabetMenu.onDialogButton(menu);
                return;
            case 13:
                menu.dialog.close();
                return;
            case 14:
                // Only action 14 closes secondDialog; every other closing action targets
                // menu.dialog.
                menu.secondDialog.close();
                return;
            case 15:
                // Actions 15 and 17 run the same three steps: prepareToLeave(true), starting
                // VCAlphabetQuizMenu, then the slide transition, which has to follow startActivity
                // to apply to it.
                menu.prepareToLeave(true);
                menu.startActivity(new Intent(menu, VCAlphabetQuizMenu.class));
                menu.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
                return;
            case 16:
            {
                // The popup text and the name of its sound both come from string resources looked
                // up by name, so the raw sound is chosen by the value of thai_tones_sf rather than
                // by a fixed id.
                String description = menu.getString(menu.getResources()
                        .getIdentifier("thai_tones_ex", "string", menu.getPackageName()));
                String fullSound = menu.getString(menu.getResources()
                        .getIdentifier("thai_tones_sf", "string", menu.getPackageName()));
                // getIdentifier returns 0 when no raw resource has that name, and then no sound is
                // loaded and toneSoundId keeps its previous value. SoundPool.load only queues the
                // load, so the new id may not be playable yet when the popup appears.
                if (menu.getResources().getIdentifier(fullSound, "raw", menu.getPackageName()) != 0)
                {
                    if (menu.soundPool != null) {
                        menu.toneSoundId = menu.soundPool.load(menu, menu.getResources()
                                .getIdentifier(fullSound, "raw", menu.getPackageName()), 1);
                    }
                }
                // Inflating with a null parent means the root's layout_ attributes in the XML are
                // not applied.
                View popupView = menu.getLayoutInflater().inflate(R.layout.z_d_alp_th2, null);
                ImageView closeButton = popupView.findViewById(R.id.iExit);
                ImageView soundImage = popupView.findViewById(R.id.iAlphabet);
                ImageView audioButton = popupView.findViewById(R.id.bSpeak);
                TextView characterText = popupView.findViewById(R.id.tAlphabet);
                // The existing layout params are mutated in place, so the speak button becomes
                // speakButtonSize square on the next layout pass.
                audioButton.requestLayout();
                audioButton.getLayoutParams().height = menu.speakButtonSize;
                audioButton.getLayoutParams().width = menu.speakButtonSize;

                if (!menu.largeText) {
                    // 24 dp normally, 36 dp with large text.
                    characterText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24.0F);
                } else {
                    characterText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 36.0F);
                }
                soundImage.setImageResource(menu.getResources().getIdentifier("thaitonespic", "drawable", menu.getPackageName()));
                characterText.setText(description);

                // This replaces menu.dialog, so later close() calls from actions 1, 3, 7 and so on act
                // on this popup.
                menu.dialog = new DialogBuilder(menu).build();
                menu.dialog.setCancelable(true);
                menu.dialog.setContent(popupView);
                // A transparent window background leaves only the inflated layout visible.
                menu.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                menu.dialog.show();
                audioButton.setOnClickListener(new AlphabetMenuClickListener(this, 0));
                closeButton.setOnClickListener(new AlphabetMenuClickListener(this, 1));

                return;
            }
            case 17:
                menu.prepareToLeave(true);
                menu.startActivity(new Intent(menu, VCAlphabetQuizMenu.class));
                menu.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
                return;
            default:
            {
                // Any action above 17 or below 0 lands here and opens the vi_tones popup, with two
                // text blocks and a fixed sound name instead of one looked up through a string.
                String description1 = menu.getString(menu.getResources()
                        .getIdentifier("vi_tones", "string", menu.getPackageName()));
                String description2 = menu.getString(menu.getResources()
                        .getIdentifier("vi_tones_types", "string", menu.getPackageName()));
                // As in action 16, a missing v_tonesall raw resource or a null pool skips the load
                // and leaves toneSoundId unchanged.
                if (menu.getResources().getIdentifier("v_tonesall", "raw", menu.getPackageName()) != 0)
                {
                    if (menu.soundPool != null) {
                        menu.toneSoundId = menu.soundPool.load(menu, menu.getResources()
                                .getIdentifier("v_tonesall", "raw", menu.getPackageName()), 1);
                    }
                }
                View popupView = menu.getLayoutInflater().inflate(R.layout.z_d_alp_vi2, null);
                ImageView closeButton = popupView.findViewById(R.id.iExit);
                TextView textView1 = popupView.findViewById(R.id.tAlphabet1);
                TextView textView2 = popupView.findViewById(R.id.tAlphabet2);
                ImageView audioButton = popupView.findViewById(R.id.bSpeak);
                audioButton.requestLayout();
                audioButton.getLayoutParams().height = menu.speakButtonSize;
                audioButton.getLayoutParams().width = menu.speakButtonSize;
                textView1.setText(description1);
                textView2.setText(description2);

                menu.dialog = new DialogBuilder(menu).build();
                menu.dialog.setCancelable(true);
                menu.dialog.setContent(popupView);
                menu.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                menu.dialog.show();
                // Listeners are attached after show(), with the same indexes 0 and 1 as the action
                // 16 popup.
                audioButton.setOnClickListener(new AlphabetMenuClickListener(this, 0));
                closeButton.setOnClickListener(new AlphabetMenuClickListener(this, 1));
            }
        }
    }
}
