/*
 * Connects an AfterSaleProgressView to its inflated layout. The constructor looks up each required
 * child of the source view by id, stores it in the matching field of the target, and wires the two
 * buttons so their clicks call the target's handlers. unbind reverses this: it nulls every field
 * the constructor set and detaches both click listeners. The constructor runs once before unbind,
 * and unbind may run only once.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class AfterSaleProgressView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value here means the bindings have
   * already been released.
   */
  public AfterSaleProgressView target;

  /**
   * The two button views are also kept here so unbind can still remove their listeners after the
   * target's fields have been nulled.
   */
  public View fillReturnShipView;

  public View confirmExchangeView;

  @UiThread
  public AfterSaleProgressView_ViewBinding(AfterSaleProgressView target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is absent or has the wrong
    // type. A layout that drops one of these ids therefore fails at binding time, not later when
    // the field is used.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_progress_status, "field 'tvStatus'", TextView.class);
    target.tvReturnNo = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_progress_return_no, "field 'tvReturnNo'", TextView.class);
    target.llTimeline = Utils.findRequiredViewAsType(source, R.id.ll_after_sale_progress_timeline, "field 'llTimeline'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_progress_empty, "field 'tvEmpty'", TextView.class);
    target.llSupplierReturnCard = Utils.findRequiredViewAsType(source, R.id.ll_supplier_return_card, "field 'llSupplierReturnCard'", LinearLayout.class);
    target.tvSupplierReturnName = Utils.findRequiredViewAsType(source, R.id.tv_supplier_return_name, "field 'tvSupplierReturnName'", TextView.class);
    target.tvSupplierReturnAddress = Utils.findRequiredViewAsType(source, R.id.tv_supplier_return_address, "field 'tvSupplierReturnAddress'", TextView.class);
    target.tvSupplierReturnReceiver = Utils.findRequiredViewAsType(source, R.id.tv_supplier_return_receiver, "field 'tvSupplierReturnReceiver'", TextView.class);
    target.llUploadLogisticsCard = Utils.findRequiredViewAsType(source, R.id.ll_upload_logistics_card, "field 'llUploadLogisticsCard'", LinearLayout.class);
    // The two included logistics blocks are bound as plain View with no type check, so only their
    // presence in the layout is required.
    target.includeReturnLogistics = Utils.findRequiredView(source, R.id.include_return_logistics, "field 'includeReturnLogistics'");
    target.includeExchangeLogistics = Utils.findRequiredView(source, R.id.include_exchange_logistics, "field 'includeExchangeLogistics'");
    fillReturnShipView = Utils.findRequiredView(source, R.id.btn_fill_return_ship, "field 'btnFillReturnShip' and method 'onClickFillReturnShip'");
    // The button is found once as a generic View so the listener can be attached, then cast to
    // TextView for the target's field.
    target.btnFillReturnShip = Utils.castView(fillReturnShipView, R.id.btn_fill_return_ship, "field 'btnFillReturnShip'", TextView.class);
    // The debouncing listener drops a click that comes too soon after the previous one, so a quick
    // double tap calls the handler only once.
    fillReturnShipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFillReturnShip();
      }
    });
    confirmExchangeView = Utils.findRequiredView(source, R.id.btn_confirm_exchange, "field 'btnConfirmExchange' and method 'onClickConfirmExchange'");
    target.btnConfirmExchange = Utils.castView(confirmExchangeView, R.id.btn_confirm_exchange, "field 'btnConfirmExchange'", TextView.class);
    confirmExchangeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirmExchange();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleProgressView target = this.target;
    // A second unbind ends here, because the first call nulled the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvReturnNo = null;
    target.llTimeline = null;
    target.tvEmpty = null;
    target.llSupplierReturnCard = null;
    target.tvSupplierReturnName = null;
    target.tvSupplierReturnAddress = null;
    target.tvSupplierReturnReceiver = null;
    target.llUploadLogisticsCard = null;
    target.includeReturnLogistics = null;
    target.includeExchangeLogistics = null;
    target.btnFillReturnShip = null;
    target.btnConfirmExchange = null;

    // The anonymous listeners capture the target, so they are detached before the references are
    // dropped; otherwise the views would still hold the target.
    fillReturnShipView.setOnClickListener(null);
    fillReturnShipView = null;
    confirmExchangeView.setOnClickListener(null);
    confirmExchangeView = null;
  }
}
