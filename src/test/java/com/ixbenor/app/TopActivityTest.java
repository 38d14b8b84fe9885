/*
 * Tests the top screen: the first-run welcome, default seeding and contacts request; listing and
 * editing responses with a background sync to an unreachable server; the similarity threshold; the
 * auto-response switch; and the menu. Other test classes reuse its static helpers for notification
 * access, contacts permission, dialog buttons and stored responses. open() idles the main looper
 * after setup, so posted work such as dialogs is done before any assertion.
 */
package com.ixbenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.view.inputmethod.EditorInfo;

import com.ixbenor.TestStore;
import com.ixbenor.adapters.ResponseAdapter;
import com.ixbenor.tables.Config;
import com.ixbenor.tables.EntityBoxes;
import com.ixbenor.tables.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import me.smartflow.R;

@RunWith(RobolectricTestRunner.class)
public class TopActivityTest {

    @Before
    public void setUp() {
        TestStore.reset();
        setNotificationAccess(false);
    }

    // NotificationManagerCompat caches the last value it read, so every test sets it.
    static void setNotificationAccess(boolean on) {
        // The setting lists the enabled listener components; naming the app's listener turns
        // access on, and the empty string turns it off.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                "enabled_notification_listeners", on ? "me.smartflow/com.ixbenor.Listener" : "");
    }

    static void grantContacts() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    static void clickButton(int which) {
        // Clicks a button on the latest dialog, then idles the main looper so whatever the click
        // posted has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }

    static Response saved(String topic) {
        // For topic "t" the response gets query "t?", message "t!", match type 2 and topic "t".
        Response response = new Response(topic + "?", topic + "!", 2);
        response.topic = topic;
        response.save();
        return response;
    }

    private TopActivity open() {
        TopActivity activity = Robolectric.buildActivity(TopActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void firstResumeWelcomesSeedsAndAsksForContacts() {
        TopActivity activity = open();

        AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Welcome to SmartFlow", shadowOf(welcome).getTitle().toString());
        assertEquals(3, EntityBoxes.planBox.count());
        // The first resume seeds three plans and 50 responses before the welcome is answered.
        assertEquals(50, EntityBoxes.responseBox.count());
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("yes", Config.getValue("USER_INFORMED"));

        assertEquals(8105, shadowOf(activity).getLastRequestedPermission().requestCode);
        // -1 is PackageManager.PERMISSION_DENIED, so this answers the contacts request with a
        // refusal.
        activity.onRequestPermissionsResult(8105,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{-1});
        assertEquals("SmartFlow requires Contacts Permission", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withContactsListsResponsesAndOpensTheEditor() throws InterruptedException {
        Config.store("USER_INFORMED", "yes");
        Config.store("ACCESS_TOKEN", "token");
        // Nothing listens on localhost port 1 here, so every sync request fails; the checks at the
        // end rely on that.
        Config.store("SYNC_URL", "http://localhost:1/");
        saved("beta");
        saved("alpha");
        grantContacts();
        // With notification access on, the screen turns auto-responses on and stores FLOW_ENABLED
        // as "1".
        setNotificationAccess(true);
        TopActivity activity = open();

        assertEquals("1", Config.getValue("FLOW_ENABLED"));
        assertTrue(activity.enableSwitch.isChecked());
        ResponseAdapter adapter = (ResponseAdapter) activity.entriesListView.getAdapter();
        assertEquals(2, adapter.getCount());
        // The first row is "alpha" even though it was saved second, so the list order does not
        // follow insertion order.
        adapter.getView(0, null, activity.entriesListView).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("alpha", ((Response) edit.getParcelableExtra("ITEM_RESPONSE")).topic);

        // Adding passes no response, so the editor opens empty.
        activity.addResponse(null);
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), add.getComponent().getClassName());
        assertNull(add.getParcelableExtra("ITEM_RESPONSE"));

        // startSync sends both responses on its own thread; with no server each call fails
        for (int i = 0; i < 100 && EntityBoxes.apiStatusBox.count() < 2; i++) {
            Thread.sleep(50);
        }
        // The loop above waits up to 100 times 50 ms for both sends to be recorded; each failed
        // send is stored as an ApiStatus with code "0", and the response stays unsynced.
        assertEquals("0", EntityBoxes.apiStatusBox.getAll().get(1).code);
        assertFalse(EntityBoxes.responseBox.getAll().get(0).synced);
    }

    @Test
    public void similarityThresholdIsStoredAndShownAgain() {
        Config.store("USER_INFORMED", "yes");
        TopActivity activity = open();
        // The value is committed through the Done editor action, which the test fires directly.
        activity.similarityField.setText("80");
        activity.similarityField.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertEquals("80", Config.getValue("SIMILARITY_THRESHOLD"));
        assertEquals("Threshold Saved Successfully", ShadowToast.getTextOfLatestToast());
        // A newly opened screen reads the stored threshold back into the field.
        assertEquals("80", open().similarityField.getText().toString());
    }

    @Test
    public void thresholdOverHundredIsRejected() {
        Config.store("USER_INFORMED", "yes");
        Config.store("SIMILARITY_THRESHOLD", "80");
        TopActivity activity = open();
        activity.similarityField.setText("150");
        activity.similarityField.onEditorAction(EditorInfo.IME_ACTION_DONE);

        assertEquals("Please Enter value between 0 and 100", activity.similarityField.getError().toString());
        assertEquals("", activity.similarityField.getText().toString());
        assertEquals("80", Config.getValue("SIMILARITY_THRESHOLD"));

        // 99999999999 is beyond the int range; it too clears the field and leaves the stored 80
        // unchanged.
        activity.similarityField.setText("99999999999");
        activity.similarityField.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("", activity.similarityField.getText().toString());
        assertEquals("80", Config.getValue("SIMILARITY_THRESHOLD"));
    }

    @Test
    public void autoResponseSwitchStoresItsState() {
        Config.store("USER_INFORMED", "yes");
        Config.store("FLOW_ENABLED", "0");
        grantContacts();
        TopActivity activity = open();
        // The switch starts from the stored "0".
        assertFalse(activity.enableSwitch.isChecked());

        // Notification access is off from setUp, so turning the switch on also brings up the
        // access dialog, whose positive button opens the listener settings.
        activity.enableSwitch.performClick();
        assertEquals("1", Config.getValue("FLOW_ENABLED"));
        assertEquals("SmartFlow Requires Notification Access",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());

        activity.enableSwitch.performClick();
        assertEquals("0", Config.getValue("FLOW_ENABLED"));
    }

    @Test
    public void menuOpensApiDeletesAllAndCallsSupport() {
        Config.store("USER_INFORMED", "yes");
        saved("t");
        TopActivity activity = open();

        shadowOf(activity).clickMenuItem(R.id.action_setup_api);
        assertEquals(ApiActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        shadowOf(activity).clickMenuItem(R.id.action_delete_all);
        // Delete-all waits for confirmation; pressing the positive button empties the response
        // box.
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, EntityBoxes.responseBox.count());

        shadowOf(activity).clickMenuItem(R.id.action_contact_us);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15550100000", dial.getData().toString());
    }
}
