// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.a;

import android.content.Context;

/** Size of a banner ad. No banner is ever shown, so it carries nothing. */
public class f {
    /** An adaptive banner size for the given width in dp. */
    public static f a(Context context, int widthDp) {
        return new f();
    }
}
