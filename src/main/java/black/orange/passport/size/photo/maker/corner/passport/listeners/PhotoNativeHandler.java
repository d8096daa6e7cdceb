/*
 * Native-ad load listener given to the MyPassportPhoto screen's ad request. It has no fields, and
 * its load callback leaves every view unchanged.
 */
package black.orange.passport.size.photo.maker.corner.passport.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_MyPassportPhoto;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Receives the native ad that the MyPassportPhoto screen requests. The ads stand-in never delivers
 * one, so nothing is shown.
 */
public class PhotoNativeHandler implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public PhotoNativeHandler(Activity_MyPassportPhoto activity) {
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
    }
}
