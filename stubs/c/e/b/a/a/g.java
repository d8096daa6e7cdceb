// Stand-in for part of the Google Mobile Ads SDK (obfuscated as c.e.b.a.*), which is not
// available here. This stand-in never delivers an ad: every load ends without a fill.
package c.e.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner ad view. No ad is ever loaded, so it stays empty. */
public class g extends FrameLayout {
    private String adUnitId;
    private f adSize;

    public g(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    /** Starts a load; it ends with no fill and the view stays empty. */
    public void a(e_2 request) {
    }
}
