/*
 * Holds one image tile with its position, size and fixed bounds. A new tile starts unflipped, with
 * state 0 and label "A". Callers change the other public fields directly.
 */
package app.quiz;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class BitmapTile {
    public int state;
    public int size;
    public final Rect bounds;

    public Bitmap image;
    public boolean flipped;
    public String label;
    public int x;
    public int y;
    public BitmapTile(Bitmap image, int x, int y, int size, Rect bounds){
        this.image = image;
        this.flipped = false;
        this.x = x;
        this.y = y;
        this.state = 0;

        this.size = size;
        this.bounds = bounds;
        this.label = "A";
    }



}
