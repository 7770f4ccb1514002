/*
 * Connects DrivingRatingView's eight view fields to the views inside the given layout root, and
 * clears them again on unbind.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.manager.R;

public class DrivingRatingView_ViewBinding implements Unbinder {
  public DrivingRatingView target;

  @UiThread
  public DrivingRatingView_ViewBinding(DrivingRatingView target, View source) {
    this.target = target;

    target.backImageView = Utils.findRequiredViewAsType(source, R.id.iv_back_icon, "field 'backImageView'", ImageView.class);
    target.rvRatingList = Utils.findRequiredViewAsType(source, R.id.rv_rating_list, "field 'rvRatingList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.tvSwitchList = Utils.findRequiredViewAsType(source, R.id.tv_switch_list, "field 'tvSwitchList'", TextView.class);
    target.tvListTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_type_title, "field 'tvListTypeTitle'", TextView.class);
    target.tvListTypeTime = Utils.findRequiredViewAsType(source, R.id.tv_list_type_time, "field 'tvListTypeTime'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is dropped before the fields are cleared, so a repeated unbind throws. Once unbind
    // has run, refreshLayout is null and DrivingRatingView.onRefresh does nothing.
    DrivingRatingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backImageView = null;
    target.rvRatingList = null;
    target.refreshLayout = null;
    target.tvSwitchList = null;
    target.tvListTypeTitle = null;
    target.tvListTypeTime = null;
    target.etSearch = null;
    target.tvSearch = null;
  }
}
