// Stand-in for the image loader library (Glide): the base of the bitmap transformations.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/** Changes a decoded image to suit a view of the given size. */
public abstract class BitmapTransformation {
    /**
     * Takes no BitmapPool here, unlike Glide, whose transform also receives a pool for reusing
     * bitmaps.
     */
    public abstract Bitmap transform(Bitmap source, int width, int height);

    /** source scaled by scale into a width x height bitmap, its centre on the centre. */
    static Bitmap draw(Bitmap source, float scale, int width, int height) {
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        new Canvas(out).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /** source scaled by scale, whole. */
    static Bitmap scaled(Bitmap source, float scale) {
        if (scale == 1f) {
            return source;
        }
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        return Bitmap.createScaledBitmap(source, w, h, true);
    }
}
