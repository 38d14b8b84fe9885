/*
 * Main screen that lists stored auto-responses, edits the similarity threshold and turns the flow
 * on or off. onCreate binds the views and wires the threshold field, and onCreateOptionsMenu
 * builds the menu and its enable switch. On each resume, onResume handles the first-run welcome
 * and seeding and asks for contacts permission. Only once that permission is held does it default
 * FLOW_ENABLED, set the switch, reload the list and start sync. Settings are strings in Config:
 * SIMILARITY_THRESHOLD, FLOW_ENABLED ("1" or "0") and USER_INFORMED. Tapping a row opens
 * QuestionActivity with that response, and the menu opens API setup, the delete-all dialog or
 * support contact.
 */
package com.ixbenor.app;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.ixbenor.adapters.ResponseAdapter;
import com.ixbenor.remote.SyncHelper;
import com.ixbenor.tables.Config;
import com.ixbenor.tables.EntityBoxes;
import com.ixbenor.tables.Response;

import java.util.List;

import me.smartflow.R;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;

public class TopActivity extends AppBaseActivity {

    ListView entriesListView;
    TextInputEditText similarityField;
    Button addAutoResponseButton;

    /**
     * Same object as this, kept so the anonymous listeners and the adapter can refer to the
     * activity directly.
     */
    Activity activity;
    /**
     * Both stay null until onCreateOptionsMenu runs, which is why onResume checks enableSwitch for
     * null.
     */
    MenuItem enableMenuItem;
    Switch enableSwitch;

    /**
     * Opens QuestionActivity with an empty bundle, so there is no ITEM_RESPONSE extra, unlike
     * openQuestionForResponse, which passes the row's Response as a Parcelable.
     */
    public void addResponse(View v){
        Bundle arg = new Bundle();
        launchActivity(this, QuestionActivity.class, arg);
    }

    private void openQuestionForResponse(Response response){
        Bundle arg = new Bundle();
        arg.putParcelable("ITEM_RESPONSE", response);
        launchActivity(this,QuestionActivity.class,arg);
    }

    public void loadResponseList(){
        // Each call builds a new adapter over a fresh findAll result and replaces the old one, so
        // the list matches storage at that moment, for example after each resume.
        List<Response> responses = Response.findAll();

        ResponseAdapter responseAdapter = new ResponseAdapter(activity, responses) {
            @Override
            public void onItemClick(Response response, int position) {
               openQuestionForResponse(response);
            }
        };

        entriesListView.setAdapter(responseAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstance){
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_top);

        activity = this;

        entriesListView = (ListView) findViewById(R.id.listViewEntries);

        similarityField = (TextInputEditText) findViewById(R.id.similarityField);
        addAutoResponseButton = (Button) findViewById(R.id.addAutoResponseBtn);

        // The field is prefilled only when a threshold was stored; otherwise it keeps the layout's
        // content.
        String threshold = Config.getValue("SIMILARITY_THRESHOLD");

        if(StringUtils.isNotEmpty(threshold)){
            similarityField.setText(threshold);
        }

        similarityField.clearFocus();

        similarityField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // Only the IME done action saves; other actions and empty text leave Config
                // unchanged.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    if(similarityField.getText() != null){
                        String threshold = similarityField.getText().toString();
                        if(StringUtils.isNotEmpty(threshold)){
                            // Values above 100 are rejected, and so is text that is no int, which
                            // toInt reads as Integer.MAX_VALUE. For example, "150" shows the error
                            // and empties the field, while "80" is stored as the string "80".
                            if(NumberUtils.toInt(threshold, Integer.MAX_VALUE) > 100){
                                similarityField.setError("Please Enter value between 0 and 100");
                                similarityField.setText("");
                            }else{
                                Config.store("SIMILARITY_THRESHOLD",threshold);
                                Toast.makeText(
                                        activity,
                                        "Threshold Saved Successfully",
                                        Toast.LENGTH_SHORT
                                ).show();
                                similarityField.clearFocus();
                            }
                        }
                    }
                }

                // Returning false leaves the action unconsumed, so the editor's default handling
                // of done still runs.
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Also stores the inflated menu in the static MainActivity.menu field.
        MainActivity.menu = menu;

        String flowEnabled = Config.getValue("FLOW_ENABLED");

        enableMenuItem = menu.findItem(R.id.action_enable);
        // The switch is the enable item's action view, so its taps arrive through this listener
        // and not through onOptionsItemSelected.
        enableSwitch = (Switch) enableMenuItem.getActionView();

        enableSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning it on stores "1" even when notification access is off, and the dialog
                // then asks for access; turning it off stores "0".
                if(enableSwitch.isChecked()){
                    Config.store("FLOW_ENABLED","1");
                    if(!isNotificationAccessEnabled(TopActivity.this)){
                        showNotificationAccessDialog(TopActivity.this);
                    }
                }else {
                    Config.store("FLOW_ENABLED","0");
                }
            }
        });

        // The switch is checked only when notification access is on and FLOW_ENABLED is "1";
        // otherwise it is left as inflated until onResume sets it.
        if(isNotificationAccessEnabled(this) && flowEnabled.equals("1")){
            enableSwitch.setChecked(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        Bundle arg = new Bundle();

        switch (id){
            case R.id.action_setup_api:
                launchActivity(TopActivity.this, ApiActivity.class, arg);
                break;
            case R.id.action_delete_all:
                showDeleteAllDialog(this);
                break;
            case R.id.action_contact_us:
                contactSupport(this);
                break;
            default:
                break;
        }
        // Every item, handled or not, is also passed to the base implementation, whose result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {

        // super runs AppBaseActivity's own switch first, which takes no action for 8105.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // contacts permission request
            case 8105:
                Boolean isGranted = true;
                for (int grantResult : grantResults) {
                    // An empty grantResults array leaves isGranted true.
                    if(grantResult == PackageManager.PERMISSION_DENIED){
                        isGranted = false;
                        break;
                    }
                }

                // A denial shows a toast and calls onBackPressed to leave this screen.
                if(!isGranted){
                    Toast.makeText(TopActivity.this, "SmartFlow requires Contacts Permission", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }
            break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Until the welcome dialog's OK stores USER_INFORMED, every resume shows the dialog and
        // calls seedDefaults.
        if(StringUtils.isEmpty(Config.getValue("USER_INFORMED"))){
            showWelcomeDialog(this);
            EntityBoxes.seedDefaults();
        }

        // Without contacts permission, only the request is made; loading the list, setting the
        // switch and syncing wait for a resume that finds the permission held.
        if(!hasContactsPermission(this)){
            requestContactsPermissionIfNeeded(this);
        }else {

            String flowEnabled = Config.getValue("FLOW_ENABLED");
            // A missing flag defaults to "1" and is read back, so flowEnabled is taken from Config
            // in both cases.
            if(StringUtils.isEmpty(flowEnabled)){
                Config.store("FLOW_ENABLED","1");
                flowEnabled = Config.getValue("FLOW_ENABLED");
            }

            if(enableSwitch != null){
                if(isNotificationAccessEnabled(this) && flowEnabled.equals("1")){
                    enableSwitch.setChecked(true);
                }else{
                    enableSwitch.setChecked(false);
                }
            }

            loadResponseList();
            // Sync starts only on the permission branch, after the list has been loaded.
            SyncHelper.startSync(this);
        }

    }

}
