/*
 * Receives SoundPool load completions for one screen. event picks the screen class that target is
 * cast to, so the pairing given to the constructor must match or the cast throws
 * ClassCastException. Many screens count completions in their own loadedCount and set soundsLoaded
 * once a fixed number is reached, while others set it on the first completion, and some also
 * enable a play or next button. The status argument is never checked, so a failed load counts the
 * same as a successful one.
 */
package app.quiz;

import android.app.Activity;
import android.media.SoundPool;

import com.luvlingua.luvlingualanguages.VCAlphabetMenu;
import com.luvlingua.luvlingualanguages.VCAlphabetQuiz;
import com.luvlingua.luvlingualanguages.VCBatWordsX;
import com.luvlingua.luvlingualanguages.VCChooseImage;
import com.luvlingua.luvlingualanguages.VCCourseV1;
import com.luvlingua.luvlingualanguages.VCCourseV3;
import com.luvlingua.luvlingualanguages.VCDemo;
import com.luvlingua.luvlingualanguages.VCEasyCourse;
import com.luvlingua.luvlingualanguages.VCFavorites;
import com.luvlingua.luvlingualanguages.VCMemoryGame;
import com.luvlingua.luvlingualanguages.VCMultiQuiz;
import com.luvlingua.luvlingualanguages.VCPhrasesView;
import com.luvlingua.luvlingualanguages.VCSearchWord;
import com.luvlingua.luvlingualanguages.VCSkyWords;
import com.luvlingua.luvlingualanguages.VCSpeedQuiz;
import com.luvlingua.luvlingualanguages.VCTargetGame;
import com.luvlingua.luvlingualanguages.VCWriteQuiz;
import com.luvlingua.luvlingualanguages.XQuizPhrase;
import com.silvermoonapps.learnjapaneselanguageguide.R;

// Counts loaded sounds per screen and marks the screen ready once enough have loaded.
public final class SoundLoadListener
  implements SoundPool.OnLoadCompleteListener
{
  public final Activity target;
  public final int event;

  public SoundLoadListener(Activity target, int event)
  {
    this.event = event;
    this.target = target;
  }

  @Override
  public final void onLoadComplete(SoundPool pool, int sampleId, int status)
  {
    switch (this.event) {
    case 0:
        ((VCAlphabetMenu)this.target).soundsLoaded = true;
        break;
    case 1:
       // Once four loads are counted, quiz mode 0 enables nextButton only when step is 3, mode 1
       // enables both playButton and nextButton, and any other mode enables neither.
       VCAlphabetQuiz va = (VCAlphabetQuiz) this.target;
       va.loadedCount++;
       if (va.loadedCount == 4) {
            va.soundsLoaded = true;
            if (va.quizMode == 0) {
                if (va.step != 3)
                    break;
            } else if (va.quizMode == 1)
                va.playButton.setEnabled(true);
            else {
                break;
            }
            va.nextButton.setEnabled(true);
        }
        break;
    case 2:
        VCBatWordsX vb = (VCBatWordsX) this.target;
        vb.loadedCount++;
        // Equality thresholds fire only on that exact completion; later completions raise the
        // count without changing anything else.
        if (vb.loadedCount == 7)
            vb.soundsLoaded = true;
        break;
    case 3:
        VCChooseImage vc = (VCChooseImage) this.target;
        vc.loadedCount++;
        if (vc.loadedCount == 2)
            vc.soundsLoaded = true;
        break;
    case 4:
        VCCourseV1 vd = (VCCourseV1) this.target;
        vd.loadedCount++;
        // This test is greater-than, so soundsLoaded is set from the eighth completion on; case 7
        // works the same way from the sixth.
        if (vd.loadedCount > 7)
            vd.soundsLoaded = true;
        break;
    case 5:
        VCCourseV3 ve = (VCCourseV3) this.target;
        ve.loadedCount++;
        if (ve.loadedCount == 2)
            ve.soundsLoaded = true;
        break;
    case 6:
        VCDemo vf = (VCDemo) this.target;
        // Each completion reveals the next square whose state is 1 and advances loadIndex. Once
        // every square has been handled, a further completion calls onBackPressed instead.
        if (vf.loadIndex < vf.squares.length) {
            if (vf.squareStates[vf.loadIndex] == 1) {
                vf.squares[vf.loadIndex].setBackgroundResource(R.drawable.a_square_o_sel);
                vf.squares[vf.loadIndex].setEnabled(true);
            }
            vf.loadIndex++;
        } else {
            vf.onBackPressed();
        }
    break;
    case 7:
        VCEasyCourse vg = (VCEasyCourse) this.target;
        vg.loadedCount++;
        if (vg.loadedCount > 5)
            vg.soundsLoaded = true;
    break;
    case 8:
        VCFavorites vh = (VCFavorites) this.target;
        // Cases 0, 8 and 12 set the flag on the first completion without counting, and 8 and 12
        // also restyle and enable playButton.
        vh.soundsLoaded = true;
        vh.playButton.setBackgroundResource(R.drawable.a_circle_o);
        vh.playButton.setEnabled(true);
    break;
    case 9:
        VCMemoryGame vi = (VCMemoryGame) this.target;
        vi.loadedCount++;
        if (vi.loadedCount == 4)
            vi.soundsLoaded = true;
    break;
    case 10:
        VCMultiQuiz vj = (VCMultiQuiz) this.target;
        vj.loadedCount++;
        if (vj.loadedCount == 4) {
            vj.soundsLoaded = true;
            vj.playButton.setEnabled(true);
        }
    break;
    case 11:
        VCPhrasesView vk = (VCPhrasesView) this.target;
        vk.loadedCount++;
        // loadedCount is incremented but never compared, so the first completion already marks the
        // sounds loaded.
        vk.soundsLoaded = true;
    break;
    case 12:
        VCSearchWord vl = (VCSearchWord) this.target;
        vl.soundsLoaded = true;
        vl.playButton.setBackgroundResource(R.drawable.a_circle_o_sel);
        vl.playButton.setEnabled(true);
    break;

    case 13:
        VCSkyWords vm = (VCSkyWords) this.target;
        vm.loadedCount++;
        if (vm.loadedCount == 2) {
            vm.soundsLoaded = true;
        }
    break;
    case 14:
        VCSpeedQuiz vn = (VCSpeedQuiz) this.target;
        vn.loadedCount++;
        if (vn.loadedCount == 4)
            vn.soundsLoaded = true;
    break;
    case 15:
        VCTargetGame vo = (VCTargetGame) this.target;
        vo.loadedCount++;
        if (vo.loadedCount == 2)
            vo.soundsLoaded = true;
    break;
    case 16:
        VCWriteQuiz vp = (VCWriteQuiz) this.target;
        vp.loadedCount++;
        if (vp.loadedCount == 4) {
            vp.soundsLoaded = true;
            vp.playButton.setEnabled(true);
        }
    break;
    default:
        // Any event above 16, or a negative one, treats target as XQuizPhrase.
        XQuizPhrase vq = (XQuizPhrase) this.target;
        vq.loadedCount++;
        if (vq.loadedCount == 4)
            vq.soundsLoaded = true;
    }
  }
}
