package app.listeners;

import android.app.Activity;
import android.content.DialogInterface;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoSmooth;

public class PhotoSmoothDismissListener implements DialogInterface.OnDismissListener {
    final Activity_PhotoSmooth activity;

    public PhotoSmoothDismissListener(Activity_PhotoSmooth activity) {
        this.activity = activity;
    }

    /**
     * Only when changes exist does closing return RESULT_OK and finish. Otherwise the screen
     * stays open.
     */
    public void onDismiss(DialogInterface dialog) {
        if (this.activity.hasChanges) {
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }
}
