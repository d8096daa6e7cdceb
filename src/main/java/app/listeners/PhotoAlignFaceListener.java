package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoAlignFace;

import c.e.b.a.a.w.b_2;
import c.e.b.a.a.w.c_2;

public class PhotoAlignFaceListener implements c_2 {
    final Activity_PhotoAlignFace activity;

    public PhotoAlignFaceListener(Activity_PhotoAlignFace activity) {
        this.activity = activity;
    }

    /**
     * Ignores the b_2 argument; nothing happens on the align-face screen.
     */
    public void a(b_2 adError) {
    }
}
