package com.ixbenor.app;

import android.os.Bundle;

import me.smartflow.R;

/**
 * Shows activity_chat and adds no behaviour of its own.
 */
public class ChatActivity extends AppBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
    }
}
