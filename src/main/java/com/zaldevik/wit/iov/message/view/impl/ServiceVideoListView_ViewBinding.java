/*
 * Looks up the views of a ServiceVideoListView layout and assigns them to that view's fields. It
 * also wires the search button to onClickSearch. unbind clears the fields and the listener again.
 * Each lookup fails if the id is missing or the view has the wrong type.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.message.R;

public class ServiceVideoListView_ViewBinding implements Unbinder {
  public ServiceVideoListView target;

  /**
   * Kept so that unbind can remove the click listener it sets.
   */
  public View viewSearch;

  @UiThread
  public ServiceVideoListView_ViewBinding(final ServiceVideoListView target, View source) {
    this.target = target;

    View view;
    target.mRvNewsList = Utils.findRequiredViewAsType(source, R.id.rv_discover_news_list, "field 'mRvNewsList'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mPullRefreshLayout'", PullRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'ivClearSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClickSearch'");
    viewSearch = view;
    // Debounced, so rapid repeated taps do not each start a search.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceVideoListView target = this.target;
    // A second unbind throws. target is cleared before the fields, so that check stays valid.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once mPullRefreshLayout is null, the guard in onRefresh makes later refresh calls return
    // early.
    target.mRvNewsList = null;
    target.mPullRefreshLayout = null;
    target.etSearch = null;
    target.ivNoData = null;
    target.ivClearSearch = null;

    viewSearch.setOnClickListener(null);
    viewSearch = null;
  }
}
