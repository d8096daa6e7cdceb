package app.listeners;

import android.content.DialogInterface;
import android.view.View;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PrintPhoto;

public class PrintPhotoDismissListener implements DialogInterface.OnDismissListener {
    final Activity_PrintPhoto activity;

    public PrintPhotoDismissListener(Activity_PrintPhoto activity) {
        this.activity = activity;
    }

    /**
     * Once the save dialog closes, the share options appear, done is hidden and saved is set. A
     * failed save leaves no photo file, and then the screen stays as it was.
     */
    public void onDismiss(DialogInterface dialog) {
        if (this.activity.photoFile == null) {
            return;
        }
        this.activity.getApplicationContext();
        this.activity.shareLayout.setVisibility(View.VISIBLE);
        this.activity.doneView.setVisibility(View.GONE);
        this.activity.saved = true;
    }
}
