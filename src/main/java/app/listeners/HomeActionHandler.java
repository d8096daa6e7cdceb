package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_Home;

import com.google.android.gms.ads.AdListener;

/**
 * onAdFailedToLoad(int) has an empty body, so every int passed to it is ignored.
 */
public class HomeActionHandler extends AdListener {
    public final Activity_Home activity;

    public HomeActionHandler(Activity_Home activity2) {
        this.activity = activity2;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
