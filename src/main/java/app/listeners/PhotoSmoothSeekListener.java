package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoSmooth;

import c.d.a.f;

public class PhotoSmoothSeekListener implements f {
    final Activity_PhotoSmooth activity;

    public PhotoSmoothSeekListener(Activity_PhotoSmooth activity) {
        this.activity = activity;
    }

    public void a(int i) {
    }
}
