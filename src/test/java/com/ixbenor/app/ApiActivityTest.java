package com.ixbenor.app;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.ixbenor.TestStore;
import com.ixbenor.contacts.ConfigKeys;
import com.ixbenor.tables.Config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import me.smartflow.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** API settings. */
@RunWith(RobolectricTestRunner.class)
public class ApiActivityTest {
    @Before
    public void setUp() {
        TestStore.reset();
    }

    @Test
    public void withoutEnterprisePlanSaveOffersUpgrade() {
        ApiActivity activity = Robolectric.buildActivity(ApiActivity.class).setup().get();
        activity.save(null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlansActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savesAllThreeAfterFieldChecksAndLoadsThemAgain() {
        Config.store("ENTERPRISE_PLAN", "1");
        ApiActivity activity = Robolectric.buildActivity(ApiActivity.class).setup().get();
        EditText webHook = (EditText) activity.findViewById(R.id.webHookUrlField);
        EditText statusUrl = (EditText) activity.findViewById(R.id.statusUrlField);
        EditText secretKey = (EditText) activity.findViewById(R.id.secretKeyField);

        statusUrl.setText("http://localhost/status");
        activity.save(null);
        assertEquals("Please enter your WebHook URL", webHook.getError());
        assertNull(statusUrl.getError());

        webHook.setText("http://localhost/hook");
        activity.save(null);
        assertEquals("Please enter your Secret Key", secretKey.getError());
        assertEquals("", Config.getValue(ConfigKeys.PrefKey.WEBHOOK_URL));

        secretKey.setText("s3cret");
        activity.save(null);
        assertEquals("API Saved Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("http://localhost/hook", Config.getValue(ConfigKeys.PrefKey.WEBHOOK_URL));

        ActivityController<ApiActivity> reopened = Robolectric.buildActivity(ApiActivity.class).setup();
        assertEquals("s3cret", ((EditText) reopened.get().findViewById(R.id.secretKeyField)).getText().toString());
        assertEquals("http://localhost/status", ((EditText) reopened.get().findViewById(R.id.statusUrlField)).getText().toString());
    }
}
