/*
 * Entry screen whose two buttons go to LoginActivity or MainActivity through
 * launchActivityFinishingTask with true.
 */
package com.ixbenor.app;

import android.os.Bundle;
import android.view.View;

import me.smartflow.R;

public class RegisterActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    public void logIn(View view) {
        launchActivityFinishingTask(this, LoginActivity.class, true);
    }

    /**
     * Sign up goes straight to MainActivity, with no form on this screen.
     */
    public void signUp(View view) {
        launchActivityFinishingTask(this, MainActivity.class, true);
    }
}
