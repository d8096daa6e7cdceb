// Stand-in for part of the Google Mobile Ads SDK (play-services-ads), which is not available
// here. This stand-in never delivers an ad: every load ends without a fill.
package com.google.android.gms.internal.ads;

/** The mediation adapters a loader may use: none, here. */
public class db {
}
