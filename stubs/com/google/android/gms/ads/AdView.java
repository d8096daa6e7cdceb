// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner ad view. No ad is ever loaded, so it stays empty. */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    /**
     * Does nothing here; the SDK keeps the id, and its loadAd throws unless both id and size were
     * set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    /** Starts a load; it ends with no fill and the view stays empty. */
    public void loadAd(AdRequest request) {
    }
}
