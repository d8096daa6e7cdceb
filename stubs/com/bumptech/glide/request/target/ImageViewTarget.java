// Stand-in for the image loader library (Glide): the target that shows a load in an ImageView.
package com.bumptech.glide.request.target;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows a loaded image in an ImageView. A view reused for a newer load (a recycled list row)
 * ignores the results of its older loads. Both calls run on the main thread.
 */
public abstract class ImageViewTarget {
    /**
     * Holds the latest model for each view; Glide keeps the view's request in a tag and cancels
     * older requests.
     */
    private static final Map<ImageView, Object> CURRENT = new WeakHashMap<>();

    public final ImageView view;

    public ImageViewTarget(ImageView view) {
        this.view = view;
    }

    /** A load of model starts: the view forgets its previous image. */
    public void begin(Object model) {
        CURRENT.put(this.view, model);
        this.view.setImageDrawable(null);
    }

    /** Shows resource when model is still the view's latest load. */
    public void deliver(Object model, Bitmap resource) {
        if (CURRENT.get(this.view) == model) {
            setResource(resource);
        }
    }

    protected abstract void setResource(Bitmap resource);
}
