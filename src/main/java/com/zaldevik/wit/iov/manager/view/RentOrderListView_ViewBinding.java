/*
 * Looks up the pull-refresh layout and the order RecyclerView in the source view and stores them
 * in a RentOrderListView; unbind clears them again and may run only once.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.manager.R;

/**
 * 说明：  租赁订单列表View-Binding
 */
public class RentOrderListView_ViewBinding implements Unbinder
{
    public RentOrderListView target;

    @UiThread
    public RentOrderListView_ViewBinding(RentOrderListView target, View source)
    {
        this.target = target;

        // Throws, naming the quoted field, if the id is absent or the view has another type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
        target.rvRentOrder = Utils.findRequiredViewAsType(source, R.id.rv_rent_order, "field 'rvRentOrder'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        RentOrderListView target = this.target;
        if (target == null)
        {
            // Reached on a second unbind, after target was set to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.refreshLayout = null;
        target.rvRentOrder = null;
    }
}
