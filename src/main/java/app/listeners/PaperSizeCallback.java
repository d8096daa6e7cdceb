package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PaperSize;

import c.e.b.a.a.q.a_2;

public class PaperSizeCallback extends a_2 {
    final Activity_PaperSize activity;

    public PaperSizeCallback(Activity_PaperSize activity) {
        this.activity = activity;
    }

    /**
     * Empty override: calling a() has no effect.
     */
    public void a() {
    }

}
