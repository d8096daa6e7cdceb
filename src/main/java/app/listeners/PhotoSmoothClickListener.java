/*
 * Dialog button handler for the smooth screen. Its onClick does nothing, so a press has only the
 * dialog's own default effect.
 */
package app.listeners;

import android.content.DialogInterface;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoSmooth;

public class PhotoSmoothClickListener implements DialogInterface.OnClickListener {
    final Activity_PhotoSmooth activity;

    public PhotoSmoothClickListener(Activity_PhotoSmooth activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
