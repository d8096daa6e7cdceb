// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.ads;

/** Callbacks of an ad (interstitial, or a native ad load). Each does nothing unless overridden. */
public abstract class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** A load ended without an ad; errorCode says why. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** An ad was loaded. */
    public void onAdLoaded() {
    }
}
