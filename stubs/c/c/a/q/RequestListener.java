// Stand-in for the image loader library (Glide): the request listener.
package c.c.a.q;

import android.graphics.Bitmap;

/** Told of a load's end on the callback executor. */
public interface RequestListener {
    /** Returns true when it has shown the result itself. */
    boolean onResourceReady(Bitmap resource, Object model);

    void onLoadFailed(Exception e, Object model);
}
