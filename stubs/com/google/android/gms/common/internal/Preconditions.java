// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.common.internal;

/** Argument checks. */
public final class Preconditions {
    private Preconditions() {
    }

    /** Returns the value, or throws NullPointerException with the message if it is null. */
    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }
}
