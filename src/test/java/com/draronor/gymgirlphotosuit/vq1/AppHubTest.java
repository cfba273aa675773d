/*
 * Robolectric tests of the main screen's app-hub tile. With home data loaded, the test expects
 * each click to start a house-ad screen for a result. The screens should cycle through Basic,
 * Gradient and RoundRect and then return to Basic. Closing the ad gives result 100, and handing
 * that back to the main screen should open the hub list. Without home data, or without a network,
 * the tile is expected only to show a toast.
 */
package com.draronor.gymgirlphotosuit.vq1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.draronor.gymgirlphotosuit.vq1.activities.AppsHubActivity;
import com.draronor.gymgirlphotosuit.vq1.activities.FullScreenAdBasic;
import com.draronor.gymgirlphotosuit.vq1.activities.FullScreenAdGradient;
import com.draronor.gymgirlphotosuit.vq1.activities.FullScreenAdRoundRect;
import com.draronor.gymgirlphotosuit.vq1.utils.UpdateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class AppHubTest extends AppTestBase {

    @Test
    public void appHubCyclesTheHouseAdsThenListsTheApps() throws Exception {
        loadHomeData();
        MainActivity main = startMain();
        // The fourth entry repeats Basic, so the three ad screens are expected to come back in the
        // same order.
        Class<?>[] screens = {FullScreenAdBasic.class, FullScreenAdGradient.class, FullScreenAdRoundRect.class, FullScreenAdBasic.class};
        Intent adIntent = null;
        for (Class<?> screen : screens) {
            main.findViewById(R.id.app_hub).performClick();
            // Only the last intent is kept; it drives the ad screen and the result below.
            adIntent = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(screen.getName(), adIntent.getComponent().getClassName());
        }

        Activity ad = Robolectric.buildActivity(FullScreenAdBasic.class, adIntent).setup().get();
        String name = ((TextView) ad.findViewById(R.id.adName)).getText().toString();
        // getFullAd picks the shown app at random, so the expected package is found by the
        // displayed name rather than fixed in advance.
        String packageName = UpdateUtils.fullAdData.stream().filter(app -> app.name.equals(name)).findFirst().get().packageName;
        ad.findViewById(R.id.install).performClick();
        assertEquals("market://details?id=" + packageName, shadowOf(ad).getNextStartedActivity().getDataString());
        ad.findViewById(R.id.close).performClick();
        assertTrue(ad.isFinishing());
        // The close button returns the intent's resultCode extra, so the main screen must have put
        // 100 there.
        assertEquals(100, shadowOf(ad).getResultCode());

        // Delivers the ad's result to the main screen as the platform would; the next started
        // activity should then be the hub.
        shadowOf(main).receiveResult(adIntent, shadowOf(ad).getResultCode(), null);
        Intent hubIntent = nextStarted(main);
        assertEquals(AppsHubActivity.class.getName(), hubIntent.getComponent().getClassName());
        Activity hub = Robolectric.buildActivity(AppsHubActivity.class, hubIntent).setup().get();
        ListView list = listOf(hub);
        // The stub home data holds three apps; row 1 appears through AppData.toString, name over
        // text.
        assertEquals(3, list.getCount());
        assertEquals("Step Counter\nCounts your daily steps", list.getItemAtPosition(1).toString());
        shadowOf(list).performItemClick(1);
        assertEquals("market://details?id=com.example.stepcounter", shadowOf(hub).getNextStartedActivity().getDataString());
    }

    @Test
    public void appHubToastsWithoutDataAndOffline() {
        // No home data is loaded and the network is left as the test setup has it, so the first
        // toast is "No Data Available!".
        MainActivity main = startMain();
        main.findViewById(R.id.app_hub).performClick();
        assertEquals("No Data Available!", ShadowToast.getTextOfLatestToast());
        // Once offline, the same click is expected to toast the no-internet string instead.
        setOnline(false);
        main.findViewById(R.id.app_hub).performClick();
        assertEquals(main.getString(R.string.nointernet), ShadowToast.getTextOfLatestToast());
    }
}
