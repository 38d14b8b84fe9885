// Stands in for com.android.billingclient.api.PurchasesUpdatedListener of Google Play's billing
// library (com.android.billingclient:billing), which is not served.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
