/*
 * Dialog button handler for the border screen. Its onClick does nothing, so a press has only the
 * dialog's own default effect, such as an AlertDialog closing.
 */
package app.listeners;

import android.content.DialogInterface;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoBorder;

public class PhotoBorderClickListener implements DialogInterface.OnClickListener {
    final Activity_PhotoBorder activity;

    public PhotoBorderClickListener(Activity_PhotoBorder activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
