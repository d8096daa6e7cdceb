package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PaperSize;

import c.e.b.a.a.c_2;

/**
 * a(int) ignores its argument and does nothing.
 */
public class PaperSizeListener extends c_2 {
    final Activity_PaperSize activity;

    public PaperSizeListener(Activity_PaperSize activity) {
        this.activity = activity;
    }

    public void a(int i) {
    }
}
