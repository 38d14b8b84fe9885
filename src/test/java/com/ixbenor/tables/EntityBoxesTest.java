/*
 * Checks the default seeding and the line import of Response rows. seedDefaults runs twice with
 * one response removed in between. Afterwards there must be three plans, not six, and fifty
 * responses with fifty distinct topics, so the second run restores the missing response without
 * doubling anything. The import test shows how a tab-separated line becomes a topic and a message.
 */
package com.ixbenor.tables;

import static org.junit.Assert.assertEquals;

import com.ixbenor.TestStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class EntityBoxesTest {

    @Before
    public void setUp() {
        TestStore.reset();
    }

    @Test
    public void seedsPlansOnceAndFiftyDistinctResponses() {
        EntityBoxes.seedDefaults();
        // Removing one response lets the second seeding show that it restores missing responses
        // while leaving plans alone.
        EntityBoxes.responseBox.remove(EntityBoxes.responseBox.getAll().get(0));
        EntityBoxes.seedDefaults();

        Set<String> plans = new HashSet<>();
        for (Plan plan : EntityBoxes.planBox.getAll()) {
            plans.add(plan.title + " " + plan.price);
        }
        assertEquals(3, EntityBoxes.planBox.count());
        assertEquals(new HashSet<>(Arrays.asList("PRO 10.0", "BUSINESS 50.0", "ENTERPRISE 100.0")), plans);

        List<Response> responses = EntityBoxes.responseBox.getAll();
        Set<String> topics = new HashSet<>();
        for (Response response : responses) {
            topics.add(response.topic);
        }
        assertEquals(50, responses.size());
        assertEquals(50, topics.size());
    }

    @Test
    public void importLineSplitsTopicAndMessages() {
        // The first field, trimmed, becomes both topic and query; the remaining tab fields are
        // joined with newlines into the message.
        Response.importLine(" be safe. \tI will be\tWill do my best");
        // The same topic after trimming adds no second row, and the stored message is unchanged.
        Response.importLine("be safe.\tAnother answer");
        Response.importLine("");
        // Both an empty line and a line without a tab add nothing.
        Response.importLine("no answer");

        List<Response> responses = EntityBoxes.responseBox.getAll();
        assertEquals(1, responses.size());
        Response response = responses.get(0);
        assertEquals("be safe.", response.topic);
        assertEquals("be safe.", response.query);
        assertEquals("I will be\nWill do my best", response.message);
        assertEquals(2, response.matchType);
    }
}
