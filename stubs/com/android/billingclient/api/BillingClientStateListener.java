// Stands in for com.android.billingclient.api.BillingClientStateListener of Google Play's billing
// library (com.android.billingclient:billing), which is not served.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(int responseCode);
}
