// Stand-in for the image loader library (Glide): the request manager.
package c.c.a;

import android.content.Context;

/** Ties load requests to the loader and to the screen that asks for them. */
public class i {
    public final b_2 b;
    public final Context c_4;

    public i(b_2 glide, Context context) {
        this.b = glide;
        this.c_4 = context;
    }
}
