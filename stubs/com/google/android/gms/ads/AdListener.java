// Stand-in for the Google Mobile Ads SDK (AdMob), which is not served here: only what the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
