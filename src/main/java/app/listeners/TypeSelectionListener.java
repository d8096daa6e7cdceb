/*
 * Listens for Google Mobile Ads SDK initialization on behalf of the photo-type activity. Its
 * completion method is empty, so the end of initialization triggers no further work here.
 */
package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.SelectPhotoTypeImageActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class TypeSelectionListener implements OnInitializationCompleteListener {

    public final SelectPhotoTypeImageActivity activity;

    public TypeSelectionListener(SelectPhotoTypeImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
