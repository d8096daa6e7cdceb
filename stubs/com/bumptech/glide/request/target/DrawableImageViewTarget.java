// Stand-in for the image loader library (Glide): the target that shows a Drawable.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public class DrawableImageViewTarget extends ImageViewTarget {
    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        // Wraps a Bitmap here; Glide's version is handed a Drawable.
        this.view.setImageDrawable(new BitmapDrawable(this.view.getResources(), resource));
    }
}
