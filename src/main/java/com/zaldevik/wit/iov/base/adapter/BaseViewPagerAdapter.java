/*
 * Pages for a ViewPager2, backed by a fragment list the caller supplies; the list is stored as
 * given, not copied.
 */
package com.zaldevik.wit.iov.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of fragments, one page each, in list order.
 */
public class BaseViewPagerAdapter extends FragmentStateAdapter {

    private final List<? extends Fragment> fragments;

    public BaseViewPagerAdapter(@NonNull FragmentActivity activity, List<? extends Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the held instance rather than building a new one, so position must be below the
        // list size; any other index throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero pages, so the pager requests no fragments.
        return fragments == null ? 0 : fragments.size();
    }
}
