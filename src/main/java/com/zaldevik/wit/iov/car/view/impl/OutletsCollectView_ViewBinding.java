/*
 * Binds the search box, the list and the refresh layout of OutletsCollectView by id in the
 * constructor, and clears them in unbind. No listeners are attached, so unbind only nulls fields
 * and has no superclass binding to release.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;

public class OutletsCollectView_ViewBinding implements Unbinder {
  public OutletsCollectView target;

  @UiThread
  public OutletsCollectView_ViewBinding(OutletsCollectView target, View source) {
    this.target = target;

    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_collect_list_search, "field 'mEtSearch'", EditText.class);
    target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutletsCollectView target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the view holds no references to the layout's widgets.
    target.mEtSearch = null;
    target.mRvContentList = null;
    target.mRefreshLayout = null;
  }
}
