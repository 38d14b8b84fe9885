/*
 * Exercises the question editor, which stores a question and its answer as a response. open()
 * passes an existing response under "ITEM_RESPONSE" for editing, or nothing for a new one. fill()
 * types into both fields before save or next is called directly. The tests cover saving, moving on
 * to a fresh editor, editing and deleting, duplicate and blank input, and the plan prompt past 100
 * responses.
 */
package com.ixbenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;

import me.smartflow.R;

@RunWith(RobolectricTestRunner.class)
public class QuestionActivityTest {

    @Before
    public void setUp() {
        TestStore.reset();
    }

    private QuestionActivity open(Response response) {
        Intent intent = new Intent();
        if (response != null) {
            intent.putExtra("ITEM_RESPONSE", response);
        }
        return Robolectric.buildActivity(QuestionActivity.class, intent).setup().get();
    }

    private static void fill(QuestionActivity activity, String question, String answer) {
        activity.questionField.setText(question);
        activity.answerField.setText(answer);
    }

    @Test
    public void savesQuestionAsResponse() {
        QuestionActivity activity = open(null);
        // The topic becomes only the first line, "Are you free?", while the query keeps both
        // lines; the match type stored is 2.
        fill(activity, "Are you free?\nfor lunch", "Not today");
        activity.save(null);

        Response saved = EntityBoxes.responseBox.getAll().get(0);
        assertEquals("Are you free?", saved.topic);
        assertEquals("Are you free?\nfor lunch", saved.query);
        assertEquals("Not today", saved.message);
        assertEquals(2, saved.matchType);
        assertEquals("Question Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nextSavesAndOpensAFreshEditor() {
        QuestionActivity activity = open(null);
        fill(activity, "lunch?", "Yes");
        activity.next(null);

        assertEquals(1, EntityBoxes.responseBox.count());
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), next.getComponent().getClassName());
        // The follow-up editor gets no extras, so it opens empty rather than on the response just
        // saved.
        assertNull(next.getExtras());
    }

    @Test
    public void editsAndDeletesTheGivenResponse() {
        // saved("lunch?") stores topic "lunch?", query "lunch??" and message "lunch?!", so the
        // answer field opens with "lunch?!".
        Response stored = TopActivityTest.saved("lunch?");
        QuestionActivity activity = open(stored);
        assertEquals("lunch?!", activity.answerField.getText().toString());
        activity.answerField.setText("On my way");
        activity.save(null);

        assertEquals(1, EntityBoxes.responseBox.count());
        // Editing keeps the same id, so the count stays at one while the stored message changes.
        assertEquals("On my way", EntityBoxes.responseBox.get(stored.id).message);

        // The response is reloaded from the box so the delete acts on the edited row.
        activity = open(EntityBoxes.responseBox.get(stored.id));
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        assertEquals(0, EntityBoxes.responseBox.count());
        assertEquals("Auto Response Successfully deleted!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void duplicateTopicAndBlankFieldsAreRefused() {
        TopActivityTest.saved("lunch?");
        QuestionActivity activity = open(null);
        // The first line, "lunch?", equals the stored topic, so save refuses it as a duplicate.
        fill(activity, "lunch?\nat noon", "Yes");
        activity.save(null);
        assertEquals("This question is already defined, enter different question",
                activity.questionField.getError().toString());

        fill(activity, "dinner?", "");
        // next checks the answer too and stays open while the answer is blank.
        activity.next(null);
        assertEquals("Response cannot be blank", activity.answerField.getError().toString());
        assertFalse(activity.isFinishing());
        // Here save finishes the screen while the store still holds only the seeded response.
        activity.save(null);
        assertTrue(activity.isFinishing());
        assertEquals(1, EntityBoxes.responseBox.count());
    }

    @Test
    public void overHundredResponsesNeedAPlan() {
        // The loop runs 0 to 100 inclusive, so 101 responses are stored, enough to bring up the
        // plan prompt.
        for (int i = 0; i <= 100; i++) {
            TopActivityTest.saved("t" + i);
        }
        QuestionActivity activity = open(null);
        fill(activity, "new?", "Yes");
        activity.save(null);

        // The save is held back: the count is still 101 and a dialog is waiting, and its positive
        // button leads to the plans screen.
        assertEquals(101, EntityBoxes.responseBox.count());
        TopActivityTest.clickButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(PlansActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With the PRO flag set, the same save goes through and the count reaches 102.
        Config.store("PRO_PLAN", "1");
        activity.save(null);
        assertEquals(102, EntityBoxes.responseBox.count());
    }
}
