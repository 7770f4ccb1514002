/*
 * Binds the refresh layout and the list of an AfterSaleListView by resource id, and unbind nulls
 * them again. No listeners are attached here.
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

public class AfterSaleListView_ViewBinding implements Unbinder {
    public AfterSaleListView target;

    @UiThread
    public AfterSaleListView_ViewBinding(AfterSaleListView target, View source) {
        this.target = target;

        target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_orders_refresh, "field 'pullRefreshLayout'", PullRefreshLayout.class);
        target.rvOrders = Utils.findRequiredViewAsType(source, R.id.rv_orders, "field 'rvOrders'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AfterSaleListView target = this.target;
        // A second unbind throws before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this object counts as unbound even though the target's own fields are
        // only nulled after this.
        this.target = null;

        target.pullRefreshLayout = null;
        target.rvOrders = null;
    }
}
