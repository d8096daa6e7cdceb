package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_Home;

import c.e.b.a.a.q.a_2;

/**
 * a() has an empty body, so calling it has no effect.
 */
public class HomeTaskHandler extends a_2 {
    public final Activity_Home activity;

    public HomeTaskHandler(Activity_Home activity2) {
        this.activity = activity2;
    }

    @Override
    public void a() {
    }
}
