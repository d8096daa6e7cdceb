/*
 * Native-ad load listener given to the Home screen's ad request. It holds no fields, and
 * onUnifiedNativeAdLoaded leaves every view as it is.
 */
package black.orange.passport.size.photo.maker.corner.passport.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_Home;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Receives the native ad that the Home screen requests. The ads stand-in never delivers
 * one, so nothing is shown.
 */
public class HomeNativeHandler implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public HomeNativeHandler(Activity_Home activity) {
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
    }
}
