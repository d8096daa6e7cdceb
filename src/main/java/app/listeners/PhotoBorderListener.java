package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoBorder;

import c.e.b.a.a.w.b_2;
import c.e.b.a.a.w.c_2;

public class PhotoBorderListener implements c_2 {
    final Activity_PhotoBorder activity;

    public PhotoBorderListener(Activity_PhotoBorder activity) {
        this.activity = activity;
    }

    /**
     * Ignores the b_2 argument; nothing happens on the border screen.
     */
    public void a(b_2 adError) {
    }
}
