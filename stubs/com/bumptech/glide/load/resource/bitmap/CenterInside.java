// Stand-in for the image loader library (Glide): centre inside.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

/** Scales the image down, never up, until it fits inside the view. */
public class CenterInside extends BitmapTransformation {
    @Override
    public Bitmap transform(Bitmap source, int width, int height) {
        return scaled(source, DownsampleStrategy.CENTER_INSIDE.getScaleFactor(source.getWidth(), source.getHeight(), width, height));
    }
}
