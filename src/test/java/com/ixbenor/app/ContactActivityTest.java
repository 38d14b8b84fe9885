/*
 * Checks the contact list screen: stored contacts appear with the most recently contacted first,
 * each row shows initials, name and last message, and tapping a row starts the chat screen. It
 * also hands a used row back to the adapter to show that a recycled view gets refilled and does
 * not keep the old text.
 */
package com.ixbenor.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import com.ixbenor.TestStore;
import com.ixbenor.tables.Contact;

import me.smartflow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    @Before
    public void setUp() {
        TestStore.reset();
    }

    @Test
    public void listsContactsLastContactedFirstAndOpensChat() {
        Contact older = new Contact("Bob Stone", "555-0201");
        older.contacted = 1000L;
        older.save();
        Contact newer = new Contact("ada lovelace", "555-0202");
        newer.contacted = 2000L;
        newer.message = "see you";
        newer.save();

        // Contacted time 2000 beats 1000, so the lowercase contact takes row 0, and its two words
        // give the uppercased initials "AL".
        ContactActivity activity = Robolectric.buildActivity(ContactActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.listViewEntries);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("AL", ((TextView) row.findViewById(R.id.initialsField)).getText().toString());
        assertEquals("ada lovelace", ((TextView) row.findViewById(R.id.nameField)).getText().toString());
        assertEquals("see you", ((TextView) row.findViewById(R.id.previewField)).getText().toString());
        // Row 0's view is passed back as the convertView; the older contact has no message, so the
        // preview must be overwritten to empty, not left as "see you".
        View recycled = list.getAdapter().getView(1, row, list);
        assertEquals("", ((TextView) recycled.findViewById(R.id.previewField)).getText().toString());

        row.performClick();
        assertEquals(ChatActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
