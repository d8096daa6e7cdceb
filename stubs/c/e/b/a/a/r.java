// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.a;

/** Video options for native ads. No ad is ever served, so they carry nothing. */
public class r {
    public static class a_2 {
        /** Whether videos start muted. */
        public boolean a;

        public r a() {
            return new r();
        }
    }
}
