/*
 * Default behaviour for a Fragment. generateFragmentContentLayout wraps provideContentView in a
 * WUIFullScreenFragmentContentLayout, registers the view ids from provideViewsNeedConsumeInset,
 * and then calls doConsumeInset. The implementer must be a Fragment, because the layout
 * constructor receives this cast to Fragment. The title-bar and status-bar helpers act on the host
 * activity through requireActivity, so they need the fragment to be attached.
 */
package com.dortatra.android.wui.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dortatra.android.wui.R;
import com.blankj.utilcode.util.BarUtils;
import com.dortatra.android.wui.util.WUIResHelper;
import com.dortatra.android.wui.widget.layout.WUIActivityContentLayout;
import com.dortatra.android.wui.widget.layout.WUIFullScreenFragmentContentLayout;
import com.dortatra.android.wui.widget.titlebar.WUITitleBar;

public interface IWUIFullScreenFragment {
    View provideContentView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * Declared here so the defaults can reach the host; a Fragment already provides this method.
     */
    FragmentActivity requireActivity();

    default View generateFragmentContentLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        View contentView = provideContentView(inflater, container);
        // Null content returns null and builds no wrapper.
        if (contentView != null) {
            WUIFullScreenFragmentContentLayout layout = new WUIFullScreenFragmentContentLayout((Fragment) this, contentView);
            int[] viewsNeedConsumeInset = provideViewsNeedConsumeInset();
            // doConsumeInset runs only when ids are supplied, and only after every id is added;
            // with the default null, no inset handling is requested.
            if (viewsNeedConsumeInset != null) {
                for (int i : viewsNeedConsumeInset) {
                    layout.addNeedConsumeInsetView(i);
                }
                layout.doConsumeInset();
            }
            return layout;
        }
        return null;
    }

    default int[] provideViewsNeedConsumeInset() {
        return null;
    }

    /**
     * 是否显示 TitleBar
     */
    default boolean showTitleBar() {
        return true;
    }


    /**
     * TitleBar 是否悬浮在顶部
     */
    default boolean contentOverlayTitleBar() {
        return false;
    }
    default boolean contentOverlayStatusBar() {
        return false;
    }
    /**
     * 提供文档标题栏工具
     *
     * @return 标题
     */
    default WUITitleBar getTitleBar() {
        // The host activity must have installed a WUIActivityContentLayout, as
        // IWUIActivity.setActivityContent does; otherwise the cast fails.
        WUIActivityContentLayout contentView = (WUIActivityContentLayout) ((ViewGroup) requireActivity().findViewById(android.R.id.content)).getChildAt(0);
        return contentView.getTitleBar();
    }

    /**
     * 提供标题的背景颜色
     */
    default int provideTitleBarBackgroundColor() {
        // The activity version returns 0, but this one defaults to the theme's primary color.
        return WUIResHelper.getAttrColor(requireActivity(),R.attr.wui_config_color_primary);
    }

    /**
     * 透明化状态栏的图标和字体，并改变颜色
     *
     * @param statusBarColor 状态栏的颜色
     */
    default void setStatusBarColor(int statusBarColor) {
        BarUtils.setStatusBarColor(requireActivity(), statusBarColor);
    }

    /**
     * 设置深色模式，如果不能使用就是透明模式
     */
    default void setStatusBarLightMode() {
        BarUtils.setStatusBarLightMode(requireActivity(), true);
    }

    /**
     * 设置深色模式，如果不能使用就是透明模式
     */
    default void setStatusBarDarkMode() {
        BarUtils.setStatusBarLightMode(requireActivity(), false);
    }
}
