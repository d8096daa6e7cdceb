// Stand-in for the image loader library (Glide): centre crop.
package c.c.a.m.w.c;

import android.graphics.Bitmap;

/** Scales the image to cover the view and crops what falls outside it. */
public class i extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        if (source.getWidth() == width && source.getHeight() == height) {
            return source;
        }
        return draw(source, l.c_4.scale(source.getWidth(), source.getHeight(), width, height), width, height);
    }
}
