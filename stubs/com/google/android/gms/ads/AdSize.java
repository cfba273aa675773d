// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: only what the app calls.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
