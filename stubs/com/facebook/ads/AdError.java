// Stand-in for Facebook Audience Network, which is not served here: only what the app calls.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    public static final int NO_FILL_ERROR_CODE = 1001;

    public AdError(int errorCode, String errorMessage) {
    }

    /** No ad network is reached: every load ends, on the main thread, in the error callback. */
    static void fail(final Ad ad, final AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, new AdError(NO_FILL_ERROR_CODE, "No fill")));
        }
    }
}
