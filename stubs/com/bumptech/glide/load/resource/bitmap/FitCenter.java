// Stand-in for the image loader library (Glide): fit centre.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

/** Scales the image up or down until it just fits inside the view. */
public class FitCenter extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        return scaled(source, DownsampleStrategy.FIT_CENTER.getScaleFactor(source.getWidth(), source.getHeight(), width, height));
    }
}
