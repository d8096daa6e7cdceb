// Stand-in for the image loader library (Glide): its argument checks.
package com.bumptech.glide.util;

public class Preconditions {
    /** Throws a NullPointerException with the message when arg is null; returns arg. */
    public static <T> T checkNotNull(T arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}
