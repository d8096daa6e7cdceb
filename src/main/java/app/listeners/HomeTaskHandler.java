package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_Home;

import com.google.android.gms.ads.VideoController;

/**
 * onVideoEnd() has an empty body, so calling it has no effect.
 */
public class HomeTaskHandler extends VideoController.VideoLifecycleCallbacks {
    public final Activity_Home activity;

    public HomeTaskHandler(Activity_Home activity2) {
        this.activity = activity2;
    }

    @Override
    public void onVideoEnd() {
    }
}
