/*
 * Binds PurchaseListView's RecyclerView and pull-refresh layout to views in the source view, and
 * throws if either id is missing or has the wrong type. unbind throws if it was already called,
 * then drops the target and nulls both fields.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;

public class PurchaseListView_ViewBinding implements Unbinder {
    public PurchaseListView target;


    @UiThread
    public PurchaseListView_ViewBinding(PurchaseListView target, View source) {
        this.target = target;

        target.mRvPurchaseList = Utils.findRequiredViewAsType(source, R.id.rv_purchase_list, "field 'mRvPurchaseList'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        PurchaseListView target = this.target;
        // A null target means unbind already ran, and a second call is refused.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, PurchaseListView.onRefresh does nothing, because it checks mRefreshLayout
        // for null.
        target.mRvPurchaseList = null;
        target.mRefreshLayout = null;
    }
}
