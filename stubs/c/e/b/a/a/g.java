// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner ad view. No ad is ever loaded, so it stays empty. */
public class g extends FrameLayout {
    public g(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(f adSize) {
    }

    /** Starts a load; it ends with no fill and the view stays empty. */
    public void a(e_2 request) {
    }
}
