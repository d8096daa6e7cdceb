// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.a.t;

/** A native ad. None is ever delivered by this stand-in. */
public abstract class j {

    /** Receives a loaded native ad. */
    public interface a_2 {
        void a(j ad);
    }
}
