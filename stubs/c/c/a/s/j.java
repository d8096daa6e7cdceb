// Stand-in for the image loader library (Glide): its thread checks.
package c.c.a.s;

import android.os.Looper;

public class j {
    /** Throws unless called on the main thread. */
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
    }
}
