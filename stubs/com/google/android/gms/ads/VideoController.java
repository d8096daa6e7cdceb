// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.ads;

/** Controls the video of a native ad; no ad is ever served, so only its callbacks stand in. */
public final class VideoController {
    /** Callbacks of a native ad video. Each does nothing unless overridden. */
    public abstract static class VideoLifecycleCallbacks {
        /** The video ended. */
        public void onVideoEnd() {
        }
    }
}
