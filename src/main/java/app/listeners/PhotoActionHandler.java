package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_MyPassportPhoto;

import c.e.b.a.a.c_2;

/**
 * a(int) has an empty body, so every int passed to it is ignored here.
 */
public class PhotoActionHandler extends c_2 {
    public final Activity_MyPassportPhoto activity;

    public PhotoActionHandler(Activity_MyPassportPhoto activity2) {
        this.activity = activity2;
    }

    @Override
    public void a(int i) {
    }
}
