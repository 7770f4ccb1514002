/*
 * ButterKnife binding that looks up the refresh layout and the list for VehicleArchivesDetailsView
 * and nulls both on unbind.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.insider.R;

public class VehicleArchivesDetailsView_ViewBinding implements Unbinder {
  public VehicleArchivesDetailsView target;

  @UiThread
  public VehicleArchivesDetailsView_ViewBinding(VehicleArchivesDetailsView target, View source) {
    this.target = target;

    // These lookups are required, so binding fails at once if either id is absent from the layout.
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshView'", PullRefreshLayout.class);
    target.rvKeyComInfo = Utils.findRequiredViewAsType(source, R.id.rv_key_com_info, "field 'rvKeyComInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleArchivesDetailsView target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshView = null;
    target.rvKeyComInfo = null;
  }
}
