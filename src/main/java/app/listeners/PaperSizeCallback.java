/*
 * Video lifecycle callback tied to the paper-size screen. It keeps the activity reference but
 * overrides only onVideoEnd, so the other callbacks keep their inherited behaviour.
 */
package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PaperSize;

import com.google.android.gms.ads.VideoController;

public class PaperSizeCallback extends VideoController.VideoLifecycleCallbacks {
    final Activity_PaperSize activity;

    public PaperSizeCallback(Activity_PaperSize activity) {
        this.activity = activity;
    }

    /**
     * Empty override: calling onVideoEnd() has no effect.
     */
    public void onVideoEnd() {
    }

}
