/*
 * Onboarding and sign-in screen. It shows three intro pages in a pager with dot tabs, and Get
 * Started launches Google sign-in with request code 9001. onActivityResult reads the Google
 * account, and its ID token is exchanged for a Firebase credential. On success the user's email is
 * stored in Config under USER_EMAIL and SyncHelper is told, then navigation goes to TopActivity
 * when notification access is enabled, or to the access dialog otherwise. onResume skips the
 * screen once an email is stored and notification access is on.
 */
package com.ixbenor.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixbenor.fragments.PagerFragment;
import com.ixbenor.remote.SyncHelper;
import com.ixbenor.tables.Config;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import me.smartflow.R;

import org.apache.commons.lang3.StringUtils;

public class SplashActivity extends AppBaseActivity {

    /**
     * Both clients are built in onCreate, before any button can start a sign-in.
     */
    private GoogleSignInClient googleSignInClient;
    private FirebaseAuth firebaseAuth;

    ViewPager pager;

    TabLayout tabLayout;


    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        Log.d("SplashActivity", "firebaseAuthWithGoogle:" + acct.getId());
        // The dialog is hidden in onComplete on both the success and the failure path.
        showProgressDialog();
        // Only the ID token is passed, and the access-token argument is null. The token exists
        // because onCreate asked for it with requestIdToken.
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // Sign in success, update UI with the signed-in user's information
                            Log.d("SplashActivity", "signInWithCredential:success");
                            FirebaseUser user = firebaseAuth.getCurrentUser();
                            // A successful task can still leave no current user, and that case
                            // only shows a snackbar.
                            if (user != null) {
                                Config.store("USER_EMAIL", user.getEmail());
                                SyncHelper.onUserSignedIn(user);
                                navigateAfterLogin();
                            } else {
                                Snackbar.make(findViewById(R.id.splash_layout), "Email Not Found", Snackbar.LENGTH_SHORT).show();
                            }
                        } else {
                            // If sign in fails, display a message to the user.
                            Log.w("SplashActivity", "signInWithCredential:failure", task.getException());
                            Snackbar.make(findViewById(R.id.splash_layout), "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                        }
                        hideProgressDialog();
                    }
                });
    }

    private void startGoogleSignIn() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // The request code must match the 9001 check in onActivityResult.
        startActivityForResult(signInIntent, 9001);
    }

    private void navigateAfterLogin() {
        // With notification access missing, the user is shown the access dialog instead and stays
        // on this screen.
        if (isNotificationAccessEnabled(this))
            launchActivityFinishingTask(this, TopActivity.class, true);
        else showNotificationAccessDialog(this);
    }

    public void getStarted(View view) {
        startGoogleSignIn();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // result of the Google sign-in intent
        if (requestCode == 9001) {
            // getResult throws ApiException when sign-in failed or was cancelled, which leads to
            // the toast below.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                if (account != null) firebaseAuthWithGoogle(account);
            } catch (ApiException e) {
                // Google Sign In failed, update UI appropriately
                Log.w("SplashActivity", "Google sign in failed", e);
                Toast.makeText(this, "Sign in failed", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        pager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (TabLayout) findViewById(R.id.tabDots);

        // The dot tabs follow the pager, so each onboarding page gets one tab.
        tabLayout.setupWithViewPager(pager);
        OnboardingPagerAdapter pagerAdapter = new OnboardingPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);

        // requestIdToken with the web client id is what makes getIdToken return a token for the
        // Firebase exchange. Without it the credential would be built from null.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        firebaseAuth = FirebaseAuth.getInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both conditions are needed: a signed-in user without notification access stays here.
        if (!StringUtils.isEmpty(Config.getValue("USER_EMAIL")) && isNotificationAccessEnabled(this)) {
            launchActivityFinishingTask(this, TopActivity.class, true);
        }
    }

    public static class OnboardingPagerAdapter extends FragmentPagerAdapter {
        /**
         * Must match the cases in getItem: positions 0 to 2 each return a page, and a larger count
         * would reach the null return.
         */
        private static int pageCount = 3;

        OnboardingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page passes an icon, a title and a body text resource to
            // PagerFragment.newInstance.
            switch (position) {
                case 0:
                    return PagerFragment.newInstance(R.drawable.ic_chat_24dp, R.string.title_type_less_chat_more,
                            R.string.auto_respond_to_queries);
                case 1:
                    return PagerFragment.newInstance(R.drawable.ic_replies_24dp, R.string.title_send_bulk_messages,
                            R.string.send_bulk_messages);
                case 2:
                    return PagerFragment.newInstance(R.drawable.ic_flows_24dp, R.string.title_backend_integration,
                            R.string.forward_respond_backend);

            }
            return null;
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }
}
