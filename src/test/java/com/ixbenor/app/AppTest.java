package com.ixbenor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;

import com.ixbenor.TestStore;
import com.ixbenor.tables.Config;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import me.smartflow.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, the account screens and every screen opening. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestStore.reset();
        // NotificationManagerCompat keeps the last parsed listeners across tests until the setting changes.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
    }

    @Test
    public void processStartOpensStoreAndRegistersChannel() throws Exception {
        assertNotNull(App.getBoxStore());
        assertTrue(new File(app.getFilesDir(), "objectbox").isDirectory());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("CHANNEL_FIREBASE"));

        // A files folder that lies under a plain file cannot hold a store.
        final File blocked = new File(File.createTempFile("files", null), "files");
        Context unusable = new ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public File getFilesDir() {
                return blocked;
            }
        };
        assertNull(App.initBoxStore(unusable));
        assertEquals("Failed to instantiate DB", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launcherRoutesBySignInAndNotificationAccess() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        Config.store("USER_EMAIL", "ada@example.com");
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());

        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/.Listener");
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(TopActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void landingShowsThreePagesAndRoutes() {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        assertEquals(3, ((ViewPager) landing.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(3, ((TabLayout) landing.findViewById(R.id.tabDots)).getTabCount());
        assertRoutes(landing, "logIn", LoginActivity.class, true);
        assertRoutes(landing, "signUp", RegisterActivity.class, true);
    }

    @Test
    public void accountButtonsRouteAsTheirMethodsSay() {
        assertRoutes(Robolectric.buildActivity(LoginActivity.class).setup().get(), "forgotPassword", ForgotPasswordActivity.class, false);
        assertRoutes(Robolectric.buildActivity(LoginActivity.class).setup().get(), "logIn", MainActivity.class, true);
        assertRoutes(Robolectric.buildActivity(LoginActivity.class).setup().get(), "signUp", RegisterActivity.class, false);
        assertRoutes(Robolectric.buildActivity(RegisterActivity.class).setup().get(), "logIn", LoginActivity.class, true);
        assertRoutes(Robolectric.buildActivity(RegisterActivity.class).setup().get(), "signUp", MainActivity.class, true);
        assertRoutes(Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get(), "logIn", LoginActivity.class, true);
        assertRoutes(Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get(), "next", LoginActivity.class, true);
    }

    @Test
    public void everyActivityOpensWithItsLayout() throws Exception {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", app.getPackageName() + "/.Listener");
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            assertTrue(info.name, content.getChildCount() > 0 || activity.isFinishing());
        }
    }

    private static void assertRoutes(Activity activity, String handler, Class<?> target, boolean finishes) {
        try {
            activity.getClass().getMethod(handler, View.class).invoke(activity, (View) null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(handler, target.getName(), started.getComponent().getClassName());
        assertEquals(handler, finishes, activity.isFinishing());
    }
}
