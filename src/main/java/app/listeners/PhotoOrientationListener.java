/*
 * Mobile Ads initialization callback for the photo orientation screen. It keeps the activity it
 * was created for and does not react to the reported initialization result.
 */
package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoOrientation;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class PhotoOrientationListener implements OnInitializationCompleteListener {
    final Activity_PhotoOrientation activity;

    public PhotoOrientationListener(Activity_PhotoOrientation activity) {
        this.activity = activity;
    }

    /**
     * Ignores the InitializationStatus argument; nothing happens on the orientation screen.
     */
    public void onInitializationComplete(InitializationStatus status) {
    }
}
