package com.luvlingua.luvlingualanguages;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GamesShotTmpTest {
    static void save(View v, String n) throws Exception {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/games-shots/" + n + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test public void shots() throws Exception {
        VCDemo d = Robolectric.buildActivity(VCDemo.class).setup().get();
        d.rightButton.performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        save(d.getWindow().getDecorView(), "demo");
        VCMemoryGame g = Robolectric.buildActivity(VCMemoryGame.class).setup().get();
        g.tap(0);
        save(g.getWindow().getDecorView(), "memory");
        g.misses = 1; g.finishGame();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        save(g.endDialog.getWindow().getDecorView(), "end");
    }
}
