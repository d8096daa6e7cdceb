// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.ads.initialization;

/** Status of the ads SDK after initialisation. */
public class InitializationStatus {
    /** Whether any ad source is ready: none is, here. */
    public final boolean ready;

    public InitializationStatus(boolean ready) {
        this.ready = ready;
    }
}
