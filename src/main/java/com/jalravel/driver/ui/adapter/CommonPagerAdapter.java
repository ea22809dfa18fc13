/*
 * Feeds a ViewPager2 from a caller-supplied list of fragments: the page count is the list size,
 * and each page position maps directly to the fragment at that same index of the list.
 */
package com.jalravel.driver.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class CommonPagerAdapter extends FragmentStateAdapter {

    /**
     * Stored as passed in, not copied; createFragment and getItemCount read it on every call.
     */
    private List<Fragment> fragments;

    public CommonPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
