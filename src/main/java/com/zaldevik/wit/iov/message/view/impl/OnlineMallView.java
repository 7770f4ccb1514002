/*
 * Hosts the online mall as three tabs above a ViewPager2. Each page is an OnlineMallListFragment
 * for one product type. onComplete records the page with PageTracker, sets the tab labels and
 * builds the pages. The tab bar and the pager then drive each other: a tab tap moves the pager,
 * and a swipe selects the matching tab.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.base.adapter.BaseViewPagerAdapter;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.fragment.OnlineMallListFragment;

import tracker.PageTracker;

import app.message.presenter.OnlineMallPresenter;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("NonConstantResourceId")
public class OnlineMallView extends BaseIovView<OnlineMallPresenter> {
    @BindView(R.id.tab_layout_mall)
    CommonTabLayout tabLayout;

    @BindView(R.id.vp_mall)
    ViewPager2 vpMall;

    /**
     * Product types in the same order as the tab labels, so tab index i shows type TAB_TYPES[i].
     */
    private static final int[] TAB_TYPES = new int[]{1, 2, 3};

    private final ArrayList<OnlineMallListFragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_online_mall;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("线上商城");
        tabLayout.setTabData(Arrays.asList("周边产品", "服务续费", "智能网联产品"));
        initPage();
    }

    private void initPage() {
        for (int type: TAB_TYPES) {
            // Appending in TAB_TYPES order gives adapter positions 0 to 2 that match the tab
            // indices.
            fragmentList.add(new OnlineMallListFragment(type));
        }
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                vpMall.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getActivity(), fragmentList);
        vpMall.setAdapter(adapter);
        vpMall.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab bar matched when the user swipes the pager.
                tabLayout.setCurrentTab(position);
            }
        });
    }

    @Override
    public Class<OnlineMallPresenter> onCreatePresenter() {
        return OnlineMallPresenter.class;
    }
}
