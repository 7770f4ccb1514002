/*
 * Connects the three annotated view fields of LeaseOrderRecordsView to the views of an inflated
 * layout, and disconnects them again. The constructor is meant for the UI thread and needs a view
 * tree that holds all three ids. unbind may be called only once.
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

public class LeaseOrderRecordsView_ViewBinding implements Unbinder {
  public LeaseOrderRecordsView target;

  @UiThread
  public LeaseOrderRecordsView_ViewBinding(LeaseOrderRecordsView target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent or
    // the view has another type.
    target.tvRecordCount = Utils.findRequiredViewAsType(source, R.id.tv_order_record_count, "field 'tvRecordCount'", TextView.class);
    target.prlRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'prlRefreshLayout'", PullRefreshLayout.class);
    target.rvOrderRecordList = Utils.findRequiredViewAsType(source, R.id.rv_order_record_list, "field 'rvOrderRecordList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaseOrderRecordsView target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecordCount = null;
    target.prlRefreshLayout = null;
    target.rvOrderRecordList = null;
  }
}
