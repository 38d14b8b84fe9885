package com.ixbenor.app;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixbenor.fragments.PagerFragment;

import me.smartflow.R;

public class LandingActivity extends AppBaseActivity {
    ViewPager pager;
    TabLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        pager = (ViewPager) findViewById(R.id.pager);
        tabs = (TabLayout) findViewById(R.id.tabDots);
        tabs.setupWithViewPager(pager);

        // The pager must have its adapter before the dots can show pages; the dots are already
        // linked to the pager above.
        LandingPagerAdapter pagerAdapter = new LandingPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
    }

    public void logIn(View view) {
        launchActivityFinishingTask(this, LoginActivity.class, true);
    }

    public void signUp(View view) {
        launchActivityFinishingTask(this, RegisterActivity.class, true);
    }

    /**
     * pageCount must match the cases in getItem(); any position outside 0 to 2 returns null.
     */
    public static class LandingPagerAdapter extends FragmentPagerAdapter {
        private static int pageCount = 3;

        LandingPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            int img;
            switch (position) {
                case 0:
                    img = R.drawable.ic_chat_24dp;
                    break;
                case 1:
                    img = R.drawable.ic_replies_24dp;
                    break;
                case 2:
                    img = R.drawable.ic_flows_24dp;
                    break;
                default:
                    return null;
            }
            // Pages differ only in their image; every page uses the same title and subtitle
            // strings.
            return PagerFragment.newInstance(img, R.string.title_type_less_chat_more, R.string.amplify_your_potential);
        }

        @Override
        public int getCount() {
            return pageCount;
        }
    }
}
