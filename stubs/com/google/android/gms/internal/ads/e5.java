// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/** Wraps the listener that would receive a loaded native ad; none is ever loaded. */
public class e5 {
    public e5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
    }
}
