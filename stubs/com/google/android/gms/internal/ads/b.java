// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Set;

/** Settings an ad request builder collects. */
public class b {
    /** Test device ids. */
    public final Set<String> d = new HashSet<>();
}
