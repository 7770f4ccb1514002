/*
 * Binds DeliveryConfirmView's five view fields, meaning the refresh layout, the list, the search
 * box, the search button and the clear icon, to views found by id in a source view, and sets them
 * back to null on unbind. Each lookup throws with the field's name when its view is missing or has
 * another type. The target is held until unbind, which clears it before the fields, so a second
 * unbind throws.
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

public class DeliveryConfirmView_ViewBinding implements Unbinder {
  public DeliveryConfirmView target;

  @UiThread
  public DeliveryConfirmView_ViewBinding(DeliveryConfirmView target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_pull_refresh_layout, "field 'refreshLayout'", PullRefreshLayout.class);
    target.rvDeliveryConfirmation = Utils.findRequiredViewAsType(source, R.id.rv_delivery_confirmation, "field 'rvDeliveryConfirmation'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivClearSearch = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'ivClearSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryConfirmView target = this.target;
    // Guards against unbinding twice; the first call has already nulled the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.refreshLayout = null;
    target.rvDeliveryConfirmation = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.ivClearSearch = null;
  }
}
