package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_MyPassportPhoto;

import com.google.android.gms.ads.VideoController;

/**
 * onVideoEnd() has an empty body, so calling it on this handler has no effect.
 */
public class PhotoTaskHandler extends VideoController.VideoLifecycleCallbacks {
    public final Activity_MyPassportPhoto activity;

    public PhotoTaskHandler(Activity_MyPassportPhoto activity2) {
        this.activity = activity2;
    }

    @Override
    public void onVideoEnd() {
    }
}
