// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.a.w;

/** Told when the ads SDK has finished initialising. */
public interface c_2 {
    void a(b_2 status);
}
