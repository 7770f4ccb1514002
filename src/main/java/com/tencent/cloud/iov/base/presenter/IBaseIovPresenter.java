/*
 * Presenter contract: init binds a view, and onDestroy tears the presenter down.
 */
package com.tencent.cloud.iov.base.presenter;

public interface IBaseIovPresenter<V extends IBaseIovView> {

    /**
     * 绑定视图
     *
     * @param v
     */
    void init(V v);

    /**
     * 销毁
     */
    void onDestroy();
}
