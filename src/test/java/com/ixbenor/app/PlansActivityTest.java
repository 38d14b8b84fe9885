/*
 * Tests the plans screen against the default plans seeded in setUp. One test adds a cheaper plan
 * and checks that rows are sorted by price and shown in the price format, and that tapping a row
 * with no paying store only closes the screen. The other reports purchases straight to the billing
 * client and checks which of them become plan flags and payment records.
 */
package com.ixbenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.ixbenor.TestStore;
import com.ixbenor.contacts.Formats;
import com.ixbenor.tables.Config;
import com.ixbenor.tables.EntityBoxes;
import com.ixbenor.tables.Payment;
import com.ixbenor.tables.PaymentInfo;
import com.ixbenor.tables.Plan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import me.smartflow.R;

@RunWith(RobolectricTestRunner.class)
public class PlansActivityTest {

    @Before
    public void setUp() {
        TestStore.reset();
        EntityBoxes.seedDefaults();
    }

    @Test
    public void listsPlansCheapestFirstAndTapBuysNothingFromUnpaidStore() {
        // At 1.0 this plan is cheaper than the seeded ones at 10, 50 and 100, so it takes row 0
        // and the count rises to four.
        new Plan("TEST", "Test", "smartflow.test", 1.0).save();
        PlansActivity activity = Robolectric.buildActivity(PlansActivity.class).setup().get();
        ListView list = activity.plansList;
        ListAdapter adapter = list.getAdapter();
        String[] titles = {"TEST", "PRO", "BUSINESS", "ENTERPRISE"};
        double[] prices = {1.0, 10.0, 50.0, 100.0};
        assertEquals(4, adapter.getCount());
        for (int i = 0; i < titles.length; i++) {
            View row = adapter.getView(i, null, list);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.titleField)).getText().toString());
            assertEquals(Formats.priceFormat.format(prices[i]),
                    ((TextView) row.findViewById(R.id.priceField)).getText().toString());
        }

        // Row 1 is PRO; nothing is bought, so the plan flag stays empty and no payment is stored
        // even though the screen finishes.
        adapter.getView(1, null, list).performClick();

        assertTrue(activity.isFinishing());
        assertEquals("", Config.getValue("PRO_PLAN"));
        assertEquals(0, EntityBoxes.paymentBox.count());
    }

    @Test
    public void reportedPurchasesStoreKnownPlansAndSyncOnlyThem() {
        // Built first so that something is listening when the purchases are reported below; the
        // instance itself is not inspected.
        Robolectric.buildActivity(PlansActivity.class).setup();
        String[] skus = {"smartflow.pro", "smartflow.business", "smartflow.enterprise", "smartflow.test",
                "smartflow.other"};
        Purchase[] purchases = new Purchase[skus.length];
        for (int i = 0; i < skus.length; i++) {
            // Order ids "order0" to "order4" pair by index with the SKUs, so the checks below can
            // find each payment by its order id.
            purchases[i] = new Purchase("order" + i, skus[i], 1000L + i, "token" + i);
        }

        BillingClient.reportPurchases(Arrays.asList(purchases));

        for (String key : new String[]{"PRO_PLAN", "BUSINESS_PLAN", "ENTERPRISE_PLAN", "TEST_PLAN"}) {
            assertEquals("1", Config.getValue(key));
        }
        // The first four SKUs each produce a payment; "smartflow.other" under "order4" produces
        // none.
        for (int i = 0; i < 4; i++) {
            assertEquals(skus[i], Payment.findFirstBy(PaymentInfo.orderIdProperty, "order" + i).productId);
        }
        assertNull(Payment.findFirstBy(PaymentInfo.orderIdProperty, "order4"));
    }
}
