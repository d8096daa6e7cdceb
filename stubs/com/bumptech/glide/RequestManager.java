// Stand-in for the image loader library (Glide): the request manager.
package com.bumptech.glide;

import android.content.Context;

/** Ties load requests to the loader and to the screen that asks for them. */
public class RequestManager {
    /**
     * Only these two fields exist here; Glide's RequestManager also offers load() and follows the
     * lifecycle.
     */
    public final Glide glide;
    public final Context context;

    public RequestManager(Glide glide, Context context) {
        this.glide = glide;
        this.context = context;
    }
}
