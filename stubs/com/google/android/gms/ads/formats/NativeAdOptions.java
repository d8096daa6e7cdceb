// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoOptions;

/** Options for native ads. No ad is ever served, so they carry nothing. */
public class NativeAdOptions {
    public static class Builder {
        /** Video options, or null for the defaults. */
        public VideoOptions e;

        public NativeAdOptions build() {
            // The result keeps nothing, not even the video options in e.
            return new NativeAdOptions();
        }
    }
}
