package black.orange.passport.size.photo.maker.corner.passport.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_MyPassportPhoto;

import c.e.b.a.a.t.j;

/**
 * Receives the native ad that the MyPassportPhoto screen requests. The ads stand-in never delivers
 * one, so nothing is shown.
 */
public class PhotoNativeHandler implements j.a_2 {
    public PhotoNativeHandler(Activity_MyPassportPhoto activity) {
    }

    @Override
    public void a(j ad) {
    }
}
