package com.ixbenor.app;

import android.os.Bundle;
import android.view.View;

import me.smartflow.R;

public class ForgotPasswordActivity extends AppBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
    }

    /**
     * The log-in and next actions both route to LoginActivity with true.
     */
    public void logIn(View view) {
        launchActivityFinishingTask(this, LoginActivity.class, true);
    }

    public void next(View view) {
        launchActivityFinishingTask(this, LoginActivity.class, true);
    }
}
