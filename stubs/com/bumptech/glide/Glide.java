// Stand-in for the image loader library (Glide) entry point, as the app's files call it.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The loader itself: one per process, with a small pool of threads that fetch and decode
 * images off the main thread.
 */
public class Glide {
    private static Glide instance;

    /** Hands out the request managers. */
    public final RequestManagerRetriever requestManagerRetriever;
    final ExecutorService workers = Executors.newFixedThreadPool(2);

    private Glide() {
        this.requestManagerRetriever = new RequestManagerRetriever(this);
    }

    /** The loader for this process, made on first use. */
    public static synchronized Glide get(Context context) {
        // The context is ignored here; Glide builds its singleton from the application context and
        // its configured modules.
        if (instance == null) {
            instance = new Glide();
        }
        return instance;
    }
}
