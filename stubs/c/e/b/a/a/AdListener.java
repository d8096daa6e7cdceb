// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.a;

/** Callbacks of an interstitial ad. Each does nothing unless overridden. */
public abstract class AdListener {
    /** The ad was closed. */
    public void a() {
    }

    /** A load ended without an ad; errorCode says why. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** An ad was loaded. */
    public void d() {
    }
}
