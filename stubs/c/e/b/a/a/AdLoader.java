// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.a;

import android.content.Context;

import c.e.b.a.e.a.nl2;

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
