package com.dortatra.android.wui.widget.banner.transformer;

import androidx.viewpager2.widget.ViewPager2;

/**
 * 基础页面转换器
 */
public abstract class BasePageTransformer implements ViewPager2.PageTransformer {

    /**
     * position 默认取值为 0.5
     */
    public static final float DEFAULT_CENTER = 0.5F;

}
