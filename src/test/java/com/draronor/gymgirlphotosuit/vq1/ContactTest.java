/*
 * Tests of the contacts tile and of ContactActivity. The first test expects every click without
 * home data to open contacts at once. With home data loaded, a click is expected to open contacts
 * directly, and the next to start a house ad first. Offline, a click should again open contacts at
 * once. The second test serves two contacts from a stub provider and checks the permission
 * request, the filled list and the title.
 */
package com.draronor.gymgirlphotosuit.vq1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.ListView;

import com.draronor.gymgirlphotosuit.vq1.activities.FullScreenAdBasic;
import com.draronor.gymgirlphotosuit.vq1.contact.ContactActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ContactTest extends AppTestBase {

    /**
     * Checks only that the started intent targets ContactActivity.
     */
    private static void assertContacts(Intent intent) {
        assertEquals(ContactActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void contactsTileAlternatesTheInterstitialAndAHouseAdAndOpensAtOnceOffline() throws Exception {
        MainActivity main = startMain();
        // Both clicks without home data are expected to start contacts immediately, with no ad
        // screen in between.
        main.findViewById(R.id.llcontact).performClick();
        assertContacts(nextStarted(main));
        main.findViewById(R.id.llcontact).performClick();
        assertContacts(nextStarted(main));

        loadHomeData();
        // After loading home data, the first click still opens contacts directly.
        main.findViewById(R.id.llcontact).performClick();
        assertContacts(nextStarted(main));
        main.findViewById(R.id.llcontact).performClick();
        // The next click should start FullScreenAdBasic for a result rather than contacts.
        Intent ad = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(FullScreenAdBasic.class.getName(), ad.getComponent().getClassName());
        // Sends back the intent's own resultCode extra, as the ad's close button would, after
        // which contacts should start.
        shadowOf(main).receiveResult(ad, ad.getIntExtra("resultCode", 0), null);
        assertContacts(nextStarted(main));

        // With the network off, a click is expected to open contacts at once.
        setOnline(false);
        main.findViewById(R.id.llcontact).performClick();
        assertContacts(nextStarted(main));
    }

    @Test
    public void contactActivityAsksForThePermissionThenListsNamesAndNumbers() {
        // Registers the stub under the contacts authority, so the Phone.CONTENT_URI query in
        // ContactActivity reaches it.
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // The permission check fails in this setup, so onCreate requests READ_CONTACTS instead of
        // listing.
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        // The grant is delivered by calling the callback directly with request code 1.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        ListView list = listOf(activity);
        // The stub ignores the sort order, so "Ann Lee" comes first by row order; the title counts
        // both rows.
        assertEquals(2, list.getCount());
        assertEquals("Ann Lee\n555 0100", list.getItemAtPosition(0));
        assertEquals("2 contacts", activity.getTitle());
    }

    /**
     * Answers every query with the same two rows, whatever the URI, selection or sort order.
     */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The cursor takes the columns ContactActivity asked for, DISPLAY_NAME then NUMBER, so
            // each row's values line up with getString(0) and getString(1).
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"Ann Lee", "555 0100"});
            cursor.addRow(new Object[]{"Bob Ray", "555 0199"});
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
