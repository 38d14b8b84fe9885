/*
 * Covers every ObjectBox entity, each test starting from TestStore.reset. A round-trip test puts
 * one instance of each entity into its box and compares the Gson JSON of what went in with what
 * comes back. Other tests check four rules. Config keeps one value per key and gives "" for a
 * missing key. Contact and Status constructors take over the id of a matching stored row. Chat
 * finds its pending row and marks it replied. Response survives a Parcel round trip.
 */
package com.ixbenor.tables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.gson.Gson;
import com.ixbenor.TestStore;

import io.objectbox.Box;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ObjectBox model of tables/ and the rules it keeps. */
@RunWith(RobolectricTestRunner.class)
public class TablesTest {
    /**
     * Entities are compared through their JSON, field by field, so none of them needs an equals
     * method.
     */
    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        TestStore.reset();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void everyEntityIsStoredAndReadBack() {
        Chat chat = new Chat(101L, "Ada", "+15550100001", "hi", "hello", "today");
        chat.action = 2;
        Config config = new Config();
        config.key = "KEY";
        Payment payment = new Payment();
        payment.orderId = "GPA.1";
        payment.purchaseTime = 42L;
        Plan plan = new Plan("PRO", "Unlimited", "smartflow.pro", 10.5);
        plan.synced = true;
        Response response = new Response("hey", "hello", 3);
        response.topic = "hey";
        response.updated = true;
        // Each row pairs a box with an entity. The fields set above are non-default values, so the
        // comparison covers more than defaults.
        Object[][] rows = {
                {EntityBoxes.apiStatusBox, new ApiStatus("12:00", "200")},
                {EntityBoxes.chatBox, chat},
                {EntityBoxes.configBox, config},
                {EntityBoxes.contactBox, new Contact("Ada", "+15550100001", "ada@example.com")},
                {EntityBoxes.paymentBox, payment},
                {EntityBoxes.planBox, plan},
                {EntityBoxes.responseBox, response},
                {EntityBoxes.statusBox, new Status("contacts", "sync", "200")}};
        for (Object[] row : rows) {
            Box<Object> box = (Box<Object>) row[0];
            // put assigns an id, which must be above zero; get with that id must give the same
            // fields back.
            long id = box.put(row[1]);
            assertTrue(id > 0);
            assertEquals(gson.toJson(row[1]), gson.toJson(box.get(id)));
        }
    }

    @Test
    public void configKeepsOneValuePerKey() {
        Config.store("FLOW_ENABLED", "1");
        Config.store("FLOW_ENABLED", "0");
        assertEquals("0", Config.getValue("FLOW_ENABLED"));
        assertEquals(1, EntityBoxes.configBox.count());
        assertEquals("", Config.getValue("MISSING"));

        // The constructor only builds the object; save on an existing key replaces the value, so
        // the count stays one.
        Config built = new Config("FLOW_ENABLED", "1");
        assertEquals("1", built.value);
        built.save();
        assertEquals(1, EntityBoxes.configBox.count());
        assertEquals("1", Config.getValue("FLOW_ENABLED"));
    }

    @Test
    public void contactAndStatusTakeTheIdOfTheRowTheyRepeat() {
        Contact contact = new Contact("Ada", "+15550100001");
        contact.save();
        // The constructor finds the stored contact with the same phone and takes its id, so save
        // overwrites that row; an unknown phone leaves id 0.
        Contact again = new Contact("Ada L", "+15550100001");
        assertEquals(contact.id, again.id);
        again.save();
        assertEquals(1, EntityBoxes.contactBox.count());
        assertEquals(0, new Contact("Bob", "+15550100002").id);

        Status status = new Status("contacts", "sync", "200");
        EntityBoxes.statusBox.put(status);
        // Status matches on its first two arguments only. A different third argument still
        // matches, while changing either of the first two gives id 0.
        assertEquals(status.id, new Status("contacts", "sync", "500").id);
        assertEquals(0, new Status("contacts", "other", "200").id);
        assertEquals(0, new Status("chats", "sync", "200").id);
    }

    @Test
    public void chatFindsPendingAndMarksReplied() {
        Chat later = new Chat(101L, "Ada", "+15550100001");
        later.receivedAt = 2000L;
        later.save();
        Chat earlier = new Chat(101L, "Bob", "+15550100002");
        earlier.receivedAt = 1000L;
        earlier.save();
        new Chat(7L, "Cy", "+15550100003").save();

        // Among chats with statusId 101, findPending returns the earliest receivedAt, 1000 before
        // 2000; the chat with statusId 7 is never returned. markReplied moves 101 to 102 and
        // saves, after which the later chat is pending.
        assertEquals(earlier.id, Chat.findPending().id);
        assertFalse(Chat.hasReplied());
        earlier.markReplied();
        assertEquals(102L, EntityBoxes.chatBox.get(earlier.id).statusId);
        assertTrue(Chat.hasReplied());
        assertEquals(later.id, Chat.findPending().id);

        Chat other = new Chat(7L, "Di", "+15550100004");
        // A chat with statusId 7 keeps it, and markReplied does not save it, so its id stays 0.
        other.markReplied();
        assertEquals(7L, other.statusId);
        assertEquals(0, other.id);
    }

    @Test
    public void responseSurvivesAParcel() {
        Response response = new Response("hey", "hello", 4);
        response.id = 9L;
        response.topic = "hey";
        response.synced = true;
        Parcel parcel = Parcel.obtain();
        response.writeToParcel(parcel, 0);
        // Rewinds to the start so createFromParcel reads the values in the order writeToParcel
        // wrote them.
        parcel.setDataPosition(0);
        assertEquals(gson.toJson(response), gson.toJson(Response.CREATOR.createFromParcel(parcel)));
    }
}
