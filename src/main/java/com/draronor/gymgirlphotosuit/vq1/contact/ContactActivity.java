/*
 * Shows the device's phone numbers sorted by name, one row per number with the contact's name
 * above it. The list view becomes the content before the permission check. That lets both paths
 * fill the same view through listContacts: the direct one in onCreate, and the one from the
 * permission callback.
 */
package com.draronor.gymgirlphotosuit.vq1.contact;

import android.Manifest;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * This lists the phone's contacts, name and number. Without the contacts permission it asks for
 * it first and lists them once it is granted.
 */
public class ContactActivity extends AppCompatActivity {
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        // With the permission already held, the list fills at once. Otherwise the request goes out
        // with code 1, and the screen stays an empty list until the answer arrives.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            listContacts();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any answer whose first result is a grant fills the list, whatever its request code. A
        // denial leaves the list empty with no message, as does a cancelled request, which has
        // empty results.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            listContacts();
        }
    }

    private void listContacts() {
        ArrayList<String> contacts = new ArrayList<>();
        // Phone.CONTENT_URI yields one row per number, so a contact with two numbers appears
        // twice. try-with-resources closes the cursor; a null cursor is not closed and the loop
        // reads it as no rows.
        try (Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, Phone.DISPLAY_NAME)) {
            while (cursor != null && cursor.moveToNext()) {
                // Index 0 is DISPLAY_NAME and index 1 is NUMBER, by the projection's order, giving
                // rows such as "Ann Lee\n555 0100".
                contacts.add(cursor.getString(0) + "\n" + cursor.getString(1));
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, contacts));
        // Two rows give the title "2 contacts"; zero rows give "No contacts found".
        setTitle(contacts.isEmpty() ? "No contacts found" : contacts.size() + " contacts");
    }
}
