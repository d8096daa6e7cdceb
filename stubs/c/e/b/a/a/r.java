// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.a;

/** Video options for native ads. */
public class r {
    public final boolean startMuted;

    r(boolean startMuted) {
        this.startMuted = startMuted;
    }

    public static class a_2 {
        /** Whether videos start muted. */
        public boolean a = true;

        public r a() {
            return new r(a);
        }
    }
}
