/*
 * Checks that the message screen imports device contacts on a background task and then opens the
 * contact list. Setup grants contacts permission and registers the phones provider from
 * ContactLauncherTest under the contacts authority, so the import reads that provider's rows.
 */
package com.ixbenor.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.provider.ContactsContract;

import com.ixbenor.TestStore;
import com.ixbenor.contacts.ContactLauncherTest;
import com.ixbenor.tables.EntityBoxes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    @Before
    public void setUp() {
        TestStore.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(ContactLauncherTest.PhonesProvider.class, ContactsContract.AUTHORITY);
    }

    @Test
    public void loadsDeviceContactsAndOpensContactList() {
        // A paused executor holds the AsyncTask's work until runAll, which is why the contact box
        // is still empty right after the activity is built.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals(0, EntityBoxes.contactBox.count());

        background.runAll();
        assertEquals(2, EntityBoxes.contactBox.count());

        activity.selectContacts(null);
        assertEquals(ContactActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
