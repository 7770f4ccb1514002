/*
 * Process-wide holder for what a web view bridge uses: a bridge class that is instantiated and
 * attached to each DWebView passed to addInterface, a callback class and a lifecycle object. The
 * bridge class must be set before addInterface is called, or nothing is attached. The three values
 * are plain fields with no locking.
 */
package com.tencent.cloud.iov.common.jsbridge;

import com.tencent.cloud.iov.util.log.LogUtils;
import com.tencent.cloud.uikit.dsbridge.DWebView;

import org.jetbrains.annotations.NotNull;

/**
 * Js 桥管理
 */
public class IovJsBridgeManager {

    /**
     * 默认 js 注入
     */
    private Class itemJsBridge;

    /**
     * 回调js的方法
     */
    private Class iJsCallBack;

    /**
     * 生命周期回调
     */
    private ILifecycle mILifecycle;

    private IovJsBridgeManager() {
        initPublicJsBridge();
    }

    public static IovJsBridgeManager getInstance() {
        // The instance is created when Holder is first loaded, so the first call here runs the
        // constructor.
        return Holder.SINSTANCE;
    }

    /**
     * 初始化公用js桥
     */
    private void initPublicJsBridge() {

    }

    /**
     * 注册生命周期
     */
    public ILifecycle InjectLifecycle() {
        return mILifecycle;
    }

    /**
     * 注入默认 JS 接口
     */
    public void addInterface(DWebView bridgeWebView) {
        if (null == itemJsBridge) {
            return;
        }
        try {
            // Each web view gets a fresh instance made through the class's no-argument
            // constructor; if that fails, the error is logged and the view gets no object.
            bridgeWebView.addJavascriptObject(itemJsBridge.newInstance(), null);
        } catch (Exception e) {
            LogUtils.i(e.toString());
        }
    }

    /**
     * 获取回调的 接口
     */
    public Class<IJsCallBack> getJsCallBack() {
        return iJsCallBack;
    }

    /**
     * 设置生命周期的回调
     */
    public void setILifecycle(ILifecycle ILifecycle) {
        this.mILifecycle = ILifecycle;
    }

    /**
     * 设置注入类
     *
     * @param itemJsBridge 注入类
     */
    public void setItemBridge(@NotNull Class itemJsBridge) {
        this.itemJsBridge = itemJsBridge;
    }

    /**
     * 设置实现类
     */
    public <T extends IJsCallBack> void setJsCallBack(Class<T> iJsCallBack) {
        this.iJsCallBack = iJsCallBack;
    }

    /**
     * 保持对象单例
     */
    public static class Holder {
        private static final IovJsBridgeManager SINSTANCE = new IovJsBridgeManager();

        private Holder() {
        }
    }

}
