package black.orange.passport.size.photo.maker.corner.passport.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_Home;

import c.e.b.a.a.t.j;

/**
 * Receives the native ad that the Home screen requests. The ad is kept here; the ads
 * stand-in never delivers one.
 */
public class HomeNativeHandler implements j.a_2 {
    public final Activity_Home activity;
    public j nativeAd;

    public HomeNativeHandler(Activity_Home activity) {
        this.activity = activity;
    }

    @Override
    public void a(j ad) {
        this.nativeAd = ad;
    }
}
