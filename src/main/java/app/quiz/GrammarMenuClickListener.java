/*
 * Handles child clicks in the grammar menu. When mode is nonzero and the tapped item is unlocked
 * or among the first eight children, it counts the open, stores that count and starts the quiz
 * activity chosen by language code and group, passing the child index as the set number and, for
 * most groups, a grammar type string. A locked item instead fetches customer info from the
 * purchases service when a connection exists, or shows a localized no-connection toast. It reads
 * and writes state held on the XMenuGrammarX activity, and every path returns false.
 */
package app.quiz;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.luvlingua.luvlingualanguages.XMenuGrammarX;
import com.luvlingua.luvlingualanguages.XQuizGrammar;
import com.luvlingua.luvlingualanguages.XQuizGrammarAdj;
import com.luvlingua.luvlingualanguages.XQuizGrammarJA;
import com.luvlingua.luvlingualanguages.XQuizGrammarPVerbs;
import com.luvlingua.luvlingualanguages.XQuizGrammarVerbs;
import com.luvlingua.luvlingualanguages.XQuizPhrase;
import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.learnjapaneselanguageguide.R;

public final class GrammarMenuClickListener implements ExpandableListView.OnChildClickListener {

    /**
     * Zero makes every click do nothing and return false; any other value enables the quiz-opening
     * logic.
     */
    public final int mode;
    public final Activity activity;

    public GrammarMenuClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        switch (mode) {
            case 0:
                return false;
            default: {
                Intent transition;
                String logicName;
                // The stored activity is cast to XMenuGrammarX, so a listener with a nonzero mode
                // must be built with that activity type or this cast throws ClassCastException.
                XMenuGrammarX xActivity = (XMenuGrammarX) activity;
                // The first eight children of each group open without a purchase: childPosition 7
                // opens a quiz, while childPosition 8 goes to the purchase check unless unlocked
                // is true.
                if (xActivity.unlocked || childPosition < 8) {
                    String model = Build.MODEL;
                    String device = Build.DEVICE;
                    // Model and device names are matched exactly against four fixed names, so a
                    // name that only contains one of them counts as a real device.
                    boolean emulator = model.equals("virtual") || model.equals("virtual machine")
                            || model.equals("generic") || model.equals("sdk")
                            || device.equals("virtual") || device.equals("virtual machine")
                            || device.equals("generic") || device.equals("sdk");
                    boolean playRelease = false;
                    // On a detected emulator the installer lookup is skipped, so playRelease stays
                    // false and the open limit applies.
                    if (!emulator) {
                        String installerPackageName = xActivity.getPackageManager()
                                .getInstallerPackageName(xActivity.getPackageName());
                        // This is a Play release only when the installer name starts with
                        // com.android.vending and the app is not flagged debuggable; a null
                        // installer leaves it false.
                        playRelease = installerPackageName != null
                                && installerPackageName.startsWith("com.android.vending")
                                && (xActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
                    }
                    // Outside a Play Store release build only a limited number of quizzes may be opened
                    if (!playRelease && xActivity.checkCount >= 6) {
                        // Returning here leaves checkCount unchanged: with a count of 5 one more
                        // quiz opens, the count becomes 6, and every later tap stops here.
                        return false;
                    }
                    // The count is raised and saved with a synchronous commit before the language
                    // is examined, so taps that end in a branch returning false below still add
                    // one to it.
                    xActivity.checkCount++;
                    SharedPreferences.Editor editor = xActivity.prefs.edit();
                    editor.putInt("CHECK_COUNT_G", xActivity.checkCount);
                    editor.commit();
                    // Japanese has two groups: group 0 opens XQuizGrammar with the set number
                    // under setNoKey, and group 1 opens XQuizGrammarJA tagged ja_grammar.
                    if (xActivity.languageCode.equals("ja")) {
                        switch (groupPosition) {
                            case 0: {
                                transition = new Intent(activity, XQuizGrammar.class);
                                transition.putExtra(xActivity.setNoKey, childPosition);
                            }
                            break;
                            case 1: {
                                transition = new Intent(activity, XQuizGrammarJA.class);
                                transition.putExtra(xActivity.setNoKey, childPosition);
                                logicName = "ja_grammar";
                                transition.putExtra("GRAMMAR_TYPE", logicName);
                            }
                            break;
                            default:
                                return false;
                        }
                    } else if (xActivity.languageCode.equals("ko")) {
                        // No Korean grammar quiz is opened here; the count update above has
                        // already happened.
                        return false;
                    } else if (xActivity.languageCode.equals("en")) {
                        // English maps group 0 to XQuizGrammar, groups 1 to 5 to the adjective,
                        // three verb-tense and phrasal-verb quizzes with their grammar type
                        // strings, and group 6 to the phrase quiz.
                        switch (groupPosition) {
                            case 0: {
                                transition = new Intent(activity, XQuizGrammar.class);
                                transition.putExtra(xActivity.setNoKey, childPosition);
                            }
                            break;
                            case 1: {
                                transition = new Intent(activity, XQuizGrammarAdj.class);
                                // From this group on, the set number's extra key is read from the
                                // set_no string resource instead of setNoKey.
                                transition.putExtra(xActivity.getString(R.string.set_no), childPosition);
                                logicName = "adjectives";
                                transition.putExtra("GRAMMAR_TYPE", logicName);
                            }
                            break;
                            case 2: {
                                transition = new Intent(activity, XQuizGrammarVerbs.class);
                                transition.putExtra(xActivity.getString(R.string.set_no), childPosition);
                                logicName = "simp_pres";
                                transition.putExtra("GRAMMAR_TYPE", logicName);
                            }
                            break;
                            case 3: {
                                transition = new Intent(activity, XQuizGrammarVerbs.class);
                                transition.putExtra(xActivity.getString(R.string.set_no), childPosition);
                                logicName = "simp_past";
                                transition.putExtra("GRAMMAR_TYPE", logicName);
                            }
                            break;
                            case 4: {
                                transition = new Intent(activity, XQuizGrammarVerbs.class);
                                transition.putExtra(xActivity.getString(R.string.set_no), childPosition);
                                logicName = "pres_cont";
                                transition.putExtra("GRAMMAR_TYPE", logicName);
                            }
                            break;
                            case 5: {
                                transition = new Intent(activity, XQuizGrammarPVerbs.class);
                                transition.putExtra(xActivity.getString(R.string.set_no), childPosition);
                                logicName = "phrasal_verbs";
                                transition.putExtra("GRAMMAR_TYPE", logicName);
                            }
                            break;
                            case 6: {
                                // Before XQuizPhrase starts, key_ct is set to the name XQuizPhrase
                                // and key_qt to the sp_keyphq resource value, committed
                                // synchronously.
                                SharedPreferences.Editor quizEditor = xActivity.prefs.edit();
                                quizEditor.putString(xActivity.getString(R.string.key_ct), "XQuizPhrase");
                                quizEditor.putString(xActivity.getString(R.string.key_qt), xActivity.getString(R.string.sp_keyphq));
                                quizEditor.commit();
                                transition = new Intent(activity, XQuizPhrase.class);
                                transition.putExtra(xActivity.getString(R.string.set_no), childPosition);
                                logicName = "phrase_quiz";
                                transition.putExtra("GRAMMAR_TYPE", logicName);
                            }
                            break;
                            default:
                                return false;
                        }
                    } else {
                        return false;
                    }
                    // Only reached after a case above assigned transition, because every other
                    // branch has already returned.
                    activity.startActivity(transition);
                    activity.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
                } else if (GameUtil.isConnected(xActivity)) {
                    // Customer info is fetched asynchronously and handled by CustomerInfoCallback
                    // with the activity and the value 10.
                    Purchases.getSharedInstance().getCustomerInfo(new CustomerInfoCallback(xActivity, 10));
                } else {
                    // The message's resource name is is_con_int_ plus the activity's langSuffix,
                    // resolved at run time, so each suffix needs a matching string resource.
                    Toast.makeText(
                            xActivity.getApplicationContext(),
                            xActivity.getString(
                                    xActivity.getResources().getIdentifier(
                                            ("is_con_int_" + xActivity.langSuffix),
                                            "string",
                                            xActivity.getPackageName()
                                    )
                            ),
                            Toast.LENGTH_LONG
                    ).show();
                }
                return false;
            }
        }
    }
}
