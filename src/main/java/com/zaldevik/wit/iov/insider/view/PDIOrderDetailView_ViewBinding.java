/*
 * Connects the four views PDIOrderDetailView uses, the refresh layout, the list, the order-number
 * text and the complete button, to its fields by resource id and type. unbind clears them.
 * PDIOrderDetailView.onComplete reads all four fields without null checks.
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

@SuppressWarnings({"unchecked", "deprecation"})
public class PDIOrderDetailView_ViewBinding implements Unbinder {
    public PDIOrderDetailView target;

    @UiThread
    public PDIOrderDetailView_ViewBinding(PDIOrderDetailView target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has another type, so a layout
        // mismatch fails here at bind time, not later in onComplete.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvWorkOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_work_order_number, "field 'tvWorkOrderNumber'", TextView.class);
        target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PDIOrderDetailView target = this.target;
        // The target reference is cleared before the fields, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvList = null;
        target.tvWorkOrderNumber = null;
        target.tvComplete = null;
    }
}
