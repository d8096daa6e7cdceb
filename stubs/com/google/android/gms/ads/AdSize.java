// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.ads;

import android.content.Context;

/** Size of a banner ad. No banner is ever shown, so it carries nothing. */
public class AdSize {
    /** An adaptive banner size for the given width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        // Ignores context and width here; the SDK works out the banner height for that width.
        return new AdSize();
    }
}
