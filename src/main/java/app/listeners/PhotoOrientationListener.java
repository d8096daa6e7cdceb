package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoOrientation;

import c.e.b.a.a.w.b_2;
import c.e.b.a.a.w.c_2;

public class PhotoOrientationListener implements c_2 {
    final Activity_PhotoOrientation activity;

    public PhotoOrientationListener(Activity_PhotoOrientation activity) {
        this.activity = activity;
    }

    /**
     * Ignores the b_2 argument; nothing happens on the orientation screen.
     */
    public void a(b_2 adError) {
    }
}
