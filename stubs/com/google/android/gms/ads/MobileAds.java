// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Set-up of the ads SDK. */
public class MobileAds {
    private MobileAds() {
    }

    /**
     * Initialises the ads SDK with the app's ads id. The ads stand-in needs no set-up.
     */
    public static void initialize(Context context, String appId) {
    }

    /**
     * Initialises the ads SDK and tells the listener when done. The ads stand-in has no ad
     * source, so the status it reports says none is ready.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus(false));
    }
}
