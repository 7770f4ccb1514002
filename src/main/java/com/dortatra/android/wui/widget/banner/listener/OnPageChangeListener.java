package com.dortatra.android.wui.widget.banner.listener;

import androidx.annotation.Px;

/**
 * 页面滚动器监听
 */
public interface OnPageChangeListener {

    /**
     * 页面滚动中
     *
     * @param index                索引
     * @param positionOffset       滑动偏移，取值范围为 0f ~ 1f
     * @param positionOffsetPixels 滑动偏移像素值
     */
    void onPageScrolled(int index, float positionOffset, @Px int positionOffsetPixels);

    /**
     * 页面选择索引改变
     *
     * @param index 索引
     */
    void onPageSelected(int index);

    /**
     * 滚动状态改变
     *
     * @param state {@link ViewPager2#SCROLL_STATE_IDLE}、{@link ViewPager#SCROLL_STATE_DRAGGING}、{@link ViewPager#SCROLL_STATE_SETTLING}
     */
    void onPageScrollStateChanged(int state);

}
