// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.b_2;

/** A request for an ad. It carries nothing, since no ad is ever served. */
public class AdRequest {
    /** The ad-not-filled error code that every load ends with. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public final b_2 a = new b_2();

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
