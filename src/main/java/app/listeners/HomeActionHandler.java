package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_Home;

import c.e.b.a.a.c_2;

/**
 * a(int) has an empty body, so every int passed to it is ignored.
 */
public class HomeActionHandler extends c_2 {
    public final Activity_Home activity;

    public HomeActionHandler(Activity_Home activity2) {
        this.activity = activity2;
    }

    @Override
    public void a(int i) {
    }
}
