/*
 * Checks how MainActivity fetches, parses and stores home data served by a local MockWebServer.
 * Each test starts the server and points the "serverUrl" system property at it. Through startWith
 * it then queues one response body, builds the activity and waits for the network callback to
 * finish. Only after that does it assert on the static fields in UpdateUtils, ConstantKey and
 * AdsConfig and on the saved file. The cases are a good body, a newer version, the same version
 * and a body that is not home data.
 */
package com.draronor.gymgirlphotosuit.vq1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.draronor.gymgirlphotosuit.vq1.adsconfig.AdsConfig;
import com.draronor.gymgirlphotosuit.vq1.adsconfig.ConstantKey;
import com.draronor.gymgirlphotosuit.vq1.rest.model.HomeAdsData;
import com.draronor.gymgirlphotosuit.vq1.utils.FileUtil;
import com.draronor.gymgirlphotosuit.vq1.utils.UpdateUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class HomeDataTest extends AppTestBase {
    private final MockWebServer server = new MockWebServer();
    private String homeData;

    @Before
    public void startServer() throws Exception {
        server.start();
        // The property has to be set before startWith builds the activity, because the request
        // goes to this base URL; server.url("/") ends in a slash, so the path asserted in
        // startWith is "/com.draronor.gymgirlphotosuit.vq1.json".
        System.setProperty("serverUrl", server.url("/").toString());
        homeData = new String(Files.readAllBytes(Paths.get(HOME_DATA_FILE)));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Starts MainActivity and waits until its home-data callback, on OkHttp's thread, has run. */
    private ActivityController<MainActivity> startWith(String body) throws Exception {
        server.enqueue(new MockResponse().setBody(body));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // takeRequest blocks until the activity's request reaches the server, so the path check
        // also proves that the request was sent.
        assertEquals("/com.draronor.gymgirlphotosuit.vq1.json", server.takeRequest().getPath());
        // The response callback runs on an OkHttp thread, so the loop polls every 20 ms while any
        // thread whose name starts with "OkHttp http" is alive; draining the looper earlier would
        // miss work the callback posts.
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"))) {
            Thread.sleep(20);
        }
        // Runs what the callback posted to the main thread, so the tests see its results.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void homeDataArrivesAndIsSaved() throws Exception {
        MainActivity activity = startWith(homeData).get();
        // The fixture is expected to give 3 apps and 2 full-screen ad entries.
        assertEquals(3, UpdateUtils.homeAdsData.getApps().size());
        assertEquals(2, UpdateUtils.fullAdData.size());
        // The saved file must match the served body byte for byte.
        assertEquals(homeData, new String(Files.readAllBytes(FileUtil.getHomeAdFile(activity).toPath())));
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialogOnceAndUpdateOpensTheStore() throws Exception {
        ActivityController<MainActivity> controller = startWith(homeData);
        assertTrue(ConstantKey.isUpdateAvailable);
        assertEquals("4.0", AdsConfig.version);
        // The update dialog is checked after a pause and resume, which is when the activity shows
        // it.
        controller.pause().resume();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.draronor.gymgirlphotosuit.vq1", nextStarted(controller.get()).getDataString());
        // A second resume must not bring up a new dialog: the latest dialog is still the dismissed
        // one.
        controller.pause().resume();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theSameVersionShowsNoUpdateDialog() throws Exception {
        // The replace only takes effect if the fixture has exactly "versionCode": 4 with that
        // spacing; otherwise the body is unchanged and isUpdateAvailable stays true.
        startWith(homeData.replace("\"versionCode\": 4", "\"versionCode\": 3")).pause().resume();
        assertFalse(ConstantKey.isUpdateAvailable);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aBodyThatIsNotHomeDataKeepsTheEarlierData() throws Exception {
        loadHomeData();
        HomeAdsData earlier = UpdateUtils.homeAdsData;
        startWith("<html>Not found</html>");
        // assertSame compares references, so the HTML body must neither replace nor clear the
        // parsed object, and fullAdData keeps its 2 entries.
        assertSame(earlier, UpdateUtils.homeAdsData);
        assertEquals(2, UpdateUtils.fullAdData.size());
    }
}
