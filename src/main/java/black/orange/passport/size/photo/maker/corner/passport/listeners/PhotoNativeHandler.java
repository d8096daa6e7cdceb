package black.orange.passport.size.photo.maker.corner.passport.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_MyPassportPhoto;

import c.e.b.a.a.t.j;

/**
 * Receives the native ad that the MyPassportPhoto screen requests. The ad is kept here; the ads
 * stand-in never delivers one.
 */
public class PhotoNativeHandler implements j.a_2 {
    public final Activity_MyPassportPhoto activity;
    public j nativeAd;

    public PhotoNativeHandler(Activity_MyPassportPhoto activity) {
        this.activity = activity;
    }

    @Override
    public void a(j ad) {
        this.nativeAd = ad;
    }
}
