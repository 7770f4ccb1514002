/*
 * Default behaviour mixed into an Activity; the implementer must itself be an Activity, because
 * every default method casts this to Activity. setActivityContent wraps provideContentView in a
 * WUIActivityContentLayout, installs it as the content view, and then sets the window background
 * from provideWindowBackgroundDrawable. getTitleBar later finds that same wrapper as the first
 * child of android.R.id.content, so it works only after setActivityContent has run. The status-bar
 * methods hand the activity to utilcode's BarUtils.
 */
package com.dortatra.android.wui.common;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.dortatra.android.wui.R;
import com.blankj.utilcode.util.BarUtils;
import com.dortatra.android.wui.util.WUIResHelper;
import com.dortatra.android.wui.widget.layout.WUIActivityContentLayout;
import com.dortatra.android.wui.widget.titlebar.WUITitleBar;

/**
 * 提供一个默认的Activity状态，集成后除布局不用写，其他的使用默认就可以，当然也可以进行重写。
 */
public interface IWUIActivity {


    /**
     * 提供布局的内容
     *
     * @return 返回一个加载后的内容布局
     */
    View provideContentView();

    default void setActivityContent() {
        Activity activity = (Activity) this;
        WUIActivityContentLayout layout = new WUIActivityContentLayout(activity);
        View contentView = provideContentView();
        // A null content view leaves the wrapper empty, but the wrapper is still installed.
        if (contentView != null) {
            layout.addContentView(contentView);
        }
        activity.setContentView(layout);
        Drawable background = provideWindowBackgroundDrawable();
        // An override that returns null keeps the theme's own window background.
        if (background != null) {
            activity.getWindow().setBackgroundDrawable(background);
        }
    }

    /**
     * @return 返回一个 WindowBackground，它通常与 contentView 的背景相同，用于优化性能。<br>
     * - Activity 首先显示 WindowBackground，然后显示 contentView。<br>
     * - 如果 WindowBackground 与 contentView 背景相同，用户在视觉上会有一致的体验。<br>
     */
    default Drawable provideWindowBackgroundDrawable() {
        Activity activity = (Activity) this;
        int windowBackground = WUIResHelper.getAttrColor(activity, R.attr.wui_activity_background);
        return new ColorDrawable(windowBackground);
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

    /**
     * contentView 是否移动到statusBar的高度位置。配合 {@link #setStatusBarColor(int)} 一起使用
     */
    default boolean contentOverlayStatusBar() {
        return false;
    }

    /**
     * 提供文档标题栏工具
     *
     * @return 标题
     */
    default WUITitleBar getTitleBar() {
        // This throws ClassCastException when the first child is not the wrapper, for example when
        // setContentView was called directly instead of setActivityContent.
        WUIActivityContentLayout contentView = (WUIActivityContentLayout) ((ViewGroup) ((Activity) this).findViewById(android.R.id.content)).getChildAt(0);
        return contentView.getTitleBar();
    }

    /**
     * 提供标题的背景颜色
     */
    default int provideTitleBarBackgroundColor() {
        // Zero is the fully transparent color int.
        return 0;
    }

    /**
     * 透明化状态栏的图标和字体，并改变颜色
     *
     * @param statusBarColor 状态栏的颜色
     */
    default void setStatusBarColor(int statusBarColor) {
        BarUtils.setStatusBarColor(((Activity) this), statusBarColor);
    }

    /**
     * 设置深色模式，如果不能使用就是透明模式
     */
    default void setStatusBarLightMode() {
        BarUtils.setStatusBarLightMode(((Activity) this), true);
    }

    /**
     * 设置深色模式，如果不能使用就是透明模式
     */
    default void setStatusBarDarkMode() {
        BarUtils.setStatusBarLightMode(((Activity) this), false);
    }
}
