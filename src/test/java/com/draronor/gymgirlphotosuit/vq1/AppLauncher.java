/*
 * Starts MainActivity under Robolectric with native graphics and waits for home data to be set. It
 * then prints every visible text on the screen and writes the screen's pixels to a PNG. Unlike the
 * tests built on AppTestBase, it does not reset any static state or set the serverUrl property
 * first.
 */
package com.draronor.gymgirlphotosuit.vq1;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.draronor.gymgirlphotosuit.vq1.utils.UpdateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as its host would, prints what the main screen shows and what home data arrived,
 * and saves the screen to target/main-screen.png. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls up to 100 times at 100 ms each, about 10 seconds, and stops early once
        // UpdateUtils.homeAdsData is set.
        for (int i = 0; i < 100 && UpdateUtils.homeAdsData == null; i++) {
            Thread.sleep(100);
        }
        // Running the main looper's pending tasks applies UI updates posted meanwhile before the
        // screen is read.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        System.out.println("Main screen:");
        print(screen);
        // When homeAdsData is set, fullAdData and the version are read too, so both must be set
        // along with it.
        System.out.println(UpdateUtils.homeAdsData == null ? "No home data arrived."
                : "Home data: apps " + UpdateUtils.homeAdsData.getApps().size() + ", full-screen ads " + UpdateUtils.fullAdData.size()
                + ", newest version " + UpdateUtils.homeAdsData.getVersion().versionName);
        // The bitmap takes the laid-out decor view's size. NATIVE graphics mode is what makes draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist,
        // or FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/main-screen.png");
    }

    private static void print(View view) {
        // Buttons are TextViews and are printed too. A hidden ViewGroup is still walked, but its
        // texts fail isShown and are skipped.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
