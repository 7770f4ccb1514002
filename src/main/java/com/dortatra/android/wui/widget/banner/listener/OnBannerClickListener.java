package com.dortatra.android.wui.widget.banner.listener;

/**
 * Banner 点击事件监听
 */
public interface OnBannerClickListener<T> {

    /**
     * Banner 点击事件
     *
     * @param data  Banner 点击项对应的数据
     * @param index Banner 点击项的索引
     */
    void onBannerClick(T data, int index);

}
