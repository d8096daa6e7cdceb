// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.a;

import android.content.Context;

/** Size of a banner ad in dp. */
public class f {
    public final int width;
    public final int height;

    public f(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An adaptive banner size for the given width in dp: the height is a sixth of the width,
     * kept between 50 and 90 dp.
     */
    public static f a(Context context, int widthDp) {
        int height = Math.max(50, Math.min(90, widthDp / 6));
        return new f(widthDp, height);
    }
}
