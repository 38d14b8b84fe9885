/*
 * Drives the sign-in screen through one full cycle under Robolectric, checking each state through
 * the status text, the detail text, button visibility and FirebaseAuth's current user. setUp
 * resets TestStore and signs out of FirebaseAuth before building the activity, so the screen
 * always opens with no user. The test signs in, signs out, signs in again and then disconnects,
 * and it expects the signed-out state after each of the two exits.
 */
package com.ixbenor.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.ixbenor.TestStore;
import com.ixbenor.app.SplashActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import me.smartflow.R;

@RunWith(RobolectricTestRunner.class)
public class GoogleSignInActivityTest {

    private GoogleSignInActivity activity;

    @Before
    public void setUp() {
        TestStore.reset();
        FirebaseAuth.getInstance().signOut();
        activity = Robolectric.buildActivity(GoogleSignInActivity.class).setup().get();
    }

    private void signIn() {
        activity.findViewById(R.id.signInButton).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK,
                SplashActivityTest.chooserResult(SplashActivityTest.idToken("ann@example.com", "uid-1")));
    }

    private void assertSignedOut() {
        assertEquals("Signed out", ((TextView) activity.findViewById(R.id.status)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.signInButton).getVisibility());
        // After signing out, the sign-out/disconnect view must be hidden as well as the user
        // cleared.
        assertEquals(View.GONE, activity.findViewById(R.id.signOutAndDisconnect).getVisibility());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void signsInThenOutAndDisconnects() {
        assertSignedOut();

        signIn();
        assertEquals("Google user: ann@example.com", ((TextView) activity.findViewById(R.id.status)).getText().toString());
        assertEquals("Firebase user: uid-1", ((TextView) activity.findViewById(R.id.detail)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.signInButton).getVisibility());

        activity.findViewById(R.id.signOutButton).performClick();
        assertSignedOut();

        // Disconnect needs a fresh sign-in, because the sign-out just before left no user to
        // disconnect.
        signIn();
        activity.findViewById(R.id.disconnectButton).performClick();
        assertSignedOut();
    }
}
