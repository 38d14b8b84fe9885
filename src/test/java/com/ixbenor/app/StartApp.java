/*
 * Starts the app in Robolectric from LauncherActivity and follows at most one started activity,
 * building it with the same intent. It then prints the simple class name of the screen it reached,
 * that screen's visible text and any dialog that is showing. collectText walks the view tree depth
 * first, skips hidden views along with their children, and appends the text of each non-empty
 * TextView on its own line.
 */
package com.ixbenor.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command of the README (not part of the test suite): runs the app in Robolectric as the
 * launcher would, App and then LauncherActivity, and prints the screen it reaches and its text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            // The next activity's class is loaded from the intent's component name so it can be
            // built like any other activity; passing the intent along delivers its extras.
            Class<? extends Activity> nextClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(nextClass, next).setup().get();
        }
        StringBuilder text = new StringBuilder();
        collectText(screen.getWindow().getDecorView(), text);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            text.append("\n[dialog] ").append(shadowOf(dialog).getTitle()).append("\n").append(shadowOf(dialog).getMessage());
        }
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + "\n" + text);
    }

    private static void collectText(View view, StringBuilder text) {
        // isShown also accounts for hidden ancestors, and returning here skips the whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append("\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
