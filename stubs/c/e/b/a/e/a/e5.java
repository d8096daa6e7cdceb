// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.e.a;

import c.e.b.a.a.t.j;

/** Wraps the listener that would receive a loaded native ad; none is ever loaded. */
public class e5 {
    public e5(j.a_2 listener) {
    }
}
