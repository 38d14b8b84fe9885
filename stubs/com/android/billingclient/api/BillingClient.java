// Stands in for com.android.billingclient.api.BillingClient of Google Play's billing library
// (com.android.billingclient:billing), which is not served. It answers unpaid: no purchase is
// held and a launched purchase flow ends with USER_CANCELED; only reportPurchases, a test's own
// call, reports purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public interface SkuType {
        String INAPP = "inapp";
    }

    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    private static BillingClient connected;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connected = this;
        stateListener.onBillingSetupFinished(BillingResponse.OK);
    }

    public void endConnection() {
        connected = null;
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<Purchase>());
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
        return BillingResponse.OK;
    }

    /**
     * Test-only: the store reports these purchases with OK to the listener of the client that
     * connected last.
     */
    public static void reportPurchases(List<Purchase> purchases) {
        connected.listener.onPurchasesUpdated(BillingResponse.OK, purchases);
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
