/*
 * Dismisses the AlertDialog it was built with when any button of that dialog is pressed.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;

import black.orange.passport.size.photo.maker.corner.passport.activity.ExitActivity;

public class ExitDialogClickListener implements DialogInterface.OnClickListener {

    public final ExitActivity exitActivity;
    public final AlertDialog dialog;

    public ExitDialogClickListener(ExitActivity exitActivity, AlertDialog dialog) {
        this.exitActivity = exitActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The explicit this is needed because the onClick parameter named dialog hides the field.
        this.dialog.dismiss();
    }
}
