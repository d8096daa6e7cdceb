// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.ads;

import com.google.android.gms.internal.ads.b;

/** A request for an ad. It carries nothing, since no ad is ever served. */
public class AdRequest {
    /** The ad-not-filled error code that every load ends with. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {
        public final b a = new b();

        public AdRequest build() {
            // The request keeps none of the builder's settings, such as the test device ids in a,
            // unlike the SDK's request.
            return new AdRequest();
        }
    }
}
