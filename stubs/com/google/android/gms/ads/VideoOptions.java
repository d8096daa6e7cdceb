// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.ads;

/** Video options for native ads. No ad is ever served, so they carry nothing. */
public class VideoOptions {
    public static class Builder {
        /** Whether videos start muted. */
        public boolean a;

        public VideoOptions build() {
            // The result ignores a, unlike the SDK, which keeps the start-muted choice.
            return new VideoOptions();
        }
    }
}
