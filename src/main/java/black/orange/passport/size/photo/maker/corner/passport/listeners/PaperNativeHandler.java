/*
 * Native-ad load listener given to the PaperSize screen's ad request. It keeps no fields, and its
 * load callback changes no view.
 */
package black.orange.passport.size.photo.maker.corner.passport.listeners;

import black.orange.passport.size.photo.maker.corner.passport.activity.Activity_PaperSize;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Receives the native ad that the PaperSize screen requests. The ads stand-in never delivers
 * one, so nothing is shown.
 */
public class PaperNativeHandler implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public PaperNativeHandler(Activity_PaperSize activity) {
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
    }
}
