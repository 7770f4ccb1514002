/*
 * Binds ProductHotView's fields: the constructor finds the RecyclerView and the PullRefreshLayout
 * in the inflated source by id and assigns them to the target, failing immediately if either is
 * absent or of another type. unbind clears the stored target first and then both fields, and a
 * second unbind throws IllegalStateException.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.message.R;

/**
 * 热门产品ViewBinding.
 */
public class ProductHotView_ViewBinding implements Unbinder {
    public ProductHotView target;

    /**
     * Runs on the UI thread with source as the root of the inflated layout.
     */
    @UiThread
    public ProductHotView_ViewBinding(ProductHotView target, View source) {
        this.target = target;

        target.mRvList = Utils.findRequiredViewAsType(
                source, R.id.rv_discover_news_list, "field 'mRvList'", RecyclerView.class);
        target.mPullRefreshLayout = Utils.findRequiredViewAsType(
                source, R.id.prl_pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductHotView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target before the fields makes any later unbind hit the guard above.
        this.target = null;

        target.mRvList = null;
        target.mPullRefreshLayout = null;
    }
}
