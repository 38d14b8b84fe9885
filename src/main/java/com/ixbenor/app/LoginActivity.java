package com.ixbenor.app;

import android.os.Bundle;
import android.view.View;

import me.smartflow.R;

public class LoginActivity extends AppBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    /**
     * Forgot-password and sign-up pass false, while logIn passes true.
     */
    public void forgotPassword(View view) {
        launchActivityFinishingTask(this, ForgotPasswordActivity.class, false);
    }

    /**
     * No credentials are checked; this only opens MainActivity.
     */
    public void logIn(View view) {
        launchActivityFinishingTask(this, MainActivity.class, true);

    }

    public void signUp(View view) {
        launchActivityFinishingTask(this, RegisterActivity.class, false);
    }
}
