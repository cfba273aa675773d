// Stand-in for the StartApp SDK, whose ads are not rebuilt here: only what the app calls.
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.os.Bundle;

public class StartAppAd {
    /** No ad network is reached, so there is no splash ad to show. */
    public static void showSplash(Activity activity, Bundle savedInstanceState) {
    }
}
