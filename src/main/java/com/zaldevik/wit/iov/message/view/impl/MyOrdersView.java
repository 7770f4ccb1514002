/*
 * Hosts the orders screen: five tab titles over a ViewPager2 of five pages, four order lists built
 * from TAB_STATUS plus one after-sale list. A tab selection moves the pager and a page change
 * moves the tab, so the two stay in step. On resume, if the static OrderDetailView.sOrderChanged
 * flag is set, it clears the flag and reloads the first page of every page.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.base.adapter.BaseViewPagerAdapter;
import com.zaldevik.wit.iov.message.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.fragment.AfterSaleListFragment;
import com.zaldevik.wit.iov.message.fragment.MyOrdersListFragment;

import app.message.presenter.MyOrdersPresenter;

import tracker.PageTracker;

import java.util.ArrayList;
import java.util.Arrays;

@SuppressLint("NonConstantResourceId")
public class MyOrdersView extends BaseIovView<MyOrdersPresenter> {

    /**
     * Status for each order-list page in tab order, so index i belongs to tab i for the first four
     * tabs; the fifth tab is the after-sale list added after these.
     */
    private static final int[] TAB_STATUS = {-1, 0, 1, 3};

    @BindView(R2.id.tab_layout_orders)
    CommonTabLayout tabLayout;

    @BindView(R2.id.vp_orders)
    ViewPager2 vpOrders;

    private final ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_orders;
    }

    @Override
    public void onComplete() {
        PageTracker.trackPage("我的订单");
        this.tabLayout.setTabData(Arrays.asList(new String[]{"全部", "待支付", "已支付", "已完成", "售后"}));
        initPage();
    }

    @Override
    public Class<MyOrdersPresenter> onCreatePresenter() {
        return MyOrdersPresenter.class;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so a later resume reloads again only if the flag
        // is set again.
        if (OrderDetailView.sOrderChanged) {
            OrderDetailView.sOrderChanged = false;
            reloadAllPages();
        }
    }

    private void reloadAllPages() {
        // fragmentList stays empty until initPage runs, and then this loop does nothing.
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof MyOrdersListFragment) {
                MyOrdersListFragment listFragment = (MyOrdersListFragment) fragment;
                listFragment.reloadFirstPage();
            } else if (fragment instanceof AfterSaleListFragment) {
                AfterSaleListFragment afterSaleListFragment = (AfterSaleListFragment) fragment;
                afterSaleListFragment.reloadFirstPage();
            }
        }
    }

    private void initPage() {
        // Pages are added in tab order, because tab positions and pager positions are used as the
        // same index.
        for (int status : TAB_STATUS) {
            this.fragmentList.add(new MyOrdersListFragment(status));
        }
        this.fragmentList.add(new AfterSaleListFragment());
        this.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                MyOrdersView.this.vpOrders.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        // The adapter takes its pages from fragmentList, so the list must be complete before this
        // point.
        BaseViewPagerAdapter pagerAdapter = new BaseViewPagerAdapter(getActivity(), this.fragmentList);
        this.vpOrders.setAdapter(pagerAdapter);
        this.vpOrders.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab bar on the page reached by swiping.
                MyOrdersView.this.tabLayout.setCurrentTab(position);
            }
        });
    }
}
