// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.internal.ads;

/** The shared ads client; b is handed to xk2, which makes native ad loader builders. */
public class cl2 {
    public static final cl2 j = new cl2();

    public final a_2 b = new a_2();

    private cl2() {
    }

    /** The native ad loader factory; xk2 makes the builder itself, so it holds nothing. */
    public static class a_2 {
    }
}
