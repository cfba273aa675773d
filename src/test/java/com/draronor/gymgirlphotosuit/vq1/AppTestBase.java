package com.draronor.gymgirlphotosuit.vq1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.draronor.gymgirlphotosuit.vq1.adsconfig.AdsConfig;
import com.draronor.gymgirlphotosuit.vq1.adsconfig.ConstantKey;
import com.draronor.gymgirlphotosuit.vq1.rest.model.HomeAdsData;
import com.draronor.gymgirlphotosuit.vq1.rest.model.VersionData;
import com.draronor.gymgirlphotosuit.vq1.utils.UpdateUtils;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The app keeps its state in static fields, which outlive a test: each test starts them as a new
 * process has them. Tests reach no server unless they start their own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final String HOME_DATA_FILE = "stubs/server/com.draronor.gymgirlphotosuit.vq1.json";

    @Before
    public void startAsNewProcess() {
        System.setProperty("serverUrl", "http://localhost:1/");
        AdsConfig.isfirsttime = true;
        AdsConfig.fullAdCount = 1;
        AdsConfig.contactAdCount = 0;
        AdsConfig.version = null;
        ConstantKey.isUpdateAvailable = false;
        VersionData.isShownUpdateDialog = false;
        UpdateUtils.homeAdsData = null;
        UpdateUtils.fullAdData = null;
    }

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void setOnline(boolean online) {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true)
                : null);
    }

    /** Home data as the app keeps it after the stand-in server's answer. */
    static void loadHomeData() throws Exception {
        UpdateUtils.homeAdsData = new Gson().fromJson(new String(Files.readAllBytes(Paths.get(HOME_DATA_FILE))), HomeAdsData.class);
        UpdateUtils.fullAdData = UpdateUtils.homeAdsData.getFullAdsSubList();
    }

    static Intent nextStarted(MainActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Presses a dialog's button; the dialog hands the press on through the main looper. */
    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list that a screen shows as its whole content. */
    static ListView listOf(Activity activity) {
        return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
