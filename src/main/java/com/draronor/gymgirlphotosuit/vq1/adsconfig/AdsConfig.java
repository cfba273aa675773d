/*
 * Gathers the app's calls into three ad SDKs: StartApp's splash, AdMob's interstitial and medium
 * rectangle, and Facebook's native ad and banner. It also keeps static counters and flags that
 * screens share. The view-returning methods create an ad, start its load and hand the view back at
 * once for the caller to place. The interstitial method loads nothing itself; it only shows what
 * AppController.loadAM preloaded, so loadAM must come first for it to show anything.
 */
package com.draronor.gymgirlphotosuit.vq1.adsconfig;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.draronor.gymgirlphotosuit.vq1.BuildConfig;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.sdk.adsbase.StartAppAd;

public class AdsConfig {
    public static boolean isfirsttime = true;
    public static int fullAdCount = 1;
    public static int contactAdCount = 0;
    /**
     * This holds the name of the newer version that the home data names.
     */
    public static String version;

    public static void setStartAppSplashScreen(Activity activity, Bundle savedInstanceState) {
        StartAppAd.showSplash(activity, savedInstanceState);
    }

    /**
     * This shows the interstitial that AppController.loadAM preloaded. When none is loaded the
     * listener hears the failure at once, so its caller moves on.
     */
    public static void setAdmobInterstitial(AdListener listener) {
        // The null check covers loadAM never having run; isLoaded is false while the request is
        // still pending or after it failed.
        if (AppController.interstitialAd != null && AppController.interstitialAd.isLoaded()) {
            AppController.interstitialAd.setAdListener(listener);
            AppController.interstitialAd.show();
        } else {
            // The failure is reported synchronously on the calling thread, though no request was
            // made, so the caller's failure path runs before this method returns.
            listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public static void setFbNative(Activity activity, RelativeLayout container, NativeAdListener listener) {
        // The placement id comes from the build config; the outcome reaches only the given
        // listener.
        NativeAd nativeAd = new NativeAd(activity, BuildConfig.fB_NATIVE_KEY);
        nativeAd.setAdListener(listener);
        nativeAd.loadAd();
    }

    public static View setAdmobBanner_Medium_Rectangle(Activity activity, AdListener listener) {
        // The view comes back before the ad has loaded, and the caller must still add it to a
        // layout; the listener hears whether the load succeeded.
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(BuildConfig.adMob_BANNER_KEY);
        adView.setAdListener(listener);
        adView.loadAd(new AdRequest.Builder().build());
        return adView;
    }

    public static View setFbBanner(Activity activity, com.facebook.ads.AdListener listener) {
        // BANNER_HEIGHT_50 fixes the banner at 50 dp high; like the AdMob banner, it is returned
        // while still loading.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, BuildConfig.fB_BANNER_KEY,
                com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(listener);
        adView.loadAd();
        return adView;
    }
}
