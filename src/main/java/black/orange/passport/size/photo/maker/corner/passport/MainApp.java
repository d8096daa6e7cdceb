/*
 * Holds one process-wide interstitial ad that the screens reach through static calls. onCreate
 * builds it, sets its unit id from a string resource, attaches a listener and starts the first
 * load. Whenever a shown ad is closed, the listener loads the next one, so a later showAd can find
 * a loaded ad again.
 */
package black.orange.passport.size.photo.maker.corner.passport;

import android.app.Application;

import black.orange.passport.size.photo.maker.corner.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainApp extends Application {
    public static InterstitialAd interstitialAd;

    public static void requestAdFor(MainApp app) {
        app.loadAd();
    }

    /**
     * Does nothing while no ad has finished loading, so callers can call it at any point without
     * checking first.
     */
    public static void showAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public final void loadAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.google_full_id));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Request the next interstitial
                requestAdFor(MainApp.this);
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLoaded() {
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
