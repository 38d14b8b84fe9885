package com.ixbenor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.ixbenor.contacts.ConfigKeys;
import com.ixbenor.tables.Config;

import me.smartflow.R;

import org.apache.commons.lang3.StringUtils;

/**
 * Edits the webhook URL, status URL and secret key kept in Config. Saving requires a non-empty
 * ENTERPRISE_PLAN value.
 */
public class ApiActivity extends AppBaseActivity {
    EditText webHookInput;
    EditText statusUrlInput;
    EditText secretKeyInput;
    Activity activity;

    Button saveButton;

    /**
     * The inputs are filled only when all three stored values are non-empty. Otherwise
     * they keep their current text.
     */
    void loadSettings() {
        String webHookUrl = Config.getValue(ConfigKeys.PrefKey.WEBHOOK_URL);
        String statusUrl = Config.getValue(ConfigKeys.PrefKey.STATUS_URL);
        String secretKey = Config.getValue(ConfigKeys.PrefKey.SECRET_KEY);

        if (StringUtils.isNoneEmpty(webHookUrl, statusUrl, secretKey)) {
            webHookInput.setText(webHookUrl);
            statusUrlInput.setText(statusUrl);
            secretKeyInput.setText(secretKey);
        }
    }

    /**
     * Proceed opens PlansActivity; cancel only dismisses the dialog.
     */
    void showUpgradeDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("Premium Features")
                .setMessage("Please upgrade to SmartFlow Pro to add Unlimited Auto Responses and take advantage of Pattern Matching and Advanced API Features")
                .setPositiveButton(R.string.proceed, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        openPlans();
                        return;
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        return;
                    }
                })
                .show();
    }

    public void openPlans() {
        Intent i = new Intent(activity, PlansActivity.class);
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api);
        activity = this;
        webHookInput = (EditText) this.findViewById(R.id.webHookUrlField);
        statusUrlInput = (EditText) this.findViewById(R.id.statusUrlField);
        secretKeyInput = (EditText) this.findViewById(R.id.secretKeyField);
        saveButton = (Button) this.findViewById(R.id.saveBtn);
    }

    /**
     * Runs on every resume, so values stored while away show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadSettings();
    }

    /**
     * The plan check comes before validation, so without the plan the upgrade dialog shows even
     * when the fields are empty.
     */
    public void save(View view) {
        String enterprisePlan = Config.getValue("ENTERPRISE_PLAN");
        boolean proAccount = !enterprisePlan.isEmpty();
        if (!proAccount) {
            showUpgradeDialog();
            return;
        }

        String webHookUrl = webHookInput.getText().toString();
        String statusUrl = statusUrlInput.getText().toString();
        String secretKey = secretKeyInput.getText().toString();

        // The checks run in field order and stop at the first failure, so only one error is shown
        // at a time.
        if (StringUtils.isEmpty(webHookUrl)) {
            webHookInput.setError("Please enter your WebHook URL");
            return;
        }

        if (StringUtils.isEmpty(statusUrl)) {
            statusUrlInput.setError("Please enter your Status URL");
            return;
        }

        if (StringUtils.isEmpty(secretKey)) {
            secretKeyInput.setError("Please enter your Secret Key");
            return;
        }

        // Nothing is stored until all three checks pass, so a save never writes only some of the
        // values.
        Config.store(ConfigKeys.PrefKey.WEBHOOK_URL, webHookUrl);
        Config.store(ConfigKeys.PrefKey.STATUS_URL, statusUrl);
        Config.store(ConfigKeys.PrefKey.SECRET_KEY, secretKey);

        Toast.makeText(activity, "API Saved Successfully", Toast.LENGTH_SHORT).show();
    }
}
