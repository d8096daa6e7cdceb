// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.e.a;

import c.e.b.a.a.c_2;

/** Wraps the load listener of a native ad loader. */
public class yj2 {
    public final c_2 listener;

    public yj2(c_2 listener) {
        this.listener = listener;
    }
}
