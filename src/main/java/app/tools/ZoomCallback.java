/*
 * Forwards a finished pinch-zoom to the cut-background screen. onZoomed has the activity run a
 * CutBackgroundStepRunnable with step 5 through runOnUiThread, which runs it at once on the UI
 * thread and otherwise posts it there.
 */
package app.tools;

import app.listeners.CutBackgroundStepRunnable;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCutBackground;

/**
 * Tells the cut-background tutorial that the user has zoomed: step 5.
 */
public class ZoomCallback {
    public final Activity_PhotoCutBackground activity;

    public ZoomCallback(Activity_PhotoCutBackground activity) {
        this.activity = activity;
    }

    /** Called by {@link black.orange.passport.size.photo.maker.corner.passport.utils.ZoomTouchListener} when a pinch that changed the scale ends. */
    public void onZoomed() {
        activity.runOnUiThread(new CutBackgroundStepRunnable(activity, 5));
    }
}
