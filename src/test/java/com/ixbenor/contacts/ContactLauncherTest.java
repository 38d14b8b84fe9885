package com.ixbenor.contacts;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.ixbenor.TestStore;
import com.ixbenor.tables.Contact;
import com.ixbenor.tables.ContactInfo;
import com.ixbenor.tables.EntityBoxes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactLauncherTest {
    /** Stands in for the device's contacts: one person with two numbers, and a repeated number. */
    public static class PhonesProvider extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Uri, projection, selection, arguments and sort order are all ignored, so every query
            // gets the same three rows.
            MatrixCursor cursor = new MatrixCursor(new String[]{Phone.NUMBER, Phone.DISPLAY_NAME});
            cursor.addRow(new Object[]{"555-0101", "Ann Lee"});
            cursor.addRow(new Object[]{"555-0102", "Ann Lee"});
            // The same number as the first row under a different name; the test expects this later
            // name to be kept.
            cursor.addRow(new Object[]{"555-0101", "Ann B. Lee"});
            return cursor;
        }

        /**
         * Returning true reports the provider as loaded; the write operations below do nothing.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() {
        TestStore.reset();
        Robolectric.setupContentProvider(PhonesProvider.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void onlyOneRowPerPhoneNumber() {
        // Saved before loading so the test can show that a number already present reuses its row
        // id instead of adding a row.
        new Contact("Old name", "555-0102").save();
        long storedId = Contact.findFirstBy(ContactInfo.phoneProperty, "555-0102").id;
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        ContactLauncher.loadContacts(activity);
        // A second load shows that repeating the import adds no rows.
        ContactLauncher.loadContacts(activity);

        assertEquals(2, EntityBoxes.contactBox.count());
        Contact stored = Contact.findFirstBy(ContactInfo.phoneProperty, "555-0102");
        assertEquals(storedId, stored.id);
        assertEquals("Ann Lee", stored.name);
        assertEquals("Ann B. Lee", Contact.findFirstBy(ContactInfo.phoneProperty, "555-0101").name);
    }
}
