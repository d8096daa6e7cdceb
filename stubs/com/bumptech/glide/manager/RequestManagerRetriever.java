// Stand-in for the image loader library (Glide): the request manager retriever.
package com.bumptech.glide.manager;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Gives each screen a request manager bound to it. */
public class RequestManagerRetriever {
    final Glide glide;

    public RequestManagerRetriever(Glide glide) {
        this.glide = glide;
    }

    public RequestManager get(Activity activity) {
        // A new manager is made on every call here; Glide reuses one manager per activity.
        return new RequestManager(this.glide, activity);
    }
}
