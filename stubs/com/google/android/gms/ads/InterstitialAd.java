// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdRequest.fail(listener);
    }

    /** No load ever succeeds here. */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
