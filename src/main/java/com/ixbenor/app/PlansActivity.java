/*
 * Lists the available plans and starts an in-app purchase for the plan the user taps, through a
 * BillingHelper created in onCreate and destroyed in onDestroy. A tap goes through finishWithPlan,
 * purchasePlan and launchPurchase with the plan's skuid. The helper reports purchases back to
 * PurchaseUpdateListener, which sets the plan flags, writes the PRO_PLAN, BUSINESS_PLAN,
 * ENTERPRISE_PLAN or TEST_PLAN keys to Config and syncs each recognised purchase. QuestionActivity
 * and ResponseActivity read those Config keys to lift their limits.
 */
package com.ixbenor.app;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.android.billingclient.api.Purchase;
import com.ixbenor.adapters.PlanAdapter;
import com.ixbenor.helpers.BillingHelper;
import com.ixbenor.remote.SyncHelper;
import com.ixbenor.tables.Config;
import com.ixbenor.tables.Plan;

import java.util.List;

import me.smartflow.R;

public class PlansActivity extends AppBaseActivity {

    private String logTag = "PlansActivity";

    private boolean testPlanActive = false;
    private boolean proPlanActive = false;
    private boolean businessPlanActive = false;
    private boolean enterprisePlanActive = false;
    private BillingHelper billingHelper;
    private PurchaseUpdateListener purchaseListener;

    ListView plansList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plans);
        plansList = (ListView) findViewById(R.id.listViewEntries);

        // The listener must exist before the helper is built, because getPurchaseListener returns
        // this field. Swapping the two lines would hand the helper null.
        purchaseListener = new PurchaseUpdateListener();
        billingHelper = new BillingHelper(this, getPurchaseListener());
    }

    @Override
    public void onDestroy() {
        Log.d(logTag, "Destroying helper.");
        // Guards the case where onCreate never reached the helper's construction.
        if (billingHelper != null)
            billingHelper.destroy();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPlans();
    }

    /**
     * The activity finishes first, but the purchase still runs through the helper field that this
     * instance holds.
     */
    private void finishWithPlan(Plan plan) {
        finish();
        purchasePlan(plan);
    }


    public void purchasePlan(Plan plan) {
        launchPurchase(plan.skuid);
    }


    public void launchPurchase(String skuId) {
        // The SKU is launched as the "inapp" (one-time product) type of the billing library.
        getBillingHelper().initiatePurchaseFlow(skuId, "inapp");
    }

    private class PurchaseUpdateListener implements BillingHelper.BillingListener {

        @Override
        public void onPurchasesUpdated(List<Purchase> purchases) {
            // The pro, business and enterprise flags are cleared on each update, so a list without
            // a SKU leaves its flag false. The Config keys are only ever written as "1" here.
            proPlanActive = false;
            businessPlanActive = false;
            enterprisePlanActive = false;
            for (Purchase purchase : purchases) {
                // Example: a purchase with SKU "smartflow.business" sets businessPlanActive,
                // stores BUSINESS_PLAN = "1" and reaches the sync below. An unknown SKU hits
                // default, and continue skips the sync.
                switch (purchase.getSku()) {
                    case "smartflow.pro":
                        proPlanActive = true;
                        Config.store("PRO_PLAN", "1");
                        break;

                    case "smartflow.business":
                        businessPlanActive = true;
                        Config.store("BUSINESS_PLAN", "1");
                        break;

                    case "smartflow.enterprise":
                        enterprisePlanActive = true;
                        Config.store("ENTERPRISE_PLAN", "1");
                        break;

                    case "smartflow.test":
                        testPlanActive = true;
                        Config.store("TEST_PLAN", "1");
                        break;

                    default:
                        // unknown products are not synced
                        continue;
                }

                // Reached only through the break of a recognised SKU.
                SyncHelper.syncPurchase(purchase);
            }
        }

        @Override
        public void onBillingSetupFinished() {
            // Forwards the end of billing setup to the activity's onBillingRetry.
            PlansActivity.this.onBillingRetry();
        }
    }


    void onBillingRetry() {
    }

    void loadPlans() {
        // A new adapter is built on every resume, so the list reflects the current Plan rows. Each
        // row tap is routed to finishWithPlan.
        List<Plan> plans = Plan.findAll();
        PlanAdapter adapter = new PlanAdapter(this, plans) {
            @Override
            public void onItemClick(Plan plan, int index) {
                finishWithPlan(plan);
            }
        };
        plansList.setAdapter(adapter);
    }

    public BillingHelper getBillingHelper() {
        return billingHelper;
    }

    public PurchaseUpdateListener getPurchaseListener() {
        return purchaseListener;
    }
}
