package com.ixbenor.app;

import android.os.Bundle;

import com.ixbenor.tables.Config;

import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class LauncherActivity extends AppBaseActivity {
    /**
     * Without a stored USER_EMAIL the user goes to SplashActivity. Otherwise notification access
     * is needed before TopActivity.
     */
    private void routeToStart() {
        ensureAccessToken();

        Class<?> nextClass;

        String userEmail = Config.getValue("USER_EMAIL");
        if (StringUtils.isEmpty(userEmail)) {
            nextClass = SplashActivity.class;
        } else {
            boolean accessibilityEnabled = isNotificationAccessEnabled(this);
            // Without access only the dialog is shown. Routing runs in onResume, so it is retried
            // when the user comes back.
            if (!accessibilityEnabled) {
                showNotificationAccessDialog(this);
                return;
            }
            nextClass = TopActivity.class;
        }
        launchActivityFinishingTask(this, nextClass, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When these two names are equal, ENTERPRISE_PLAN becomes "1" before a fixed cutoff
        // and empty after it. Calendar months are zero-based.
        if (StringUtils.equals("me.smartflow", "me.smartflow.demo")) {
            Calendar cal = Calendar.getInstance();
            cal.set(2019, 3, 30);
            Date today = new Date();
            String enterprisePlan = today.getTime() < cal.getTimeInMillis() ? "1" : "";
            Config.store("ENTERPRISE_PLAN", enterprisePlan);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        routeToStart();
    }
}
