/*
 * Binds seven views of a LeaseOrderView by resource id into its fields when constructed, and
 * clears them all again on unbind. The constructor needs the layout already inflated into source,
 * and unbind may succeed only once per instance.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.tencent.cloud.uikit.widget.tabsegment.SlidingTabLayout;
import com.zaldevik.wit.iov.order.R;

/**
 * 租赁订单列表界面 ViewBinding
 */
public class LeaseOrderView_ViewBinding implements Unbinder {

    /**
     * Held only until unbind and null afterwards, which is how a second unbind call is detected.
     */
    public LeaseOrderView target;

    @UiThread
    public LeaseOrderView_ViewBinding(LeaseOrderView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class. The quoted text names the field in that message.
        target.tvRepaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_repayment_time, "field 'tvRepaymentTime'", TextView.class);
        target.tvRepaymentTotal = Utils.findRequiredViewAsType(source, R.id.tv_repayment_total_value, "field 'tvRepaymentTotal'", TextView.class);
        target.tvRepaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_repayment_amount_value, "field 'tvRepaymentAmount'", TextView.class);
        target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.etSearchOrder = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearchOrder'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LeaseOrderView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated call hits the null check above and throws.
        this.target = null;

        target.tvRepaymentTime = null;
        target.tvRepaymentTotal = null;
        target.tvRepaymentAmount = null;
        target.rvOrderList = null;
        target.refreshLayout = null;
        target.tabLayout = null;
        target.etSearchOrder = null;
    }

}
