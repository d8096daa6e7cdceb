// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.a.w;

/** Status of the ads SDK after initialisation. */
public class b_2 {
    /** Whether any ad source is ready: none is, here. */
    public final boolean ready;

    public b_2(boolean ready) {
        this.ready = ready;
    }
}
