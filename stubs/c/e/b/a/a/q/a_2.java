// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.a.q;

/** Callbacks of a native ad video. Each does nothing unless overridden. */
public abstract class a_2 {
    /** The video ended. */
    public void a() {
    }
}
