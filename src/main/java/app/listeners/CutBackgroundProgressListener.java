/*
 * Posts every edit event to the UI thread with runOnUiThread before it touches the
 * background-cutting activity's views.
 */
package app.listeners;

import android.view.View;

import app.core.EditActionListener;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCutBackground;

public class CutBackgroundProgressListener implements EditActionListener {

    public final Activity_PhotoCutBackground activity;

    public CutBackgroundProgressListener(Activity_PhotoCutBackground activity) {
        this.activity = activity;
    }

    @Override
    public void onSeekVisibility(final int visibility) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only 0 hides the seek container and only 1 shows it, so any other value leaves
                // its visibility unchanged.
                if (visibility == 0) {
                    activity.seekContainerLayout.setVisibility(View.GONE);
                }
                if (visibility == 1) {
                    activity.seekContainerLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onAction(int progress) {
        // Handling of the progress value is handed to a CutBackgroundStepRunnable built from the
        // activity and this value.
        activity.runOnUiThread(new CutBackgroundStepRunnable(activity, progress));
    }
}
