/*
 * Adds two-way syncing between the tabs and a ViewPager on top of CommonTabLayout. An internal
 * listener set in the constructor moves the pager on a tab click and forwards the callbacks to the
 * caller's listener. Pager page changes go back to the tabs through super.setCurrentTab, so they
 * do not set the pager again.
 */
package com.tencent.cloud.uikit.widget.tabsegment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;

import java.util.Arrays;
import java.util.List;

/** {@link CommonTabLayout} that can also follow and drive a ViewPager. */
public class SlidingTabLayout extends CommonTabLayout {

    /**
     * Stays null until setViewPager is called; until then the class behaves like a plain tab row.
     */
    private ViewPager viewPager;
    private OnTabSelectListener outerListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Installed through super because the override below only stores the caller's listener as
        // outerListener.
        super.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
                if (outerListener != null) {
                    outerListener.onTabSelect(position);
                }
            }

            @Override
            public void onTabReselect(int position) {
                if (outerListener != null) {
                    outerListener.onTabReselect(position);
                }
            }
        });
    }

    @Override
    public void setOnTabSelectListener(OnTabSelectListener listener) {
        // Keeps the internal pager-syncing listener and stores the caller's listener for
        // forwarding.
        outerListener = listener;
    }

    public void setTitles(List<String> titles) {
        setTabData(titles);
    }

    /**
     * The titles should match the pager's pages one to one, since positions map directly.
     */
    public void setViewPager(ViewPager pager, String[] titles) {
        viewPager = pager;
        setTabData(Arrays.asList(titles));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Uses super to update the tabs only; the overridden setCurrentTab would set the
                // pager again.
                SlidingTabLayout.super.setCurrentTab(position);
            }
        });
        // Starts with the tab that matches the pager's current page.
        super.setCurrentTab(pager.getCurrentItem());
    }

    @Override
    public void setCurrentTab(int position) {
        // Also moves the pager when one is attached.
        super.setCurrentTab(position);
        if (viewPager != null) {
            viewPager.setCurrentItem(position);
        }
    }

    /**
     * Changes the selected tab and leaves the pager alone.
     */
    public void setCurrentTabNoViewPager(int position) {
        super.setCurrentTab(position);
    }
}
