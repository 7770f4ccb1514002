/*
 * Maps each ViewPager2 page to the fragment at the same index in the list the caller provides.
 */
package com.zaldevik.wit.iov.order.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * The lease order detail tabs, one fragment per page.
 */
public class LeaseOrderViewPagerAdapter extends FragmentStateAdapter {

    /**
     * The caller's list is kept as is, not copied, so the pages and the count follow that list.
     */
    private final List<Fragment> fragments;

    public LeaseOrderViewPagerAdapter(@NonNull FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The position runs from 0 to size minus 1; an index outside that range throws.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
