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
     * Once the save dialog closes, the share options appear, done is hidden and saved is set. This
     * happens whether or not the write succeeded.
     */
    public void onDismiss(DialogInterface dialog) {
        this.activity.getApplicationContext();
        this.activity.shareLayout.setVisibility(View.VISIBLE);
        this.activity.doneView.setVisibility(View.GONE);
        this.activity.saved = true;
    }
}
