/*
 * Routes edit-action callbacks to the cut-background activity's seek panels, wrapping each change
 * in a Runnable posted through runOnUiThread so the view updates happen on the UI thread whatever
 * thread calls in.
 */
package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCutBackground;

import app.core.EditActionListener;

public class BackgroundActivityCallback implements EditActionListener {
    public final Activity_PhotoCutBackground activity;

    public BackgroundActivityCallback(Activity_PhotoCutBackground activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(final int i) {
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                // Action code 5 hides offsetSeekLayout (8 is View.GONE); every other code falls to
                // default and changes nothing.
                switch (i) {
                    case 5:
                        BackgroundActivityCallback.this.activity.offsetSeekLayout.setVisibility(8);
                        return;
                    default:
                        return;
                }
            }
        });
    }

    @Override
    public void onSeekVisibility(final int i) {
        this.activity.runOnUiThread(new Runnable() {
            public void run() {
                // A value of 0 hides seekContainerLayout and 1 shows it (0 is View.VISIBLE); any
                // other value leaves it as it was.
                if (i == 0) {
                    BackgroundActivityCallback.this.activity.seekContainerLayout.setVisibility(8);
                }
                if (i == 1) {
                    BackgroundActivityCallback.this.activity.seekContainerLayout.setVisibility(0);
                }
            }
        });
    }
}
