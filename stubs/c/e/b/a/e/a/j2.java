// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.e.a;

import c.e.b.a.a.t.c_2;

/** Wraps the native ad options of a loader; no ad is ever served, so they aren't kept. */
public class j2 {
    public j2(c_2 options) {
    }
}
