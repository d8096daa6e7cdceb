/*
 * Closes the given dialog when its view is clicked and does nothing else, so the crop activity's
 * current size, field text and unit stay as they were.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoCrop;

public class CropDialogDismissListener implements View.OnClickListener {

    public final Activity_PhotoCrop cropActivity;
    public final Dialog dialog;

    public CropDialogDismissListener(Activity_PhotoCrop cropActivity, Dialog dialog) {
        this.cropActivity = cropActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
