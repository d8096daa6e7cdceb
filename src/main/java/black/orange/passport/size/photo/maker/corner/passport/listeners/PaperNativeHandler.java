package black.orange.passport.size.photo.maker.corner.passport.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PaperSize;

import c.e.b.a.a.t.j;

/**
 * Receives the native ad that the PaperSize screen requests. The ad is kept here; the ads
 * stand-in never delivers one.
 */
public class PaperNativeHandler implements j.a_2 {
    public final Activity_PaperSize activity;
    public j nativeAd;

    public PaperNativeHandler(Activity_PaperSize activity) {
        this.activity = activity;
    }

    @Override
    public void a(j ad) {
        this.nativeAd = ad;
    }
}
