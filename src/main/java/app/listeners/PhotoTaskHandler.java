package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_MyPassportPhoto;

import c.e.b.a.a.q.a_2;

/**
 * a() has an empty body, so calling it on this handler has no effect.
 */
public class PhotoTaskHandler extends a_2 {
    public final Activity_MyPassportPhoto activity;

    public PhotoTaskHandler(Activity_MyPassportPhoto activity2) {
        this.activity = activity2;
    }

    @Override
    public void a() {
    }
}
