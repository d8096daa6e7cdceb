/*
 * Mobile Ads initialization callback for the photo border screen. It keeps the activity it was
 * created for and does not react to the reported initialization result.
 */
package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoBorder;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class PhotoBorderListener implements OnInitializationCompleteListener {
    final Activity_PhotoBorder activity;

    public PhotoBorderListener(Activity_PhotoBorder activity) {
        this.activity = activity;
    }

    /**
     * Ignores the InitializationStatus argument; nothing happens on the border screen.
     */
    public void onInitializationComplete(InitializationStatus status) {
    }
}
