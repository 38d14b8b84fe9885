/*
 * Drives the main screen and its bottom navigation tabs against a reset store. Setup grants
 * contacts permission and clears the static remembered fragment. open() stores one response first,
 * because with none the activity leaves for the question editor instead. Tab tests select a tab,
 * let the main looper run so that tab's list exists, read row 0, and check that tapping it starts
 * the expected screen.
 */
package com.ixbenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbenor.TestStore;
import com.ixbenor.contacts.Formats;
import com.ixbenor.fragments.ChatsFragment;
import com.ixbenor.fragments.FlowFragment;
import com.ixbenor.tables.ApiStatus;
import com.ixbenor.tables.Config;
import com.ixbenor.tables.Contact;
import com.ixbenor.tables.EntityBoxes;
import com.ixbenor.tables.Response;

import me.smartflow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        TestStore.reset();
        // currentFragment is static, so a value left by one test would change which tab the next
        // test starts on.
        MainActivity.currentFragment = null;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
    }

    /**
     * With one response stored, the first-run redirect to the question editor does not happen; its
     * topic is also the row text the responses tab test expects.
     */
    private MainActivity open() {
        Response response = new Response("A first question", "An answer", 2);
        response.topic = "A first question";
        response.save();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View showTab(MainActivity activity, int tabId) {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(tabId);
        // The tab switch is carried out through the main looper; without idling, the list found
        // below could still belong to the previous tab.
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) activity.findViewById(R.id.listViewEntries);
        return list.getAdapter().getView(0, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row, asserts that the next started activity is of the expected class, and returns
     * its intent so callers can check extras.
     */
    private static Intent clickAndGetStarted(MainActivity activity, View row, Class<?> expected) {
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstRunOpensQuestionEditor() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With an empty response store the screen goes straight to the question editor and seeds
        // no plans, whereas open() ends with three.
        assertEquals(QuestionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, EntityBoxes.planBox.count());
    }

    @Test
    public void showsRememberedTabAfterDefaultsAndOffersContactUs() {
        // Pretending the flow tab was shown last makes the activity restore it; assertSame then
        // checks that the remembered fragment now points to this activity's own instance.
        MainActivity.currentFragment = new FlowFragment();
        MainActivity activity = open();
        assertEquals("1", Config.getValue("FLOW_ENABLED"));
        assertEquals(3, EntityBoxes.planBox.count());
        BottomNavigationView nav = (BottomNavigationView) activity.findViewById(R.id.navigation);
        assertEquals(R.id.navigation_flow, nav.getSelectedItemId());
        assertSame(activity.flowFragment, MainActivity.currentFragment);

        shadowOf(activity).clickMenuItem(R.id.action_contact_us);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15550100000", dial.getDataString());
    }

    @Test
    public void refusedContactsPermissionLeaves() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        MainActivity activity = open();
        // The activity asks for contacts under this request code, and the test answers that same
        // code with a denial by hand.
        assertEquals(8105, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(8105, new String[]{Manifest.permission.READ_CONTACTS},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("SmartFlow requires Contacts Permission", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chatsTabListsContactsLastContactedFirst() {
        Contact older = new Contact("Ann Lee", "555-0101");
        older.save();
        Contact newer = new Contact("bob van stone", "555-0202");
        // Builds a 100-character string of 'x'; the preview field cuts it to 80 characters.
        newer.message = new String(new char[100]).replace('\0', 'x');
        newer.contacted = 1000L;
        newer.save();
        MainActivity activity = open();
        // Chats is the tab shown after open() when no fragment is remembered.
        assertTrue(MainActivity.currentFragment instanceof ChatsFragment);

        View row = showTab(activity, R.id.navigation_chats);
        // For "bob van stone" the initials come from the first and last words, giving "BS".
        assertEquals("BS", text(row, R.id.initialsField));
        assertEquals("bob van stone", text(row, R.id.nameField));
        assertEquals(80, text(row, R.id.previewField).length());
        // The date field shows the contacted time, 1000 ms here, through the shared date format.
        assertEquals(Formats.dateFormat.format(1000L), text(row, R.id.dateField));
        clickAndGetStarted(activity, row, ChatActivity.class);
    }

    @Test
    public void responsesTabOpensResponseEditorWithTheResponse() {
        MainActivity activity = open();
        View row = showTab(activity, R.id.navigation_responses);
        assertEquals("A first question", text(row, R.id.nameField));
        Intent intent = clickAndGetStarted(activity, row, ResponseActivity.class);
        assertEquals("A first question", ((Response) intent.getParcelableExtra("ITEM_RESPONSE")).topic);
    }

    @Test
    public void flowTabListsNewestStatusFirstAndOpensApiSettings() {
        // The timestamps are fixed-width "yyyy-MM-dd HH:mm:ss" strings, so the later one also
        // sorts later as text; the flow tab puts the newer status, code "200", in row 0.
        ApiStatus older = new ApiStatus("2000-01-01 00:00:00", "500");
        older.updatedAt = "2000-01-01 00:00:00";
        ApiStatus newer = new ApiStatus("2999-01-01 00:00:00", "200");
        newer.updatedAt = "2999-01-01 00:00:00";
        EntityBoxes.apiStatusBox.put(older);
        EntityBoxes.apiStatusBox.put(newer);
        MainActivity activity = open();

        View row = showTab(activity, R.id.navigation_flow);
        assertEquals("200", text(row, R.id.codeField));
        clickAndGetStarted(activity, row, ApiActivity.class);
    }
}
