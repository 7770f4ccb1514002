/*
 * Connects the three annotated view fields of LeaseOrderRepaymentView to an inflated view tree,
 * and clears them on unbind. Binding has to happen on the UI thread before onComplete uses those
 * fields.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.order.R;

public class LeaseOrderRepaymentView_ViewBinding implements Unbinder {
  public LeaseOrderRepaymentView target;

  @UiThread
  public LeaseOrderRepaymentView_ViewBinding(LeaseOrderRepaymentView target, View source) {
    this.target = target;

    // The quoted field name goes into the IllegalStateException that is thrown when the view is
    // missing or is not a TextView.
    target.tvOrderRepaymentCount = Utils.findRequiredViewAsType(source, R.id.tv_order_repayment_count, "field 'tvOrderRepaymentCount'", TextView.class);
    target.prlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'prlRefreshLayout'", PullRefreshLayout.class);
    target.rvOrderRepaymentList = Utils.findRequiredViewAsType(source, R.id.rv_order_repayment_list, "field 'rvOrderRepaymentList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseOrderRepaymentView target = this.target;
    // Only the first unbind succeeds; later calls throw because target was set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderRepaymentCount = null;
    target.prlRefreshLayout = null;
    target.rvOrderRepaymentList = null;
  }
}
