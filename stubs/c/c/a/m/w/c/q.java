// Stand-in for the image loader library (Glide): fit centre.
package c.c.a.m.w.c;

import android.graphics.Bitmap;

/** Scales the image up or down until it just fits inside the view. */
public class q extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        return scaled(source, l.a.scale(source.getWidth(), source.getHeight(), width, height));
    }
}
