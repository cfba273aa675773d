/*
 * A broadcast receiver type that also offers a static check for a connected active network. The
 * check reaches the system service through the application instance, so callers need no Context.
 */
package com.draronor.gymgirlphotosuit.vq1.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.draronor.gymgirlphotosuit.vq1.adsconfig.AppController;

public class ConnectivityChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /**
     * This answers from the device's active network at the time of the call.
     */
    public static boolean isConnected() {
        // Needs AppController.onCreate to have run, or getInstance yields null.
        ConnectivityManager manager = (ConnectivityManager) AppController.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // No active network gives false, as does one that exists but is not connected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
