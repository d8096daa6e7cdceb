// Stand-in for the image loader library (Glide): centre inside.
package c.c.a.m.w.c;

import android.graphics.Bitmap;

/** Scales the image down, never up, until it fits inside the view. */
public class j extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        return scaled(source, l.b.scale(source.getWidth(), source.getHeight(), width, height));
    }
}
