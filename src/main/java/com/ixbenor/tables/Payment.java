/*
 * Records a purchase's order id, product id, purchase time and token as a SyncRecord entity; the
 * SerializedName tags give Gson its snake_case keys.
 */
package com.ixbenor.tables;

import com.google.gson.annotations.SerializedName;

import io.objectbox.Property;
import io.objectbox.annotation.Entity;

/**
 * Holds payment information of a purchase.
 */
@Entity
public class Payment extends SyncRecord {

    @SerializedName("order_id")
    public String orderId;

    @SerializedName("product_id")
    public String productId;

    @SerializedName("purchase_time")
    public long purchaseTime;

    @SerializedName("purchase_token")
    public String purchaseToken;

    /**
     * Returns the first payment whose string property equals value, or null when none matches.
     */
    public static Payment findFirstBy(Property<Payment> property, String value) {
        return EntityBoxes.paymentBox.query().equal(property, value)
                .build()
                .findFirst();
    }

    public void save() {
        EntityBoxes.paymentBox.put(this);
    }


}
