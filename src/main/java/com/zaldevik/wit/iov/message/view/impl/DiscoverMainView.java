/*
 * Runs the discover screen: a tab strip over a ViewPager with five child pages. Page creation is
 * posted until after layout so the tab container has a measured height, which the view hands to
 * every child as top padding. Tab taps and swipes both set mCurrentPosition and restyle the tab
 * bar. While its banner shows, the recommend page gets a transparent bar with a dark status bar;
 * every other case gets a white bar with a light status bar. Banner changes come back through
 * onRecommendBannerVisibilityChanged.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.iov.app.module.message.presenter.discover.DiscoverMainPresenter;
import com.iov.app.module.message.contract.ChildPaddingProvider;
import com.iov.app.module.message.contract.BannerVisibilityListener;
import com.iov.app.module.message.contract.DiscoverMainCallback;

import com.blankj.utilcode.util.BarUtils;
import com.tencent.cloud.iov.base.BaseIovView;
import com.tencent.cloud.iov.util.ResourcesUtils;
import com.tencent.cloud.uikit.utils.SystemUiUtils;
import com.tencent.cloud.uikit.widget.tabsegment.CommonTabLayout;
import com.tencent.cloud.uikit.widget.tabsegment.listener.OnTabSelectListener;
import com.zaldevik.wit.iov.base.R;
import com.zaldevik.wit.iov.message.R2;
import com.zaldevik.wit.iov.message.fragment.DiscoverBrandFragment;
import com.zaldevik.wit.iov.message.fragment.DiscoverNewsFragment;
import com.zaldevik.wit.iov.message.fragment.DiscoverRecommendFragment;
import com.zaldevik.wit.iov.message.fragment.DiscoverServiceFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 发现页面 view
 */
@SuppressLint("NonConstantResourceId")
public class DiscoverMainView extends BaseIovView<DiscoverMainPresenter> implements DiscoverMainCallback,
    ViewPager.OnPageChangeListener, ChildPaddingProvider, BannerVisibilityListener {

    @BindView(R2.id.layout_tab_container)
    public FrameLayout mLayoutTabContainer;

    @BindView(R2.id.tab_layout)
    public CommonTabLayout mTabTitle;

    @BindView(R2.id.vp_main_content)
    public ViewPager mVpDiscoverPage;

    /**
     * Null until initPage runs; its order must match the tab titles, from index 0 recommend
     * through 4 brand.
     */
    public ArrayList<Fragment> mFragments;

    /**
     * 推荐页 banner 是否展示
     */
    public boolean mRecommendBannerVisible = true;

    /**
     * Index shared by the tab strip, the pager and mFragments.
     */
    public int mCurrentPosition = 0;

    @Override
    public Class<DiscoverMainPresenter> onCreatePresenter() {
        return DiscoverMainPresenter.class;
    }

    @Override
    public int getLayoutResId() {
        return com.zaldevik.wit.iov.message.R.layout.fragment_discover_main;
    }

    @Override
    public void onComplete() {
        // 缩小矩形框，顶部要预留内容空间
        mLayoutTabContainer.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        mTabTitle.setTabData(Arrays.asList("推荐", "资讯", "活动", "服务", "品牌"));
        // Posting defers initPage until the container is laid out; earlier than that,
        // providePadding would return 0.
        mLayoutTabContainer.post(this::initPage);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the tab strip in step with a swipe.
        this.mCurrentPosition = position;
        mTabTitle.setCurrentTab(mCurrentPosition);
        onChildFragmentChanged(mCurrentPosition);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume can come before the posted initPage has run; without this check
        // onChildFragmentChanged would read a null list.
        if (mFragments != null) {
            onChildFragmentChanged(mCurrentPosition);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page restores the light status bar, even if the transparent style had set
        // dark mode.
        setStatusBarLightMode();
    }

    @Override
    public int providePadding() {
        // Returns 0 if called before the container is measured.
        return mLayoutTabContainer.getMeasuredHeight();
    }

    @Override
    public void onRecommendBannerVisibilityChanged(boolean isVisible) {
        // Repeated reports of the same state do nothing. A change restyles only while the
        // recommend page is current; otherwise the next switch to that page picks up the new flag.
        if (isVisible != mRecommendBannerVisible) {
            mRecommendBannerVisible = isVisible;
            if (mFragments.get(mCurrentPosition) instanceof DiscoverRecommendFragment) {
                changeTabLayoutStyle();
            }
        }
    }

    /**
     * 切换当前Fragment
     *
     * @param position 当前Fragment postion
     */
    private void onChildFragmentChanged(int position) {
        // The recommend page's style depends on mRecommendBannerVisible, and every other page gets
        // the light style.
        if (mFragments.get(position) instanceof DiscoverRecommendFragment) {
            changeTabLayoutStyle();
        } else {
            changeTabLayoutToLightStyle();
        }
    }

    private void initPage() {
        // Each child gets this view as its padding provider, and the recommend page also gets it
        // as its banner listener.
        mFragments = new ArrayList<>();
        // 添加推荐
        mFragments.add(DiscoverRecommendFragment.getInstance(this, this));
        // 添加资讯
        mFragments.add(DiscoverNewsFragment.getInstance(1, this));
        // 添加活动
        mFragments.add(DiscoverNewsFragment.getInstance(2, this));
        // 添加服务
        mFragments.add(DiscoverServiceFragment.getInstance(3, this));
        // 添加品牌
        mFragments.add(DiscoverBrandFragment.getInstance(this));

        // 监听主动切换tab
        mTabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tap moves the pager to the same index, so tab, pager and styling stay aligned.
                mCurrentPosition = position;
                mVpDiscoverPage.setCurrentItem(position);
                onChildFragmentChanged(mCurrentPosition);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // The child fragment manager ties these pages to the hosting fragment; with
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page is resumed and the rest stop
        // at STARTED.
        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getFragment().getChildFragmentManager(),
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // getItem returns the instances built above, so each page object is created once,
                // in initPage.
                return mFragments.get(position);
            }

        };
        mVpDiscoverPage.setAdapter(pagerAdapter);
        // 监听主动侧滑切换tab
        mVpDiscoverPage.addOnPageChangeListener(this);
        // Styles the first page, index 0 recommend, which gives the transparent bar because the
        // banner is visible by default.
        onChildFragmentChanged(mCurrentPosition);
    }

    /**
     * 切换顶部 tab样式
     */
    private void changeTabLayoutStyle() {
        // For example, on the recommend page with the banner hidden, the bar turns white with dark
        // text.
        if (mRecommendBannerVisible) { // 切换为banner模式下样式
            changeTabLayoutToTransparentStyle();
        } else {  // 切换为非banner模式样式
            changeTabLayoutToLightStyle();
        }
    }

    private void changeTabLayoutToTransparentStyle() {
        // White text and indicator over a transparent background, paired with the dark status bar
        // mode.
        mLayoutTabContainer.setBackgroundColor(Color.TRANSPARENT);
        mTabTitle.setTextUnselectColor(ResourcesUtils.getColor(com.zaldevik.wit.iov.message.R.color.app_all_white));
        mTabTitle.setTextSelectColor(ResourcesUtils.getColor(com.zaldevik.wit.iov.message.R.color.app_all_white));
        mTabTitle.setIndicatorColor(ResourcesUtils.getColor(com.zaldevik.wit.iov.message.R.color.app_all_white));
        setStatusBarDarkMode();
    }

    private void changeTabLayoutToLightStyle() {
        // The background color comes from the base module's R, while the text colors come from the
        // message module's R.
        mLayoutTabContainer.setBackgroundColor(ResourcesUtils.getColor(R.color.app_all_white));
        mTabTitle.setTextUnselectColor(ResourcesUtils.getColor(com.zaldevik.wit.iov.message.R.color.app_text_hint_333));
        mTabTitle.setTextSelectColor(ResourcesUtils.getColor(com.zaldevik.wit.iov.message.R.color.app_text_hint_333));
        mTabTitle.setIndicatorColor(ResourcesUtils.getColor(com.zaldevik.wit.iov.message.R.color.app_com_blue));
        setStatusBarLightMode();
    }

    /**
     * 设置沉浸式状态栏白底黑字 模式
     */
    private void setStatusBarLightMode() {
        SystemUiUtils.setStatusBarLightMode(getActivity());
    }

    /**
     * 设置沉浸式状态栏透明底白字 模式
     */
    private void setStatusBarDarkMode() {
        SystemUiUtils.setStatusBarDarkMode(getActivity());
    }

}
