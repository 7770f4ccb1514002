/*
 * Binds AddressManageView's three view fields to views found in a source layout and routes the
 * confirm button's clicks to onConfirmClick; unbind undoes both. The constructor must run on the
 * UI thread before the target uses those fields, and unbind can succeed only once.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.pullrefreshlayout.PullRefreshLayout;
import com.zaldevik.wit.iov.message.R;

public class AddressManageView_ViewBinding implements Unbinder {
  public AddressManageView target;

  public View viewBtnConfirmAddress;

  @UiThread
  public AddressManageView_ViewBinding(final AddressManageView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails at bind time.
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.prl_address_refresh, "field 'pullRefreshLayout'", PullRefreshLayout.class);
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", RecyclerView.class);
    // The view is found and cast in two steps so the raw view can be kept in viewBtnConfirmAddress
    // for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm_address, "field 'btnConfirmAddress' and method 'onConfirmClick'");
    target.btnConfirmAddress = Utils.castView(view, R.id.btn_confirm_address, "field 'btnConfirmAddress'", TextView.class);
    viewBtnConfirmAddress = view;
    // The debouncing listener drops quick repeat taps, so a double tap does not run onConfirmClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressManageView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind fails on the check above.
    this.target = null;

    target.pullRefreshLayout = null;
    target.rvAddressList = null;
    target.btnConfirmAddress = null;

    // Removing the listener drops the anonymous class's reference to the target.
    viewBtnConfirmAddress.setOnClickListener(null);
    viewBtnConfirmAddress = null;
  }
}
