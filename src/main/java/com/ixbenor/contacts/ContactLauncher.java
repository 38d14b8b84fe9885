package com.ixbenor.contacts;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.ixbenor.tables.Contact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class ContactLauncher {

    public static void launch(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    /**
     * Stores the device's phone rows as Contacts, one per phone number: a number seen twice keeps
     * its last name, and a number already stored keeps its row id.
     */
    public static void loadContacts(Activity activity) {
        Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor == null) {
            return;
        }
        Map<String, Contact> contacts = new LinkedHashMap<>();
        int nameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        int phoneColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
        while (cursor.moveToNext()) {
            String phone = cursor.getString(phoneColumn);
            contacts.put(phone, new Contact(cursor.getString(nameColumn), phone));
        }
        cursor.close();
        Contact.saveAll(new ArrayList<>(contacts.values()));
    }
}
