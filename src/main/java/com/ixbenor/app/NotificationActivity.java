/*
 * Displays the notification layout and has no behaviour of its own.
 */
package com.ixbenor.app;

import android.os.Bundle;

import me.smartflow.R;

public class NotificationActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
    }
}
