/*
 * Launches Activity_PrintPhoto in multiple mode from the photo-type screen, then shows an ad
 * through MainApp and dismisses that screen's progress dialog.
 */
package app.listeners;

import android.content.Intent;

import black.orange.passport.size.photo.maker.corner.passport.MainApp;
import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PrintPhoto;
import black.orange.passport.size.photo.maker.corner.passport.activity.SelectPhotoTypeImageActivity;

public class PrintPhotoRunnable implements Runnable {
    public final SelectPhotoTypeImageActivity activity;

    public PrintPhotoRunnable(SelectPhotoTypeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Intent intent = new Intent(this.activity, Activity_PrintPhoto.class);
        // The value multiple is the Photo_Type mode the print screen receives.
        intent.putExtra("Photo_Type", "multiple");
        this.activity.startActivity(intent);
        MainApp.showAd();
        this.activity.progressDialog.dismiss();
    }
}
