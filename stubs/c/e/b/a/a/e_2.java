// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.a;

import java.util.HashSet;
import java.util.Set;

/** A request for a banner ad. It carries nothing, since no ad is ever served. */
public class e_2 {
    /** Settings the builder collects. */
    public static class b_2 {
        /** Test device ids. */
        public final Set<String> d = new HashSet<>();
    }

    public static class a_2 {
        public final b_2 a = new b_2();

        public e_2 a() {
            return new e_2();
        }
    }
}
