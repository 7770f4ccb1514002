/*
 * Connects the list view's three view fields to the views with matching ids in the inflated
 * source, and sets them back to null on unbind. findRequiredViewAsType fails when a view is
 * missing or of another type, naming the field in its message.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.insider.R;

public class LogisticsShipmentListView_ViewBinding implements Unbinder {
    public LogisticsShipmentListView bindingTarget;

    @UiThread
    public LogisticsShipmentListView_ViewBinding(LogisticsShipmentListView target, View source) {
        this.bindingTarget = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
        target.rvLogisticsShipment = Utils.findRequiredViewAsType(source, R.id.rv_logistics_shipment, "field 'rvLogisticsShipment'", RecyclerView.class);
        target.tvOneKey = Utils.findRequiredViewAsType(source, R.id.tv_one_key, "field 'tvOneKey'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LogisticsShipmentListView target = this.bindingTarget;
        // The target reference marks a live binding, so a second unbind throws rather than doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.bindingTarget = null;

        target.refreshLayout = null;
        target.rvLogisticsShipment = null;
        target.tvOneKey = null;
    }
}
