/*
 * Shared base for the app's screens. Static helpers open activities, check and request contacts
 * permission and notification-listener access, and request an access token for a signed-in user
 * who has none stored. Instance methods show the notification-access, welcome and delete-all
 * dialogs and manage one lazily built progress dialog. A contacts request made through
 * requestContactsPermissionIfNeeded is answered later in onRequestPermissionsResult, which
 * TopActivity extends after calling super. The welcome dialog writes the USER_INFORMED key that
 * TopActivity reads, and onStop dismisses the progress dialog if it is showing.
 */
package com.ixbenor.app;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixbenor.contacts.ContactLauncher;
import com.ixbenor.remote.SyncHelper;
import com.ixbenor.tables.Config;
import com.ixbenor.tables.EntityBoxes;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.Set;

import me.smartflow.R;

public abstract class AppBaseActivity extends AppCompatActivity {

    /**
     * Null until the first showProgressDialog call, then kept and reused by later calls.
     */
    public ProgressDialog progressDialog;

    /**
     * Copies every extra in arg onto the intent; callers in TopActivity pass a fresh Bundle,
     * either empty or holding ITEM_RESPONSE.
     */
    public static void launchActivity(Activity a, Class<?> destinationClass, Bundle arg){
        Intent i = new Intent(a,destinationClass);
        i.putExtras(arg);
        a.startActivity(i);
    }

    /**
     * finishAffinity closes this activity and those below it with the same affinity before the new
     * one starts, so back does not return to them; finishTask is unboxed, so it must not be null.
     */
    public static void launchActivityFinishingTask(Activity a, Class<?> destinationClass, Boolean finishTask){
        Intent i = new Intent(a,destinationClass);
        if(finishTask){
            a.finishAffinity();
        }
        a.startActivity(i);
    }

    public static boolean hasContactsPermission(Context c) {
        return (android.support.v4.content.ContextCompat.checkSelfPermission(c, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED);
    }

    public static Boolean isNotificationAccessEnabled(Context context)
    {
        // The app counts as having access only when its own package name is in the set of enabled
        // notification listeners.
        Set<String> notificationListeners = NotificationManagerCompat.getEnabledListenerPackages(context);
        if (notificationListeners.contains(context.getPackageName())){
            return true;
        }
        return false;
    }

    /**
     * Returns true at once when the permission is held; otherwise it starts the asynchronous
     * system request and returns false, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    public static boolean requestContactsPermissionIfNeeded(Activity activity){
        if (!hasContactsPermission(activity)) {
            // 8105 is the contacts permission request code
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CONTACTS}, 8105);
            return false;
        }else {
            return true;
        }
    }

    public static void openNotificationSettings(Activity activity){

        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);

    }

    // Requests an access token for the signed-in user when none is stored yet
    public static void ensureAccessToken(){
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        if(firebaseAuth != null){
            FirebaseUser user = firebaseAuth.getCurrentUser();
            // isEmpty treats both a null and an empty stored value as no token, so either one
            // triggers the request.
            if(user != null && org.apache.commons.lang3.StringUtils.isEmpty(Config.getValue("ACCESS_TOKEN"))){
                SyncHelper.requestAccessToken(user);
            }
        }
    }

    public void contactSupport(Activity activity){
        // Hands a fixed target to ContactLauncher.launch, which decides what opens.
        ContactLauncher.launch(activity, "+15550100000");
    }

    public void showNotificationAccessDialog(final Activity activity){
        new AlertDialog.Builder(activity)
                .setTitle("SmartFlow Requires Notification Access")
                .setMessage("Please turn on Notification Access for SmartFlow to enable auto-responses")
                .setPositiveButton(R.string.proceed, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Proceeding only opens the settings screen; whether access was then
                        // granted is checked again later, when the switch is toggled or the menu
                        // is built.
                        openNotificationSettings(activity);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // do nothing
                    }
                })
                .show();
    }

    public void showWelcomeDialog(final Activity activity){
        new AlertDialog.Builder(activity)
                .setTitle("Welcome to SmartFlow")
                .setMessage("We have pre-filled your account with common messages and smart replies.\n\n" +
                        "You can go ahead and customize these and or add more auto responses.\n\n" +
                        "Once configured, these smart replies will be sent back to users automatically whenever you are not online\n\n" +
                        "If you wish to start on a clean slate, " +
                        "you can delete all the responses under the menu icon"
                )
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Only this button stores USER_INFORMED, and the dialog cannot be
                        // cancelled, so the key stays empty until OK is pressed.
                        Config.store("USER_INFORMED","yes");
                    }
                })
                .setCancelable(false)
                .show();
    }

    public void showDeleteAllDialog(final Activity activity){

        new AlertDialog.Builder(activity)
                .setTitle("Delete Auto Responses")
                .setMessage("This will delete all your auto-responses.\n\n" +
                        "This cannot be undone\n\n"
                )
                .setPositiveButton(R.string.delete_all, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Removes every stored response in one call; the negative button only
                        // dismisses.
                        EntityBoxes.responseBox.removeAll();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .show();
    }

    public void hideKeyboard(View v){
        InputMethodManager inputMethodManager =
                (InputMethodManager) AppBaseActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);

        if(inputMethodManager != null){
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        Boolean grantSuccess = false;

        // For code 8102, grantSuccess ends true only when no entry is denied, and an empty array
        // also leaves it true; other codes, including 8105, reach default here and are handled by
        // subclasses after super.
        switch (requestCode) {
            case 8102:
                grantSuccess = true;
                for (int grantResult : grantResults) {
                    if(grantResult == PackageManager.PERMISSION_DENIED){
                        grantSuccess = false;
                        break;
                    }
                }

                 break;

            case 8104:
                for (int grantResult : grantResults) {
                    if(grantResult == PackageManager.PERMISSION_DENIED){
                        break;
                    }
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Dismisses a showing progress dialog whenever the activity stops, so it does not stay
        // over a screen that is no longer visible.
        hideProgressDialog();
    }

    public void showProgressDialog() {
        // Built only once; setIndeterminate(true) shows a spinner with no progress value.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setIndeterminate(true);
        }
        progressDialog.show();
    }

    public void hideProgressDialog() {
        // Does nothing when no dialog was ever created or it is already hidden, so onStop can call
        // it unconditionally.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

}
