package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_MyPassportPhoto;

import com.google.android.gms.ads.AdListener;

/**
 * onAdFailedToLoad(int) has an empty body, so every int passed to it is ignored here.
 */
public class PhotoActionHandler extends AdListener {
    public final Activity_MyPassportPhoto activity;

    public PhotoActionHandler(Activity_MyPassportPhoto activity2) {
        this.activity = activity2;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
