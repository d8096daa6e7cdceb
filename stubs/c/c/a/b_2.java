// Stand-in for the image loader library (Glide) entry point, as the app's files call it.
package c.c.a;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The loader itself: one per process, with a small pool of threads that fetch and decode
 * images off the main thread.
 */
public class b_2 {
    private static b_2 instance;

    /** Hands out the request managers. */
    public final RequestManagerRetriever g;
    final ExecutorService workers = Executors.newFixedThreadPool(2);

    private b_2() {
        this.g = new RequestManagerRetriever(this);
    }

    /** The loader for this process, made on first use. */
    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }
}
