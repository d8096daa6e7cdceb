package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoBorder;

import c.d.a.f;

public class PhotoBorderSeekListener implements f {
    final Activity_PhotoBorder activity;

    public PhotoBorderSeekListener(Activity_PhotoBorder activity) {
        this.activity = activity;
    }

    /**
     * a(int) ignores the value and does nothing.
     */
    public void a(int i) {
    }
}
