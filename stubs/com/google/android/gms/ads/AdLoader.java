// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.nl2;

/** Loads native ads as set up by an nl2 builder. No ad is ever delivered. */
public class AdLoader {
    private final nl2 loader;

    public AdLoader(Context context, nl2 loader) {
        this.loader = loader;
    }

    /** Starts a load; it ends on the main thread with no fill. */
    public void loadAd(AdRequest request) {
        loader.f(AdRequest.ERROR_CODE_NO_FILL);
    }
}
