/*
 * Binds the order list RecyclerView and its pull-refresh container into a MyOrderView, and sets
 * both back to null on unbind. The ids match the @BindView annotations on those fields.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.order.R;

/**
 * 我的订单界面列表界面 ViewBinding
 */
public class MyOrderView_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind. A second unbind throws
     * IllegalStateException because this field is already null.
     */
    public MyOrderView target;

    @UiThread
    public MyOrderView_ViewBinding(MyOrderView target, View source) {
        this.target = target;
        // Throws at once if the inflated layout lacks either id or holds a different view type
        // there.
        target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MyOrderView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRvContentList = null;
        target.mRefreshLayout = null;
    }
}
