package com.ixbenor.helpers;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Connects to the billing client on creation, reports the purchases that the store holds and
 * launches purchase flows from the activity; purchases the store reports with OK go to the
 * listener.
 */
public class BillingHelper implements PurchasesUpdatedListener {

    public interface BillingListener {
        void onBillingSetupFinished();

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    private Activity activity;
    private BillingListener listener;
    private BillingClient billingClient;

    public BillingHelper(Activity activity, BillingListener listener) {
        this.activity = activity;
        this.listener = listener;
        billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                BillingHelper.this.listener.onBillingSetupFinished();
                Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.INAPP);
                onPurchasesUpdated(result.getResponseCode(), result.getPurchasesList());
            }
        });
    }

    public void initiatePurchaseFlow(String skuId, String skuType) {
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setSku(skuId)
                .setType(skuType)
                .build();
        billingClient.launchBillingFlow(activity, params);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode == BillingClient.BillingResponse.OK) {
            listener.onPurchasesUpdated(purchases);
        }
    }

    public void destroy() {
        billingClient.endConnection();
    }
}
