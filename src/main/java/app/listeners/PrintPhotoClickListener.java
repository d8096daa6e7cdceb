/*
 * Opens the print screen with Photo_Type set to "single". When the device is online it first shows
 * the activity's progress dialog, waits 1500 ms, starts the screen, calls MainApp.showAd and then
 * dismisses the dialog. When offline it starts the screen at once, with no dialog and no ad.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import black.orange.passport.size.photo.maker.corner.passport.MainApp;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PrintPhoto;
import black.orange.passport.size.photo.maker.corner.passport.activity.SelectPhotoTypeImageActivity;
import black.orange.passport.size.photo.maker.corner.passport.util.ConnectivityChecker;

public class PrintPhotoClickListener implements View.OnClickListener {

    public final SelectPhotoTypeImageActivity activity;

    public PrintPhotoClickListener(SelectPhotoTypeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ConnectivityChecker.isOnline(activity)) {
            activity.progressDialog.show();
            // A Handler created with no arguments uses the calling thread's looper, which is the
            // UI thread for a click, so the delayed runnable can safely start the activity and
            // dismiss the dialog.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(activity, Activity_PrintPhoto.class);
                    intent.putExtra("Photo_Type", "single");
                    activity.startActivity(intent);
                    MainApp.showAd();
                    activity.progressDialog.dismiss();
                }
            }, 1500);
        } else {
            // The offline path launches the same intent without delay, progress dialog or ad.
            Intent intent = new Intent(activity, Activity_PrintPhoto.class);
            intent.putExtra("Photo_Type", "single");
            activity.startActivity(intent);
        }
    }
}
