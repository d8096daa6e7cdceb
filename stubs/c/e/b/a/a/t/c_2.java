// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.a.t;

import c.e.b.a.a.r;

/** Options for native ads. No ad is ever served, so they carry nothing. */
public class c_2 {
    public static class a_2 {
        /** Video options, or null for the defaults. */
        public r e;

        public c_2 a() {
            return new c_2();
        }
    }
}
