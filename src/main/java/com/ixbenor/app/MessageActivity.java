/*
 * Shows the message screen and loads contacts in the background once the contacts permission is
 * held. onResume checks the permission on every resume and either asks for it or starts a
 * ContactsLoadTask. A permission result with request code 8104 starts the same task when no result
 * was denied. The task reads the activity through a weak reference, so a running load does not
 * keep the activity from being collected.
 */
package com.ixbenor.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import com.ixbenor.contacts.ContactLauncher;

import java.lang.ref.WeakReference;

import me.smartflow.R;

public class MessageActivity extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts false, so only the 8104 branch below can start a load.
        Boolean allGranted = false;
        switch (requestCode) {
            case 8104:
                // Assumed true and cleared by the first denial: {GRANTED, DENIED} stops at index 1
                // with false. An empty result array leaves it true.
                allGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        allGranted = false;
                        break;
                    }
                }

                if (allGranted)
                    new ContactsLoadTask(this).execute();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning here keeps the load from running without permission. The load is then left to
        // onRequestPermissionsResult.
        if (!hasContactsPermission(this)) {
            requestContactsPermissionIfNeeded(this);
            return;
        }
        // A new task starts on each resume, so contacts are reloaded every time the screen
        // returns.
        new ContactsLoadTask(this).execute();
    }

    public void selectContacts(View view) {
        launchActivityFinishingTask(this, ContactActivity.class, false);
    }

    public void sendMessage(View view) {

    }


    /**
     * Being static, the task holds no implicit reference to the outer activity. Only the weak
     * reference links them.
     */
    public static class ContactsLoadTask extends AsyncTask<Void, Void, Void> {
        WeakReference<Activity> activityRef;

        ContactsLoadTask(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // get() returns null once the activity has been collected, and that value is passed on
            // as is.
            ContactLauncher.loadContacts(activityRef.get());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }
}
