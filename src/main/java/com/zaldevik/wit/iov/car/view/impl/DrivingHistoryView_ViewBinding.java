/*
 * Binds DrivingHistoryView's list, refresh layout and time-search text from the layout. It routes
 * clicks on that text to showTimePopup and undoes all of this on unbind.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.car.R;

public class DrivingHistoryView_ViewBinding implements Unbinder {
  public DrivingHistoryView target;

  public View timeSearchView;

  @UiThread
  public DrivingHistoryView_ViewBinding(DrivingHistoryView target, View source) {
    this.target = target;

    target.mRvContentList = Utils.findRequiredViewAsType(source, R.id.rv_content_list, "field 'mRvContentList'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'mRefreshLayout'", PullRefreshLayout.class);
    View view;
    // One view serves both the field and the click handler, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_history_time_search, "field 'mTvTimeSearch' and method 'showTimePopup'");
    target.mTvTimeSearch = Utils.castView(view, R.id.tv_history_time_search, "field 'mTvTimeSearch'", TextView.class);
    timeSearchView = view;
    // The debouncing listener drops further clicks until the main thread has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimePopup(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrivingHistoryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvContentList = null;
    target.mRefreshLayout = null;
    target.mTvTimeSearch = null;

    // The listener is removed before the stored view is dropped, so the view no longer calls into
    // the target.
    timeSearchView.setOnClickListener(null);
    timeSearchView = null;
  }
}
