/*
 * Connects RentRepaymentListView's refreshLayout and rvRentRepayment fields to views in a layout,
 * and clears them again. The constructor finds each view by id and type and fails if one is
 * missing or of the wrong class. unbind nulls target first, so a second call throws.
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

public class RentRepaymentListView_ViewBinding implements Unbinder {
  public RentRepaymentListView target;

  @UiThread
  public RentRepaymentListView_ViewBinding(RentRepaymentListView target, View source) {
    this.target = target;

    // The lookup searches only within source, so these ids must belong to the layout passed in.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.rvRentRepayment = Utils.findRequiredViewAsType(source, R.id.rv_rent_repayment, "field 'rvRentRepayment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentRepaymentListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvRentRepayment = null;
  }
}
