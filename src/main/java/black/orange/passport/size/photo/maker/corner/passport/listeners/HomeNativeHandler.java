package black.orange.passport.size.photo.maker.corner.passport.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_Home;

import c.e.b.a.a.t.j;

/**
 * Receives the native ad that the Home screen requests. The ads stand-in never delivers
 * one, so nothing is shown.
 */
public class HomeNativeHandler implements j.a_2 {
    public HomeNativeHandler(Activity_Home activity) {
    }

    @Override
    public void a(j ad) {
    }
}
