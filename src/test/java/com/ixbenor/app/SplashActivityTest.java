/*
 * Tests Google sign-in on the splash screen. signIn() builds the screen, presses get-started,
 * answers the account chooser request with a built result and lets the main looper run. The tests
 * then check the outcome for a valid token, for no account, and for a token that is not a JWT.
 * Setup signs out of FirebaseAuth and turns notification access on, so state from earlier tests
 * does not carry over.
 */
package com.ixbenor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.firebase.auth.FirebaseAuth;
import com.ixbenor.TestStore;
import com.ixbenor.tables.Config;
import com.ixbenor.tables.EntityBoxes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import me.smartflow.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        TestStore.reset();
        FirebaseAuth.getInstance().signOut();
        TopActivityTest.setNotificationAccess(true);
    }

    // What a person picks in Google's account chooser: an account whose id token is a JWT with
    // the given email and sub claims, or, with a token of null, no account.
    public static Intent chooserResult(String idToken) {
        return idToken == null ? new Intent()
                : new Intent().putExtra(GoogleSignIn.EXTRA_ACCOUNT, new GoogleSignInAccount("42", idToken, "ann@example.com"));
    }

    /**
     * Builds an unsigned JWT: a header and a payload of email and sub claims, each Base64url
     * encoded, joined by dots, with an empty signature after the last dot.
     */
    public static String idToken(String email, String uid) {
        return base64("{\"alg\":\"none\"}") + "." + base64("{\"email\":\"" + email + "\",\"sub\":\"" + uid + "\"}") + ".";
    }

    private static String base64(String json) {
        // URL-safe, unpadded and unwrapped is the encoding JWT segments use; a line break or '='
        // padding would make the token malformed.
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private SplashActivity signIn(String idToken) {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        activity.getStarted(null);
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser is started for a result under this request code, and the result is then fed
        // back against that same intent.
        assertEquals(9001, signIn.requestCode);
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, chooserResult(idToken));
        // Handling the result posts work to the main looper, so that work is run before the caller
        // inspects the screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void signsInWithGoogleAndOpensTopScreen() throws InterruptedException {
        SplashActivity activity = signIn(idToken("ann@example.com", "uid-1"));

        // After sign-in the splash shows a three-page pager with matching tab dots and stores the
        // account email.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tabDots)).getTabCount());
        assertEquals("ann@example.com", Config.getValue("USER_EMAIL"));
        assertEquals(TopActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // SyncHelper.onUserSignedIn asks the sync server (not running) in the background and records the call.
        for (int i = 0; i < 50 && EntityBoxes.apiStatusBox.count() == 0; i++) {
            Thread.sleep(100);
        }
        // The loop above polls up to 50 times at 100 ms, about five seconds, until the background
        // call has recorded a status.
        assertEquals(1, EntityBoxes.apiStatusBox.count());
    }

    @Test
    public void googleResultWithoutAccountShowsToast() {
        signIn(null);

        assertEquals("Sign in failed", ShadowToast.getTextOfLatestToast());
        assertEquals("", Config.getValue("USER_EMAIL"));
    }

    @Test
    public void tokenThatIsNoJwtIsRefused() {
        SplashActivity activity = signIn("not-a-jwt");

        // The failure shows in a snackbar, not a toast, and no Firebase user is left signed in.
        TextView snackbar = (TextView) activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals("Authentication Failed.", snackbar.getText().toString());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("", Config.getValue("USER_EMAIL"));
    }
}
