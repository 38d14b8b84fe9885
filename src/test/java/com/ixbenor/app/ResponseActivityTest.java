/*
 * Tests the general response editor, which stores a name, a query, a message and a match type
 * chosen with radio buttons. open() loads an existing response or none. fill() sets all four
 * inputs, so one activity can be reused across several saves. The tests cover saving, editing and
 * deleting, the order of field errors, unique names, and the plan flags needed for pattern
 * matching, for API matching and for more than ten responses.
 */
package com.ixbenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixbenor.TestStore;
import com.ixbenor.tables.Config;
import com.ixbenor.tables.EntityBoxes;
import com.ixbenor.tables.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import me.smartflow.R;

@RunWith(RobolectricTestRunner.class)
public class ResponseActivityTest {

    @Before
    public void setUp() {
        TestStore.reset();
        // Uses the shared helper so that every test here starts with contacts permission granted.
        TopActivityTest.grantContacts();
    }

    private ResponseActivity open(Response response) {
        Intent intent = new Intent();
        if (response != null) {
            intent.putExtra("ITEM_RESPONSE", response);
        }
        return Robolectric.buildActivity(ResponseActivity.class, intent).setup().get();
    }

    private static void fill(ResponseActivity activity, String name, String query, String message, int match) {
        activity.nameField.setText(name);
        activity.queryField.setText(query);
        activity.messageField.setText(message);
        activity.matchGroup.check(match);
    }

    @Test
    public void savesEditsAndDeletesAResponse() {
        ResponseActivity activity = open(null);
        fill(activity, "Greeting", "hello", "hi there", R.id.exactMatchRadioBtn);
        activity.save(null);

        Response saved = EntityBoxes.responseBox.getAll().get(0);
        assertEquals("Greeting", saved.topic);
        assertEquals("hello", saved.query);
        assertEquals("hi there", saved.message);
        // Exact match is stored as 1; similar is 2 and pattern is 3, as the later tests show.
        assertEquals(1, saved.matchType);
        assertEquals("Auto Response Successfully saved!", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        activity = open(saved);
        assertEquals("Greeting", activity.nameField.getText().toString());
        // Reopening restores the radio choice from the stored match type.
        assertEquals(R.id.exactMatchRadioBtn, activity.matchGroup.getCheckedRadioButtonId());
        activity.matchGroup.check(R.id.similarMatchRadioBtn);
        activity.save(null);
        assertEquals(1, EntityBoxes.responseBox.count());
        assertEquals(2, EntityBoxes.responseBox.get(saved.id).matchType);

        activity = open(EntityBoxes.responseBox.get(saved.id));
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        assertEquals(0, EntityBoxes.responseBox.count());
    }

    @Test
    public void fieldErrorsComeInOrderAndNamesAreUnique() {
        TopActivityTest.saved("Greeting");
        ResponseActivity activity = open(null);
        // With every field empty, only the first failing field, the name, gets an error; the query
        // error stays null until a name is filled in.
        activity.save(null);
        assertEquals("Enter Response Name", activity.nameField.getError().toString());
        assertNull(activity.queryField.getError());

        activity.nameField.setText("Bye");
        activity.save(null);
        assertEquals("Enter message to be answered", activity.queryField.getError().toString());

        activity.queryField.setText("bye");
        activity.save(null);
        assertEquals("Enter message to be sent", activity.messageField.getError().toString());

        // "Greeting" was stored by saved(), so the name clash is reported and the box still holds
        // just that one response.
        fill(activity, "Greeting", "hello", "hi", R.id.similarMatchRadioBtn);
        activity.save(null);
        assertEquals("This topic is already defined, enter different topic",
                activity.nameField.getError().toString());
        assertEquals(1, EntityBoxes.responseBox.count());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void patternAndApiNeedTheirPlans() {
        ResponseActivity activity = open(null);
        // Pattern matching is refused while only the PRO flag is set.
        fill(activity, "Order", "order #\\d+", "On its way", R.id.patternMatchingRadioBtn);
        Config.store("PRO_PLAN", "1");
        activity.save(null);
        assertUpgradeOffered(activity);

        // API matching is still refused with PRO and BUSINESS set; the empty message draws no
        // field error, so for API matching the message may be blank.
        fill(activity, "Lookup", "status", "", R.id.apiMatchingRadioBtn);
        Config.store("BUSINESS_PLAN", "1");
        activity.save(null);
        assertUpgradeOffered(activity);

        // In the same activity, now with BUSINESS set, the pattern response saves as match type 3.
        // So pattern matching needs BUSINESS and API matching needs ENTERPRISE.
        fill(activity, "Order", "order #\\d+", "On its way", R.id.patternMatchingRadioBtn);
        activity.save(null);
        assertEquals(3, EntityBoxes.responseBox.getAll().get(0).matchType);

        Config.store("ENTERPRISE_PLAN", "1");
        // A fresh editor is opened because the previous one finished after its successful save.
        activity = open(null);
        fill(activity, "Lookup", "status", "", R.id.apiMatchingRadioBtn);
        activity.save(null);
        assertEquals(2, EntityBoxes.responseBox.count());
    }

    @Test
    public void moreThanTenResponsesNeedAPlan() {
        // 0 to 10 inclusive stores eleven responses, so the new one would be the twelfth.
        for (int i = 0; i <= 10; i++) {
            TopActivityTest.saved("t" + i);
        }
        ResponseActivity activity = open(null);
        fill(activity, "Extra", "extra", "yes", R.id.similarMatchRadioBtn);
        activity.save(null);
        assertUpgradeOffered(activity);

        Config.store("PRO_PLAN", "1");
        activity.save(null);
        assertEquals(12, EntityBoxes.responseBox.count());
    }

    /**
     * Shared check for a refused save: the latest dialog is the "Premium Features" prompt, its
     * positive button starts the plans screen, and the editor stays open with its input.
     */
    private static void assertUpgradeOffered(ResponseActivity activity) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Premium Features", shadowOf(dialog).getTitle().toString());
        TopActivityTest.clickButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(PlansActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }
}
