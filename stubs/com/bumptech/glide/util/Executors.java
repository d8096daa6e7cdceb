// Stand-in for the image loader library (Glide): its executors.
package com.bumptech.glide.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class Executors {
    /** Runs tasks on the main thread. */
    public static final Executor MAIN_THREAD_EXECUTOR = new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    };
}
