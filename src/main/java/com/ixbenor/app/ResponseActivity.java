/*
 * Edits a full auto response: a name stored as the topic, the query to answer, the message to send
 * and a match type picked by radio button. The screen opens blank, or filled from a Response
 * passed as the "ITEM_RESPONSE" extra. Contacts permission is requested on every resume while it
 * is missing. A denial reported with request code 8105 shows a toast and leaves. save validates
 * the fields, rejects duplicate topics for new responses and maps the radio choice to match types
 * 1 to 4. It then checks that type and the stored count against the plan keys written to Config by
 * PlansActivity, and finally saves and goes back.
 */
package com.ixbenor.app;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ixbenor.tables.Config;
import com.ixbenor.tables.EntityBoxes;
import com.ixbenor.tables.Response;
import com.ixbenor.tables.ResponseInfo;

import java.util.List;

import me.smartflow.R;

import org.apache.commons.lang3.StringUtils;

public class ResponseActivity extends AppBaseActivity {

    RadioGroup matchGroup;

    EditText queryField;

    EditText messageField;

    EditText nameField;

    /**
     * Null means a new response. Otherwise save updates this object.
     */
    Response response = null;

    void showUpgradeDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Premium Features")
                .setMessage("Please upgrade to SmartFlow Pro to add Unlimited Auto Responses and take advantage of Pattern Matching and Advanced API Features")
                .setPositiveButton(R.string.proceed, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        openPlans();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }

    public void openPlans() {
        startActivity(new Intent(this, PlansActivity.class));
    }

    public void deleteResponse() {
        if (response != null) {
            EntityBoxes.responseBox.remove(response);
        }
        Toast.makeText(ResponseActivity.this, "Auto Response Successfully deleted!", Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_response);
        nameField = (EditText) findViewById(R.id.nameField);
        queryField = (EditText) findViewById(R.id.queryField);
        messageField = (EditText) findViewById(R.id.messageField);
        matchGroup = (RadioGroup) findViewById(R.id.matchRadioGroup);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            response = bundle.getParcelable("ITEM_RESPONSE");
            if (response != null) {
                nameField.setText(response.topic);
                queryField.setText(response.query);
                messageField.setText(response.message);

                // Types 1 to 4 map to the four radio buttons. Any other value leaves the group as
                // the layout set it.
                switch (response.matchType) {
                    case 1:
                        matchGroup.check(R.id.exactMatchRadioBtn);
                        break;

                    case 2:
                        matchGroup.check(R.id.similarMatchRadioBtn);
                        break;
                    case 3:
                        matchGroup.check(R.id.patternMatchingRadioBtn);
                        break;

                    case 4:
                        matchGroup.check(R.id.apiMatchingRadioBtn);
                        break;
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.response, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_delete) {
            deleteResponse();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 8105:
                // Example: {GRANTED, DENIED} gives false, so a toast is shown and the screen is
                // left. An empty result array stays true and the screen stays open.
                boolean allGranted = true;
                for (int grantResult : grantResults) {
                    if (grantResult == PackageManager.PERMISSION_DENIED) {
                        allGranted = false;
                        break;
                    }
                }
                if (!allGranted) {
                    Toast.makeText(ResponseActivity.this, "SmartFlow requires Contacts Permission", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing here needs the permission to continue, so there is no early return. The request
        // is repeated on each resume while hasContactsPermission is false.
        if (!hasContactsPermission(this)) {
            requestContactsPermissionIfNeeded(this);
        }
    }

    public void save(View view) {
        String name = nameField.getText().toString();
        String query = queryField.getText().toString();
        String message = messageField.getText().toString();
        // RadioGroup returns -1 when nothing is checked, which the switch below maps to type 2.
        int matchOptionId = matchGroup.getCheckedRadioButtonId();

        if (StringUtils.isEmpty(name)) {
            nameField.setError("Enter Response Name");
            return;
        }

        if (StringUtils.isEmpty(query)) {
            queryField.setError("Enter message to be answered");
            return;
        } else if (matchOptionId != R.id.apiMatchingRadioBtn && StringUtils.isEmpty(message)) {
            messageField.setError("Enter message to be sent");
            return;
        }

        if (response == null) {
            // Only new responses are checked, by the trimmed name against the stored topics.
            List<Response> resultResponse = Response.findAllBy(ResponseInfo.topicProperty, name.trim());
            if (!resultResponse.isEmpty()) {
                nameField.setError("This topic is already defined, enter different topic");
                return;
            }
        }

        int matchType;
        // Example: patternMatchingRadioBtn gives 3. An unchecked group (-1) gives 2.
        switch (matchOptionId) {
            case R.id.exactMatchRadioBtn:
                matchType = 1;
                break;

            case R.id.similarMatchRadioBtn:
                matchType = 2;
                break;

            case R.id.patternMatchingRadioBtn:
                matchType = 3;
                break;

            case R.id.apiMatchingRadioBtn:
                matchType = 4;

                break;
            default:
                matchType = 2;
        }
        String proPlan = Config.getValue("PRO_PLAN");
        String businessPlan = Config.getValue("BUSINESS_PLAN");
        String enterprisePlan = Config.getValue("ENTERPRISE_PLAN");

        // Pattern matching needs the business or enterprise plan. With only PRO_PLAN set to "1",
        // type 3 shows the dialog.
        if (matchType == 3 && enterprisePlan.isEmpty() && businessPlan.isEmpty()) {
            showUpgradeDialog();
            return;
        }

        // API matching needs the enterprise plan alone.
        if (matchType == 4 && enterprisePlan.isEmpty()) {
            showUpgradeDialog();
            return;
        }

        // The plan-type checks run first, so a paid-only type shows the dialog before the count is
        // considered. Example: 11 stored responses with no plan key set is refused, while 10
        // passes. The check applies to edits as well as new responses.
        if (EntityBoxes.responseBox.count() > 10
                && businessPlan.isEmpty() && proPlan.isEmpty() && enterprisePlan.isEmpty()) {
            showUpgradeDialog();
            return;
        }

        // The fields are copied onto the loaded object when editing, so save() updates it instead
        // of adding another.
        if (response == null) {
            response = new Response(query, message, matchType);
            response.topic = name;
        } else {
            response.topic = name;
            response.query = query;
            response.message = message;
            response.matchType = matchType;
        }

        response.save();
        Toast.makeText(ResponseActivity.this, "Auto Response Successfully saved!", Toast.LENGTH_SHORT).show();
        onBackPressed();
    }
}
