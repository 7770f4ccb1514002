/*
 * Hosts the car purchase flow in a ViewPager filled from mFragments. onComplete seeds that list
 * with a single PurchaseCarOptionalFragment, attaches the adapter and selects page 0. The
 * presenter class is PurchaseCarPresenter, and the pager field is filled by the matching view
 * binding before onComplete uses it.
 */
package com.zaldevik.wit.iov.order.view.impl;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.app.common.vehicle.order.presenter.impl.PurchaseCarPresenter;
import com.app.common.vehicle.order.view.PurchaseCarContract;

import com.tencent.cloud.iov.base.BaseIovView;
import com.zaldevik.wit.iov.order.R;
import com.zaldevik.wit.iov.order.R2;
import com.zaldevik.wit.iov.order.fragment.PurchaseCarOptionalFragment;

import java.util.ArrayList;

public class PurchaseCarView extends BaseIovView<PurchaseCarPresenter> implements PurchaseCarContract, ViewPager.OnPageChangeListener {

    @BindView(R2.id.vp_purchase_content) public ViewPager mVpPurchasePage;

    /**
     * Backing list for the adapter. getCount and getItem read it directly, so its order is the
     * page order.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int getLayoutResId() {
        return R.layout.activity_purchase_car;
    }

    @Override
    public Class<PurchaseCarPresenter> onCreatePresenter() {
        return PurchaseCarPresenter.class;
    }

    @Override
    public void onComplete() {
        PurchaseCarOptionalFragment optionalFragment = new PurchaseCarOptionalFragment();
        mFragments.add(optionalFragment);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment reaches the
        // resumed state; the others stop at started.
        FragmentPagerAdapter purchaseAdapter = new FragmentPagerAdapter(getActivity().getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };
        mVpPurchasePage.setAdapter(purchaseAdapter);
        mVpPurchasePage.addOnPageChangeListener(this);
        // 默认选中第一项
        onChildFragmentChanged(0);
    }

    /**
     * The page-change callbacks are registered in onComplete but do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Called with 0 from onComplete, which keeps the pager on the one fragment added there.
     */
    private void onChildFragmentChanged(int position) {
        mVpPurchasePage.setCurrentItem(position);
    }
}
