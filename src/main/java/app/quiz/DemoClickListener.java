/*
 * Handles every button of the demo screen with one listener class, taking the action from an
 * integer code fixed at construction and working directly on the public state of the VCDemo
 * activity. The default code steps forward through the rows behind a 200 ms debounce, opens an
 * instruction popup on row 1, and ends with the result once the last row is reached. The other
 * codes close that popup, go back, toggle and save the user-language, roman and auto-demo
 * settings, step backward, or call playFirst or playSecond for the current row.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.luvlingua.luvlingualanguages.VCDemo;
import com.silvermoonapps.learnjapaneselanguageguide.R;

import util.ImageNameResolver;

public final class DemoClickListener implements View.OnClickListener {

    public final int action;
    public final VCDemo demo;

    public DemoClickListener(VCDemo parent, int action) {
        this.action = action;
        demo = parent;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            default: {
                // elapsedRealtime is monotonic and not changed by wall-clock edits, so the
                // difference below cannot go negative when the user changes the time.
                long now = SystemClock.elapsedRealtime();

                // A lastClickTime of 0 means no click has been accepted yet. Otherwise, taps
                // within 200 ms of the last accepted tap are dropped: a tap at 1150 after one at
                // 1000 is ignored, and lastClickTime stays 1000.
                if (demo.lastClickTime == 0
                        || now - demo.lastClickTime > 200) {
                    demo.lastClickTime = now;

                    // go forward
                    if (demo.currentIndex < demo.rowCount - 1) {
                        // With rowCount 5, indexes 0 to 3 advance here. At index 4 the tap falls
                        // through to the result branch below.
                        demo.currentIndex += 1;
                        demo.refresh();

                        if (demo.instructionMode == 0) {
                            if (demo.currentIndex == 1) {
                                // The popup opens only while instructionCount is under 2. Alpha is
                                // set to 0 before VISIBLE so the popup appears through the fade to
                                // 1 below, without flashing in at full opacity.
                                if (demo.instructionCount < 2) {
                                    // set instruction to visible
                                    demo.instructionView.setAlpha(0);
                                    demo.instructionView.setVisibility(View.VISIBLE);

                                    // set correct texts into instruction
                                    TextView tInst = demo.instructionView.findViewById(R.id.tInst);
                                    // The resource name is built at runtime from "is_tf_" plus
                                    // instructionKey. getIdentifier returns 0 when no such string
                                    // exists, and getString(0) then throws, so every
                                    // instructionKey in use needs a matching resource.
                                    tInst.setText(demo.getString(demo.getResources().getIdentifier("is_tf_" + demo.instructionKey, "string", demo.getPackageName())));

                                    // set close on instruction
                                    ImageView bExit = demo.instructionView.findViewById(R.id.bExit);
                                    // bringToFront draws the popup above the rows so it is not
                                    // covered.
                                    demo.instructionView.bringToFront();
                                    // setListener(null) clears any end listener left on the view's
                                    // shared animator by an earlier animation.
                                    demo.instructionView.animate().alpha(1).setDuration(demo.fadeDuration).setListener(null);
                                    // Code 1 only hides the popup.
                                    bExit.setOnClickListener(new DemoClickListener(demo, 1));

                                    // count how often the instruction was shown
                                    demo.instructionCount = demo.prefs.getInt("ROM_CT", 0) + 1;

                                    // save the count
                                    demo.prefs = demo.getSharedPreferences("prefs_string", Context.MODE_PRIVATE);
                                    // The count written is ROM_CT plus one, so starting from 0 the
                                    // first two openings store 1 and then 2. After that,
                                    // instructionCount 2 stops further openings on this screen.
                                    SharedPreferences.Editor e = demo.prefs.edit();
                                    e.putInt("ROM_CT", demo.instructionCount);
                                    // commit writes synchronously, so the count is stored before
                                    // the click returns.
                                    e.commit();
                                }
                            } else if (demo.currentIndex == demo.rowCount - 1) {
                                // The popup is hidden on the last row even if the user never
                                // closed it.
                                demo.instructionView.setVisibility(View.GONE);
                            }
                        }
                    }

                    // display result of demo
                    else if (demo.currentIndex == demo.rowCount - 1) {
                        // This branch is reached when a tap arrives already on the last row, for
                        // example index 4 of 5. The controls are disabled first so further taps
                        // cannot change state while the result shows.
                        demo.playButton.setEnabled(false);
                        demo.replayButton.setEnabled(false);
                        demo.rightButton.setEnabled(false);
                        demo.leftButton.setEnabled(false);
                        demo.romanButton.setEnabled(false);
                        demo.demoButton.setEnabled(false);
                        VCDemo.showResult(demo);
                    }
                }
            }
            break;

            case 0: {
                // Code 0 goes straight to the result without stepping through rows or disabling
                // buttons.
                VCDemo.showResult(demo);
            }
            break;

            // close instruction
            case 1: {
                // The popup is hidden, not removed, so the forward path can show it again with new
                // text.
                demo.instructionView.setVisibility(View.GONE);
            }
            break;

            // back pressed
            case 2: {
                // Sends the on-screen back control through the activity's normal back handling.
                demo.onBackPressed();
            }
            break;

            // user language
            case 3: {
                // The flag is flipped first, then saved under a key taken from a string resource,
                // and then the icon is chosen from the new value.
                demo.userLangOff = !demo.userLangOff;
                demo.saveSetting(demo.getString(R.string.userlang_off), demo.userLangOff);
                // toggleIconName picks a drawable name from the flag, and that name is resolved to
                // a resource at runtime.
                demo.userLangButton.setBackgroundResource(demo.getResources().getIdentifier(ImageNameResolver.toggleIconName(demo.userLangOff), "drawable", demo.getPackageName()));

                // refresh the row properly
                if (demo.wordType.equals("CourseV3")
                        || demo.wordType.equals("CourseV1")
                        || demo.wordType.equals("Easy")) {
                    // For "CourseV3", "CourseV1" and "Easy" with the auto demo on, only refresh
                    // runs. With the demo off, or for any other wordType, every row from 0 to
                    // rowCount - 1 is redrawn through showRow.
                    if (demo.demoOff) {
                        for (int x = 0; x < demo.rowCount; x += 1) {
                            demo.showRow(x);
                        }
                    } else {
                        demo.refresh();
                    }
                } else {
                    for (int x = 0; x < demo.rowCount; x += 1) {
                        demo.showRow(x);
                    }
                }
            }
            break;

            // romanji
            case 4: {
                // Same flow as code 3, applied to romanOff and its button.
                demo.romanOff = !demo.romanOff;
                demo.saveSetting(demo.getString(R.string.roman_off), demo.romanOff);
                demo.romanButton.setBackgroundResource(demo.getResources().getIdentifier(ImageNameResolver.toggleIconName(demo.romanOff), "drawable", demo.getPackageName()));

                // refresh the row properly
                if (demo.wordType.equals("CourseV3")
                        || demo.wordType.equals("CourseV1")
                        || demo.wordType.equals("Easy")) {
                    if (demo.demoOff) {
                        for (int x = 0; x < demo.rowCount; x += 1) {
                            demo.showRow(x);
                        }
                    } else {
                        demo.refresh();
                    }
                } else {
                    for (int x = 0; x < demo.rowCount; x += 1) {
                        demo.showRow(x);
                    }
                }
            }
            break;

            // auto demo
            case 5: {
                // toggle and save the demo setting
                demo.demoOff = !demo.demoOff;
                // The key here is the literal "DEMO_OFF", while codes 3 and 4 take their keys from
                // string resources.
                demo.saveSetting("DEMO_OFF", demo.demoOff);

                // update auto button view
                demo.demoButton.setBackgroundResource(demo.getResources().getIdentifier(ImageNameResolver.toggleIconName(!demo.demoOff), "drawable", demo.getPackageName()));

                // demo switched on
                if (!demo.demoOff) {
                    // Turning the demo on refreshes the current row, starts it, and re-shows the
                    // control and navigation bars with the replay, arrow and play buttons.
                    demo.refresh();
                    demo.startDemo();

                    // set to visible
                    demo.controlBar.setVisibility(View.VISIBLE);
                    demo.navigationBar.setVisibility(View.VISIBLE);
                    demo.replayButton.setVisibility(View.VISIBLE);
                    demo.rightButton.setVisibility(View.VISIBLE);
                    demo.leftButton.setVisibility(View.VISIBLE);
                    demo.playButton.setVisibility(View.VISIBLE);
                }

                // demo switched off: show all rows
                else {
                    // stopDemo runs before any row is shown.
                    demo.stopDemo();

                    // view all the answers
                    for (int x = 0; x < demo.rowCount; x += 1) {
                        demo.showRow(x);
                    }

                    // Rows are redrawn through showRow and showAllRows, and then each row's views
                    // are forced visible.
                    demo.showAllRows();

                    // set to visible the whitebox
                    for (int x = 0; x < demo.rowCount; x += 1) {
                        // The five row arrays must each hold at least rowCount entries, or this
                        // loop throws ArrayIndexOutOfBoundsException.
                        demo.whiteBox.setVisibility(View.VISIBLE);
                        demo.rowBoxes[x].setVisibility(View.VISIBLE);
                        demo.rowWords[x].setVisibility(View.VISIBLE);
                        demo.rowIcons[x].setVisibility(View.VISIBLE);
                        demo.rowRomans[x].setVisibility(View.VISIBLE);
                        demo.rowTranslations[x].setVisibility(View.VISIBLE);
                    }
                }
            }
            break;

            // button go left
            case 6: {
                // go back if not already at start
                if (demo.currentIndex > 0) {
                    // Index 0 is the lower bound, so a tap there does nothing.
                    demo.currentIndex -= 1; // and do this first as refresh is based on it
                    demo.refresh();
                }
            }
            break;

            // play 1
            case 7: {
                // Both play codes pass currentIndex, so they act on the row shown now.
                VCDemo.playFirst(demo, demo.currentIndex);
            }
            break;

            // play 2
            case 8: {
                // Same as code 7, but calls playSecond.
                VCDemo.playSecond(demo, demo.currentIndex);
            }
            break;
        }
    }
}
