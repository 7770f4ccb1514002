/*
 * Binds the fleet list's search box, RecyclerView and PullRefreshLayout into the target, and
 * routes clicks on the search button to onClickSearch. Lookups use ButterKnife's required-view
 * helpers, which throw when an id is missing or of the wrong type. unbind nulls the fields and
 * removes the click listener so the view no longer calls into the target.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.manager.R;

public class FleetListView_ViewBinding implements Unbinder {
  public FleetListView target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  public View searchButton;

  @UiThread
  public FleetListView_ViewBinding(final FleetListView target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvFleetList = Utils.findRequiredViewAsType(source, R.id.rv_fleet_list, "field 'rvFleetList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickSearch'");
    searchButton = view;
    // DebouncingOnClickListener drops clicks that arrive right after another, so one tap triggers
    // one search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FleetListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.rvFleetList = null;
    target.refreshLayout = null;

    searchButton.setOnClickListener(null);
    searchButton = null;
  }
}
