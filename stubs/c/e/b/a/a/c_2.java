// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.a;

/** Listener of a native ad load. Each callback does nothing unless overridden. */
public abstract class c_2 {
    /** A load ended without an ad; errorCode says why. */
    public void a(int errorCode) {
    }
}
