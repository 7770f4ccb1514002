/*
 * Builds a tabbed pager of car series. The presenter's series list becomes one tab per series name
 * and one PurchaseListFragment page per series id, in the same order, and then the tabs are linked
 * to the pager. A failed load sets a flag, and the next onResume uses it to request the series
 * again.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.base.base.BaseFragmentPagerAdapter;
import com.zaldevik.wit.iov.bean.car.PurchaseCarSeries;
import com.zaldevik.wit.iov.car.R;
import com.zaldevik.wit.iov.car.R2;
import com.zaldevik.wit.iov.car.fragment.PurchaseListFragment;
import com.dortatra.android.wui.widget.tab.WUITab;
import com.dortatra.android.wui.widget.tab.WUITabLayout;

import app.client.main.car.mvp.presenter.impl.PurchaseMainPresenter;
import app.client.main.car.mvp.view.IPurchaseMainView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买车页面
 */
@SuppressLint("NonConstantResourceId")
public class PurchaseMainView extends BaseIovView<PurchaseMainPresenter> implements IPurchaseMainView {

    @BindView(R2.id.tab_layout)
    public WUITabLayout mTabTitle;

    @BindView(R2.id.vp_main_content)
    public ViewPager mVpPage;

    @BindView(R2.id.layout_tab_container)
    public FrameLayout mLayoutTabContainer;

    /**
     * Set by a failed request and cleared in onResume just before the request is retried.
     */
    public boolean mNeedReloadData;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_purchase_main;
    }

    @Override
    public void onComplete() {
        mPresenter.loadPurchaseSeries();
    }

    @Override
    public Class<PurchaseMainPresenter> onCreatePresenter() {
        return PurchaseMainPresenter.class;
    }

    @Override
    public void setPurchaseCarSeries(List<PurchaseCarSeries> purchaseCarSeriesList) {
        // With a null or empty list nothing is built and no retry is flagged, so the screen stays
        // empty until it is recreated.
        if (purchaseCarSeriesList == null || purchaseCarSeriesList.isEmpty()) {
            return;
        }

        for (PurchaseCarSeries purchaseCarSeries : purchaseCarSeriesList) {
            // Tabs are added in list order. initPage adds pages in the same order, so tab i
            // matches page i.
            mTabTitle.addTab(new WUITab.Builder(mTabTitle).setText(purchaseCarSeries.getName()).build());
        }

        initPage(purchaseCarSeriesList);
    }

    private void initPage(List<PurchaseCarSeries> purchaseCarSeriesList) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (PurchaseCarSeries purchaseCarSeries : purchaseCarSeriesList) {
            fragmentList.add(PurchaseListFragment.getInstance(purchaseCarSeries.getId()));
        }
        // The child fragment manager is used because the pages live inside this screen's fragment.
        BaseFragmentPagerAdapter fragmentPagerAdapter = new BaseFragmentPagerAdapter(getFragment().getChildFragmentManager(), fragmentList);
        mVpPage.setAdapter(fragmentPagerAdapter);
        // The offscreen limit is set to the page count, for example 4 for four series. Every page
        // is kept alive, so each list loads once instead of again after swiping away.
        mVpPage.setOffscreenPageLimit(fragmentList.size());
        mTabTitle.setupWithViewPager(mVpPage, false);
    }

    @Override
    public void onRequestError(String msg) {
        // Errors are not shown here; they only flag a retry for the next onResume.
        mNeedReloadData = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNeedReloadData) {
            // The flag is cleared before the request, so a new failure can set it again for the
            // next resume.
            mNeedReloadData = false;
            mPresenter.loadPurchaseSeries();
        }
    }
}
