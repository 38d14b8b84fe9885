package com.ixbenor.remote;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseUser;
import com.ixbenor.app.AppBaseActivity;
import com.ixbenor.contacts.Formats;
import com.ixbenor.tables.ApiStatus;
import com.ixbenor.tables.Chat;
import com.ixbenor.tables.ChatInfo;
import com.ixbenor.tables.Config;
import com.ixbenor.tables.Contact;
import com.ixbenor.tables.ContactInfo;
import com.ixbenor.tables.EntityBoxes;
import com.ixbenor.tables.Payment;
import com.ixbenor.tables.PaymentInfo;
import com.ixbenor.tables.Response;
import com.ixbenor.tables.ResponseInfo;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Sends the stored records to the sync server. The server's address is the Config value SYNC_URL,
 * or this machine's DEFAULT_URL when it is not set. Network calls run one after another on
 * executor, off the main thread.
 */
public class SyncHelper {

    public static final String DEFAULT_URL = "http://localhost:8089/";

    static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private static final Runnable sync = new Runnable() {
        @Override
        public void run() {
            AppBaseActivity.ensureAccessToken();
            String token = Config.getValue("ACCESS_TOKEN");
            if (!StringUtils.isEmpty(token)) {
                sendUnsynced(token);
            }
        }
    };

    public static void startSync(Activity activity) {
        executor.execute(sync);
    }

    public static void onUserSignedIn(final FirebaseUser user) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                requestAccessToken(user);
            }
        });
    }

    /**
     * Blocks on the server call: callers run it off the main thread.
     */
    public static void requestAccessToken(FirebaseUser user) {
        Map<String, String> body = new HashMap<>();
        body.put("email", user.getEmail());
        body.put("uid", user.getUid());
        Map<String, String> answer = execute(api().requestToken(body));
        if (answer != null && answer.get("token") != null) {
            Config.store("ACCESS_TOKEN", answer.get("token"));
        }
    }

    public static void syncPurchase(Purchase purchase) {
        if (Payment.findFirstBy(PaymentInfo.orderIdProperty, purchase.getOrderId()) == null) {
            Payment payment = new Payment();
            payment.orderId = purchase.getOrderId();
            payment.productId = purchase.getSku();
            payment.purchaseTime = purchase.getPurchaseTime();
            payment.purchaseToken = purchase.getPurchaseToken();
            payment.save();
        }
        executor.execute(sync);
    }

    private static void sendUnsynced(String token) {
        String authorization = "Bearer " + token;
        for (Response response : EntityBoxes.responseBox.query().equal(ResponseInfo.syncedProperty, false).build().find()) {
            if (execute(api().send(authorization, "responses", response)) != null) {
                response.synced = true;
                response.syncedAt = now();
                response.save();
            }
        }
        for (Contact contact : Contact.findAllBy(ContactInfo.syncedProperty, false)) {
            if (execute(api().send(authorization, "contacts", contact)) != null) {
                contact.synced = true;
                contact.syncedAt = now();
                contact.save();
            }
        }
        for (Chat chat : Chat.findAllBy(ChatInfo.syncedProperty, false)) {
            if (execute(api().send(authorization, "chats", chat)) != null) {
                chat.synced = true;
                chat.syncedAt = now();
                chat.save();
            }
        }
        for (Payment payment : EntityBoxes.paymentBox.query().equal(PaymentInfo.syncedProperty, false).build().find()) {
            if (execute(api().send(authorization, "payments", payment)) != null) {
                payment.synced = true;
                payment.syncedAt = now();
                payment.save();
            }
        }
    }

    private static SyncApi api() {
        String url = Config.getValue("SYNC_URL");
        return new Retrofit.Builder()
                .baseUrl(StringUtils.isEmpty(url) ? DEFAULT_URL : url)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SyncApi.class);
    }

    /**
     * Runs one server call and stores an ApiStatus with its time and HTTP code; a call that gets
     * no HTTP answer (no connection, unreadable body) is stored with code "0". Returns the answer's
     * body, or null when the call did not succeed.
     */
    private static <T> T execute(Call<T> call) {
        String code = "0";
        try {
            retrofit2.Response<T> answer = call.execute();
            code = String.valueOf(answer.code());
            return answer.isSuccessful() ? answer.body() : null;
        } catch (IOException e) {
            return null;
        } finally {
            EntityBoxes.apiStatusBox.put(new ApiStatus(now(), code));
        }
    }

    private static String now() {
        return Formats.dateFormat.format(new Date());
    }
}
