/*
 * Base for the sign-in screens, with one lazily built and reused progress dialog, a keyboard
 * hider, and an onStop that dismisses the dialog if it is showing.
 */
package com.ixbenor.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import me.smartflow.R;

public class BaseActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;

    public void hideKeyboard(View v){
        InputMethodManager inputMethodManager =
                (InputMethodManager) BaseActivity.this.getSystemService(Activity.INPUT_METHOD_SERVICE);

        if(inputMethodManager != null){
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(),0);
        }
    }


    public void showProgressDialog() {
        // Created on the first call and reused afterwards; hideProgressDialog does nothing when it
        // was never created or is already hidden.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setIndeterminate(true);
        }

        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        hideProgressDialog();
    }

}
