// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

/** Wraps the load listener of a native ad loader. */
public class yj2 {
    public final AdListener listener;

    public yj2(AdListener listener) {
        this.listener = listener;
    }
}
