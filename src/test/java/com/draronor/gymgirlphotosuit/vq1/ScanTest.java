/*
 * Checks the scans started from the photos, videos, audio and documents tiles. Each tile click
 * shows a yes/no question. Yes starts a scan that shows a ProgressDialog, then a result dialog
 * titled with the count and listing the matching paths. The files are created under external
 * storage first, including one in a hidden folder and a file "notes" with no extension that no
 * scan is expected to list.
 */
package com.draronor.gymgirlphotosuit.vq1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ScanTest extends AppTestBase {

    /**
     * Clicks the tile, takes the newest dialog as the question and presses the given button; the
     * question is returned so callers can tell it apart from the dialogs that follow.
     */
    private static AlertDialog confirm(MainActivity main, int tile, int button) {
        main.findViewById(tile).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        press(dialog, button);
        return dialog;
    }

    @Test
    public void eachScanListsTheFilesOfItsKindHiddenFoldersIncluded() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        // ".thumbnails/b.PNG" is expected among the photos, so matching must reach into hidden
        // folders and ignore the case of the extension.
        for (String path : new String[]{"DCIM/a.jpg", ".thumbnails/b.PNG", "Movies/c.mp4", "Music/d.mp3", "Documents/e.pdf", "notes"}) {
            // createNewFile does not create parent folders, so mkdirs runs first.
            new File(root, path).getParentFile().mkdirs();
            new File(root, path).createNewFile();
        }
        MainActivity main = startMain();
        int[] tiles = {R.id.llimages, R.id.llvideos, R.id.llaudio, R.id.lldoc};
        // Each row holds the title, then the relative paths in sorted order; ".thumbnails" sorts
        // before "DCIM" because '.' comes before 'D'.
        String[][] found = {{"2 photos found", ".thumbnails/b.PNG", "DCIM/a.jpg"}, {"1 videos found", "Movies/c.mp4"},
                {"1 audio files found", "Music/d.mp3"}, {"1 documents found", "Documents/e.pdf"}};
        for (int i = 0; i < tiles.length; i++) {
            AlertDialog question = confirm(main, tiles[i], DialogInterface.BUTTON_POSITIVE);
            // The scan finishes off the main thread, so the loop drains the looper every 10 ms, at
            // most 500 times (about 5 s), until the newest dialog is an androidx AlertDialog other
            // than the question. ProgressDialog is a framework dialog and not of that type, so it
            // never ends the wait.
            for (int wait = 0; wait < 500 && (!(ShadowDialog.getLatestDialog() instanceof AlertDialog)
                    || ShadowDialog.getLatestDialog() == question); wait++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // The dialog shown just before the result must be the progress dialog, already closed.
            Dialog progress = shown.get(shown.size() - 2);
            assertTrue(progress instanceof ProgressDialog && !progress.isShowing());
            assertEquals(found[i][0], ((TextView) result.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            ListView list = result.getListView();
            String[] listed = new String[list.getCount()];
            String[] expected = new String[found[i].length - 1];
            for (int j = 0; j < expected.length; j++) {
                expected[j] = new File(root, found[i][j + 1]).getPath();
                listed[j] = (String) list.getItemAtPosition(j);
            }
            // The list is sorted before comparing, so the scan's own order does not matter.
            Arrays.sort(listed);
            assertArrayEquals(expected, listed);
        }
    }

    @Test
    public void noStartsNoScan() {
        AlertDialog question = confirm(startMain(), R.id.llimages, DialogInterface.BUTTON_NEGATIVE);
        // After "no" the question is still the newest dialog and is closed, so no progress or
        // result dialog followed.
        assertSame(question, ShadowDialog.getLatestDialog());
        assertFalse(question.isShowing());
    }
}
