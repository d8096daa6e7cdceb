/*
 * Runnable that opens the border screen from the smooth screen and then closes the progress dialog
 * passed in.
 */
package app.listeners;

import android.app.ProgressDialog;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoSmooth;

public class PhotoSmoothTask implements Runnable {
    final Activity_PhotoSmooth smoothActivity;
    final ProgressDialog dialog;

    public PhotoSmoothTask(Activity_PhotoSmooth smoothActivity, ProgressDialog dialog) {
        this.smoothActivity = smoothActivity;
        this.dialog = dialog;
    }

    public void run() {
        try {
            this.smoothActivity.openBorderActivity();
            this.dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This dismiss sits after the catch, so it closes the dialog even when openBorderActivity
        // throws.
        this.dialog.dismiss();
    }
}
