// Stand-in for the image loader library (Glide): the request manager retriever.
package c.c.a;

import android.app.Activity;

/** Gives each screen a request manager bound to it. */
public class RequestManagerRetriever {
    final b_2 glide;

    RequestManagerRetriever(b_2 glide) {
        this.glide = glide;
    }

    public i a(Activity activity) {
        return new i(this.glide, activity);
    }
}
