/*
 * Ad listener for the paper-size screen that holds the activity and overrides only the
 * load-failure callback, so every other ad event keeps AdListener's inherited behaviour.
 */
package app.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PaperSize;

import com.google.android.gms.ads.AdListener;

/**
 * onAdFailedToLoad(int) ignores its argument and does nothing.
 */
public class PaperSizeListener extends AdListener {
    final Activity_PaperSize activity;

    public PaperSizeListener(Activity_PaperSize activity) {
        this.activity = activity;
    }

    public void onAdFailedToLoad(int i) {
    }
}
