// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.internal.ads;

import android.content.Context;

/** A task that makes a native ad loader builder through the client. */
public class xk2 {
    public xk2(cl2.a_2 factory, Context context, String adUnitId, db adapters) {
    }

    /** Makes the builder; the flag (whether to run off the main thread) has no effect here. */
    public nl2 a(Context context, boolean background) {
        return new nl2();
    }
}
