/*
 * Abstract view contract a presenter works through. It exposes the host activity or fragment,
 * loading, toast and keyboard controls, and running work on the UI thread. It also holds a
 * lifecycle provider: getLifecycle returns null until injectLifecycle stores one. The interfaces
 * it implements add the flow-view and action-listener roles, and onCountDown is an empty hook.
 */
package com.tencent.cloud.iov.base.presenter;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.tencent.cloud.iov.action.IActionListener;
import com.tencent.cloud.iov.base.view.IFlowView;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.ActivityEvent;

/**
 * 视图接口：提供 Activity/Fragment、Loading、提示、输入键盘等能力，以及注入的生命周期
 */
public abstract class IBaseIovView implements IFlowView, IActionListener {

    private LifecycleProvider<ActivityEvent> lifecycle;

    /**
     * 注入生命周期
     * @param parent
     */
    public void injectLifecycle(LifecycleProvider<ActivityEvent> parent) {
        this.lifecycle = parent;
    }

    /**
     * 获取Activity
     * @return
     */
    public abstract AppCompatActivity getActivity();

    /**
     * 获取Fragment
     * @return
     */
    public abstract Fragment getFragment();

    public LifecycleProvider<ActivityEvent> getLifecycle() {
        return this.lifecycle;
    }

    public abstract void hideInputKeyboard(View focusedView);

    /**
     *  Loading 框
     */
    public abstract void hideLoadingView();

    public abstract void runOnUiThread(Runnable runnable);

    /**
     *  Loading 框
     */
    public abstract void showLoadingView();

    /**
     *  Loading 框
     */
    public abstract void showLoadingView(boolean forcedFullscreen);

    /**
     *  Loading 框
     */
    public abstract void showLoadingView(boolean forcedFullscreen, CharSequence msg);

    /**
     *  Toast 提示
     */
    public abstract void showToast(CharSequence msg);

    /**
     * Receives a countdown value; the default ignores it, so only views that override it react.
     */
    public void onCountDown(Integer countDown) {

    }
}
