package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PrintPhoto;

import c.e.b.a.a.w.b_2;
import c.e.b.a.a.w.c_2;

public class PrintPhotoListener implements c_2 {
    final Activity_PrintPhoto activity;

    public PrintPhotoListener(Activity_PrintPhoto activity) {
        this.activity = activity;
    }

    public void a(b_2 adError) {
    }
}
