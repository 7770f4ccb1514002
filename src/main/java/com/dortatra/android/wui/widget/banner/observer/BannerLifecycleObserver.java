package com.dortatra.android.wui.widget.banner.observer;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 轮播器生命周期观察者
 */
public interface BannerLifecycleObserver extends LifecycleObserver {

    /**
     * 生命周期方法：启动
     *
     * @param owner owner
     */
    void onStart(LifecycleOwner owner);

    /**
     * 生命周期方法：停止
     *
     * @param owner owner
     */
    void onStop(LifecycleOwner owner);

    /**
     * 生命周期方法：销毁
     *
     * @param owner owner
     */
    void onDestroy(LifecycleOwner owner);

}
