// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.e.a;

import android.content.Context;

/** The shared ads client; b makes native ad loader builders. */
public class cl2 {
    public static final cl2 j = new cl2();

    public final a_2 b = new a_2();

    private cl2() {
    }

    /** Makes native ad loader builders. */
    public static class a_2 {
        public nl2 a(Context context, String adUnitId, db adapters) {
            return new nl2(context, adUnitId, adapters);
        }
    }
}
