package black.orange.passport.size.photo.maker.corner.passport.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PaperSize;

import c.e.b.a.a.t.j;

/**
 * Receives the native ad that the PaperSize screen requests. The ads stand-in never delivers
 * one, so nothing is shown.
 */
public class PaperNativeHandler implements j.a_2 {
    public PaperNativeHandler(Activity_PaperSize activity) {
    }

    @Override
    public void a(j ad) {
    }
}
