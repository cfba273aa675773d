/*
 * Subclasses Application so the running instance sits in a static field, letting code without a
 * Context reach it. The class also holds the single AdMob interstitial that AdsConfig shows.
 */
package com.draronor.gymgirlphotosuit.vq1.adsconfig;

import android.app.Application;

import com.draronor.gymgirlphotosuit.vq1.BuildConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AppController extends Application {
    private static AppController instance;
    static InterstitialAd interstitialAd;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this runs, getInstance returns null; loadAM and
        // ConnectivityChangeReceiver.isConnected both depend on it.
        instance = this;
    }

    public static AppController getInstance() {
        return instance;
    }

    /**
     * This preloads the AdMob interstitial that AdsConfig.setAdmobInterstitial shows later.
     */
    public static void loadAM() {
        // Each call replaces the previous interstitial, whether that one had loaded or not.
        interstitialAd = new InterstitialAd(instance);
        interstitialAd.setAdUnitId(BuildConfig.adMob_INTERSTITIAL_KEY);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
