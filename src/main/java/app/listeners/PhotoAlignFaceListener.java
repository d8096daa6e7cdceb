/*
 * Mobile Ads initialization callback for the align-face screen. It stores the activity it was
 * created for and reacts to no part of the initialization result.
 */
package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PhotoAlignFace;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class PhotoAlignFaceListener implements OnInitializationCompleteListener {
    final Activity_PhotoAlignFace activity;

    public PhotoAlignFaceListener(Activity_PhotoAlignFace activity) {
        this.activity = activity;
    }

    /**
     * Ignores the InitializationStatus argument; nothing happens on the align-face screen.
     */
    public void onInitializationComplete(InitializationStatus status) {
    }
}
