/*
 * Drives MainActivity under Robolectric and checks its home screen: the six tiles and their
 * labels, the rate and share actions, the storage permission request, the ad banner, the
 * connectivity check and the exit prompt. Each test builds fresh activities with startMain and
 * reads the results from views, started intents, shown dialogs and static fields. The permission
 * and banner tests start the activity again after changing granted permissions or network state,
 * so each start sees only those changes.
 */
package com.draronor.gymgirlphotosuit.vq1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.draronor.gymgirlphotosuit.vq1.adsconfig.AdsConfig;
import com.draronor.gymgirlphotosuit.vq1.receiver.ConnectivityChangeReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestBase {
    /**
     * The expected request holds both permissions in this order, and assertArrayEquals checks the
     * order too.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Test
    public void startShowsTheTilesAndAsksForStorageUnlessBothAreHeld() {
        MainActivity activity = startMain();
        // tiles and labels are parallel arrays; each label is read from the first child of the
        // matching tile, which must be a TextView.
        int[] tiles = {R.id.llcontact, R.id.llimages, R.id.llvideos, R.id.llaudio, R.id.lldoc, R.id.app_hub};
        String[] labels = {"Contacts", "Photos", "Videos", "Audio", "Documents", "App Hub"};
        for (int i = 0; i < tiles.length; i++) {
            LinearLayout tile = activity.findViewById(tiles[i]);
            assertTrue(tile.isShown());
            assertEquals(labels[i], ((TextView) tile.getChildAt(0)).getText());
        }
        assertTrue(activity.findViewById(R.id.rate).isShown() && activity.findViewById(R.id.share).isShown());
        // The flag is false once the activity has started.
        assertFalse(AdsConfig.isfirsttime);
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // With only the write permission granted, the new activity still asks for both
        // permissions, not just the missing one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE[0]);
        assertArrayEquals(STORAGE, shadowOf(startMain()).getLastRequestedPermission().requestedPermissions);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Only when both permissions are held is no request made at all, so the last request is
        // null.
        assertNull(shadowOf(startMain()).getLastRequestedPermission());
    }

    @Test
    public void rateOpensTheStorePageAndShareSendsTheLink() {
        MainActivity activity = startMain();
        activity.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.draronor.gymgirlphotosuit.vq1", nextStarted(activity).getDataString());
        activity.findViewById(R.id.share).performClick();
        Intent share = nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("http://apps.example/com.draronor.gymgirlphotosuit.vq1", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannerFallsThroughEveryAdToHiddenAndIsHiddenOffline() {
        RelativeLayout adView = startMain().findViewById(R.id.adView);
        // The container holds the AdMob view as child 0 and the Facebook view as child 1.
        assertTrue(adView.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(adView.getChildAt(1) instanceof com.facebook.ads.AdView);
        // The ad classes on this classpath post a failure to their listener for every load, so
        // even online the banner ends up GONE once both views have failed.
        assertEquals(View.GONE, adView.getVisibility());

        setOnline(false);
        // Offline the banner is also GONE.
        assertEquals(View.GONE, startMain().findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void isConnectedFollowsTheActiveNetwork() {
        setOnline(false);
        // isConnected is static and reads the current active network on every call, so it changes
        // right after setOnline.
        assertFalse(ConnectivityChangeReceiver.isConnected());
        setOnline(true);
        assertTrue(ConnectivityChangeReceiver.isConnected());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        loadHomeData();
        MainActivity activity = startMain();
        // Back shows a confirmation dialog instead of finishing at once.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        // The negative button closes the dialog and leaves the activity running; the positive
        // button below finishes it.
        assertFalse(dialog.isShowing() || activity.isFinishing());

        activity.onBackPressed();
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }
}
