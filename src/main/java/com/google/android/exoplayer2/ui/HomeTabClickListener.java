package com.google.android.exoplayer2.ui;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

import home.HomeFragment;

/** Merged click listener of the app; mode picks the job. */
public final class HomeTabClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public HomeTabClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    /** Mode 0: a home tab's view was tapped, so the pager turns to that tab's page. */
    @Override
    public void onClick(View view) {
        HomeFragment fragment = (HomeFragment) target;
        for (int i = 0; i < fragment.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = fragment.tabLayout.getTabAt(i);
            if (tab != null && tab.view == view) {
                fragment.viewPager.setCurrentItem(i);
                return;
            }
        }
    }
}
