// Stand-in for the image loader library (Glide): centre crop.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

/** Scales the image to cover the view and crops what falls outside it. */
public class CenterCrop extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        if (source.getWidth() == width && source.getHeight() == height) {
            return source;
        }
        return draw(source, DownsampleStrategy.CENTER_OUTSIDE.getScaleFactor(source.getWidth(), source.getHeight(), width, height), width, height);
    }
}
