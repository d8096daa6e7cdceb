package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.SharePassportActivity;

import c.e.b.a.a.w.b_2;
import c.e.b.a.a.w.c_2;

/**
 * a(b_2) has an empty body, so whatever it receives is ignored.
 */
public class SharePassportCallback implements c_2 {
    public final SharePassportActivity activity;

    public SharePassportCallback(SharePassportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 ad) {
    }
}
