/*
 * Runs SyncHelper against a SyncServer started in-process for each test, whose address is stored
 * in Config under SYNC_URL. Each test signs in through FirebaseAuth and queues sync work through
 * the top screen, sign-in, a purchase or startSync. It then waits on SyncHelper's executor and
 * reads back what the server holds, using the stored ACCESS_TOKEN as a bearer token. ApiStatus
 * rows record each server answer, so their count and last code show how many calls ran and how the
 * last one ended. The tests cover token issue, refusal of a token the server never issued, one
 * payment per purchase, and records kept per user and per uuid.
 */
package com.ixbenor.remote;

import android.Manifest;
import android.app.Application;
import android.util.Base64;

import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ixbenor.TestStore;
import com.ixbenor.app.TopActivity;
import com.ixbenor.syncserver.SyncServer;
import com.ixbenor.tables.ApiStatus;
import com.ixbenor.tables.Config;
import com.ixbenor.tables.Contact;
import com.ixbenor.tables.EntityBoxes;
import com.ixbenor.tables.Payment;
import com.ixbenor.tables.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SyncHelperTest {
    private SyncServer server;

    @Before
    public void setUp() throws Exception {
        TestStore.reset();
        FirebaseAuth.getInstance().signOut();
        server = new SyncServer(0);
        // The address is built from the port the server reports, not from the value passed to it.
        Config.store("SYNC_URL", "http://localhost:" + server.getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static FirebaseUser signIn(String uid, String email) {
        String claims = "{\"sub\":\"" + uid + "\",\"email\":\"" + email + "\"}";
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(
                "h." + Base64.encodeToString(claims.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP) + ".s", null));
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /**
     * Waits up to ten seconds for an empty task on SyncHelper's executor. The tests take its
     * completion as the point after which the work queued before it is done.
     */
    private static void awaitSync() throws Exception {
        SyncHelper.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    /**
     * GETs SYNC_URL plus the resource name with the given bearer token and parses the body as a
     * JSON array.
     */
    private JsonArray list(String token, String resource) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(Config.getValue("SYNC_URL") + resource).openConnection();
        connection.setRequestProperty("Authorization", "Bearer " + token);
        try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            return new Gson().fromJson(reader, JsonArray.class);
        }
    }

    /**
     * The code of the last ApiStatus that findAll returns.
     */
    private static String lastCode() {
        List<ApiStatus> statuses = ApiStatus.findAll();
        return statuses.get(statuses.size() - 1).code;
    }

    @Test
    public void topScreenSendsUnsyncedRecordsWithANewToken() throws Exception {
        signIn("uid-1", "ann@example.com");
        Config.store("USER_INFORMED", "yes");
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Response response = new Response("hi", "hello", 1);
        response.save();
        new Contact("Bob", "555").save();

        Robolectric.buildActivity(TopActivity.class).setup();
        awaitSync();

        String token = Config.getValue("ACCESS_TOKEN");
        assertEquals(response.uuid, list(token, "responses").get(0).getAsJsonObject().get("uuid").getAsString());
        assertEquals("Bob", list(token, "contacts").get(0).getAsJsonObject().get("name").getAsString());
        Response stored = Response.findAll().get(0);
        assertTrue(stored.synced);
        // A new Response carries the default syncedAt, so a different value shows that syncing
        // stamped the stored row.
        assertNotEquals(new Response().syncedAt, stored.syncedAt);
        assertTrue(EntityBoxes.contactBox.getAll().get(0).synced);
        // Three recorded calls: by the count in the purchase test, a token call plus one send each
        // for the response and the contact.
        assertEquals(3, ApiStatus.findAll().size());
        assertEquals("200", lastCode());
    }

    @Test
    public void signInStoresAToken() throws Exception {
        SyncHelper.onUserSignedIn(signIn("uid-1", "ann@example.com"));
        awaitSync();

        assertFalse(Config.getValue("ACCESS_TOKEN").isEmpty());
        assertEquals("200", lastCode());
    }

    @Test
    public void purchaseIsStoredOnceAndSentOnce() throws Exception {
        signIn("uid-1", "ann@example.com");
        Purchase purchase = new Purchase("GPA.1", "smartflow.pro", 1000L, "purchase-token");

        SyncHelper.syncPurchase(purchase);
        awaitSync();
        // The same purchase again must add no payment and no second send.
        SyncHelper.syncPurchase(purchase);
        awaitSync();

        List<Payment> payments = EntityBoxes.paymentBox.getAll();
        assertEquals(1, payments.size());
        assertEquals("smartflow.pro", payments.get(0).productId);
        assertTrue(payments.get(0).synced);
        JsonArray sent = list(Config.getValue("ACCESS_TOKEN"), "payments");
        assertEquals(1, sent.size());
        assertEquals("GPA.1", sent.get(0).getAsJsonObject().get("order_id").getAsString());
        // one token call and one send: the second sync found nothing left to send
        assertEquals(2, ApiStatus.findAll().size());
    }

    @Test
    public void tokenTheServerDidNotIssueIsRefused() throws Exception {
        signIn("uid-1", "ann@example.com");
        // A token the server never issued; startSync(null) sends it, the response stays unsynced
        // and the last status is 401.
        Config.store("ACCESS_TOKEN", "forged");
        new Response("hi", "hello", 1).save();

        SyncHelper.startSync(null);
        awaitSync();

        assertFalse(Response.findAll().get(0).synced);
        assertEquals("401", lastCode());
    }

    @Test
    public void serverKeepsRecordsPerUserByUuid() throws Exception {
        SyncHelper.requestAccessToken(signIn("uid-1", "ann@example.com"));
        Response response = new Response("hi", "hello", 1);
        response.save();
        SyncHelper.startSync(null);
        awaitSync();
        // Clearing synced and changing the message makes the next sync send the record again. The
        // server then keeps one record for that uuid, holding the new message.
        response.synced = false;
        response.message = "changed";
        response.save();
        SyncHelper.startSync(null);
        awaitSync();

        JsonArray sent = list(Config.getValue("ACCESS_TOKEN"), "responses");
        assertEquals(1, sent.size());
        assertEquals("changed", sent.get(0).getAsJsonObject().get("message").getAsString());
        // A token for a second user lists none of the first user's records.
        SyncHelper.requestAccessToken(new FirebaseUser("uid-2", "bea@example.com"));
        assertEquals(0, list(Config.getValue("ACCESS_TOKEN"), "responses").size());
    }
}
