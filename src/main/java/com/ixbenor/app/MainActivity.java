package com.ixbenor.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import com.ixbenor.fragments.ChatsFragment;
import com.ixbenor.fragments.FlowFragment;
import com.ixbenor.fragments.ResponsesFragment;
import com.ixbenor.remote.SyncHelper;
import com.ixbenor.tables.Config;
import com.ixbenor.tables.EntityBoxes;
import com.ixbenor.tables.Response;

import me.smartflow.R;

import org.apache.commons.lang3.StringUtils;

public class MainActivity extends AppBaseActivity {
    /**
     * Static, so the selected tab outlives this activity instance and syncNavigation can restore
     * it.
     */
    public static Fragment currentFragment;
    Switch flowSwitch;
    MenuItem enableItem;

    Activity activity;

    public static Menu menu;

    ChatsFragment chatsFragment = new ChatsFragment();
    ResponsesFragment responsesFragment = new ResponsesFragment();
    FlowFragment flowFragment = new FlowFragment();

    /**
     * A null fragment or ChatsFragment selects chats. Any other type leaves nav null, so nothing
     * is selected.
     */
    private void syncNavigation() {
        BottomNavigationView nav = null;
        int currentId = 0;
        if (currentFragment == null || currentFragment instanceof ChatsFragment) {
            currentId = R.id.navigation_chats;
            nav = navigation;
        } else if (currentFragment instanceof ResponsesFragment) {
            currentId = R.id.navigation_responses;
            nav = navigation;
        } else if (currentFragment instanceof FlowFragment) {
            currentId = R.id.navigation_flow;
            nav = navigation;
        }
        if (nav != null) {
            // Selecting the item also calls the listener, which shows the matching fragment.
            nav.setSelectedItemId(currentId);
        }
    }

    /**
     * Unknown ids fall back to chatsFragment, so currentFragment is never null after this. Always
     * returns true.
     */
    public boolean showFragment(int navItemId) {
        currentFragment = chatsFragment;
        switch (navItemId) {
            case R.id.navigation_chats:
                currentFragment = chatsFragment;
                break;
            case R.id.navigation_responses:
                currentFragment = responsesFragment;
                break;
            case R.id.navigation_flow:
                currentFragment = flowFragment;
                break;
        }
        if (currentFragment != null) {
            FragmentTransaction frameTransaction = this.getSupportFragmentManager().beginTransaction();
            frameTransaction.replace(R.id.content_frame, currentFragment);
            frameTransaction.commit();
        }
        return true;
    }

    BottomNavigationView navigation = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        navigation = (BottomNavigationView) findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(navListener);

        activity = this;
    }

    private BottomNavigationView.OnNavigationItemSelectedListener navListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            return showFragment(item.getItemId());
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MainActivity.menu = menu;

        // FLOW_ENABLED is stored as "1" or "0"; only "1" counts as on below.
        String flowEnabled = Config.getValue("FLOW_ENABLED");
        enableItem = menu.findItem(R.id.action_enable);
        flowSwitch = (Switch) enableItem.getActionView();
        flowSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onClick runs after the switch toggles, so isChecked reports the new state.
                if (flowSwitch.isChecked()) {
                    Config.store("FLOW_ENABLED", "1");
                    // The flag is saved as "1" even when notification access is still missing; the
                    // dialog only asks for access.
                    boolean accessibilityEnabled = isNotificationAccessEnabled(MainActivity.this);
                    if (!accessibilityEnabled) {
                        showNotificationAccessDialog(MainActivity.this);
                    }
                } else {
                    Config.store("FLOW_ENABLED", "0");
                }
            }
        });
        // The switch starts checked only if access is granted and the flag is "1".
        if (isNotificationAccessEnabled(this)
        && flowEnabled.equals("1")) {
            flowSwitch.setChecked(true);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Contact-us opens support; every item still goes on to super.
        if (id == R.id.action_contact_us) {
            contactSupport(this);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 8105 must match the request code used when contacts permission was asked for.
            case 8105:
                boolean allPermissionEnabled = true;
                // An empty grantResults leaves allPermissionEnabled true, so no toast is shown.
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        allPermissionEnabled = false;
                        break;
                    }
                }
                if (!allPermissionEnabled) {
                    // permission denied
                    Toast.makeText(this, "SmartFlow requires Contacts Permission", Toast.LENGTH_SHORT).show();
                    // Leave this screen
                    onBackPressed();
                }
        }
    }

    /**
     * Steps run in order: first-run check, contacts permission, default flag and seeding, then
     * switch state, navigation and sync. The early returns mean the later steps run only once
     * responses exist and permission is held.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // With no stored responses, QuestionActivity opens and nothing else runs on this resume.
        boolean firstRun = Response.findAll().size() == 0;

        if (firstRun) {
            Intent i = new Intent(this, QuestionActivity.class);
            startActivity(i);
            return;
        }

        boolean hasContactsPermission = hasContactsPermission(this);
        if (!hasContactsPermission) {
            requestContactsPermissionIfNeeded(this);
            return;
        }

        String flowEnabled = Config.getValue("FLOW_ENABLED");
        // When the flag is empty, it defaults to "1". It is read back so the check below sees
        // the stored value.
        if (StringUtils.isEmpty(flowEnabled)) {
            // Set the default Value
            Config.store("FLOW_ENABLED", "1");
            flowEnabled = Config.getValue("FLOW_ENABLED");
        }

        EntityBoxes.seedDefaults();

        // flowSwitch is null until the options menu has been created, which can happen after the
        // first onResume.
        if (flowSwitch != null) {
            if (isNotificationAccessEnabled(this)
            && flowEnabled.equals("1")) {
                flowSwitch.setChecked(true);
            } else {
                flowSwitch.setChecked(false);
            }
        }

        // Restores the bottom navigation selection for the static currentFragment.
        syncNavigation();

        SyncHelper.startSync(this);
    }
}
