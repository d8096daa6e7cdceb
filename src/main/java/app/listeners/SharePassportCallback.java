/*
 * Completion listener for ads SDK initialization, built around a SharePassportActivity and passed
 * wherever an OnInitializationCompleteListener is wanted; finishing initialization triggers no
 * work here.
 */
package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.SharePassportActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * onInitializationComplete(InitializationStatus) has an empty body, so whatever it receives is
 * ignored.
 */
public class SharePassportCallback implements OnInitializationCompleteListener {
    public final SharePassportActivity activity;

    public SharePassportCallback(SharePassportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
