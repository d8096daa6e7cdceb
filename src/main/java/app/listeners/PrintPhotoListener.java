/*
 * Mobile Ads initialization callback for the print screen. It keeps the activity it was created
 * for, and its completion method leaves the reported status unused.
 */
package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PrintPhoto;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class PrintPhotoListener implements OnInitializationCompleteListener {
    final Activity_PrintPhoto activity;

    public PrintPhotoListener(Activity_PrintPhoto activity) {
        this.activity = activity;
    }

    public void onInitializationComplete(InitializationStatus status) {
    }
}
