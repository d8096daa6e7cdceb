// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

/** Wraps the native ad options of a loader; no ad is ever served, so they aren't kept. */
public class j2 {
    public j2(NativeAdOptions options) {
    }
}
