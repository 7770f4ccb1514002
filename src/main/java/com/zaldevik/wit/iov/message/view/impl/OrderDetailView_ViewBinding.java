/*
 * Connects an OrderDetailView to the views of its layout. The constructor looks up each id under
 * source, casts the view to the field's type and stores it on the target. For ten of the views it
 * also attaches a click listener that calls a handler method on the target. Required lookups are
 * used throughout, so a missing id or a view of the wrong type fails the whole binding with an
 * exception that quotes the field description. Construct once per inflated layout and call unbind
 * exactly once, because a second call throws.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class OrderDetailView_ViewBinding implements Unbinder {
  /**
   * The bound view. It is set by the constructor and cleared by unbind, so null here means the
   * bindings are already released and any further unbind call fails.
   */
  public OrderDetailView target;

  /**
   * Each View field below holds a view that got a click listener in the constructor, and is kept
   * only so unbind can remove that listener. Each points at the same object as the matching target
   * field, except copyOrderNoView, which is bound for its click alone.
   */
  public View logisticsCopyView;

  public View logisticsTraceHeaderView;

  public View viewVoucherView;

  public View moreView;

  public View buyAgainView;

  public View cancelOrderView;

  public View goPayView;

  public View confirmReceiptView;

  public View viewAfterSaleDetailView;

  public View copyOrderNoView;

  @UiThread
  public OrderDetailView_ViewBinding(OrderDetailView target, View source) {
    this.target = target;

    // Scratch reference, reassigned before each use, for every view that needs both a typed field
    // and a listener.
    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status, "field 'tvStatus'", TextView.class);
    target.tvStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_status_desc, "field 'tvStatusDesc'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductSpec = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_product_spec, "field 'tvProductSpec'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductQuantity = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_product_quantity, "field 'tvProductQuantity'", TextView.class);
    target.tvGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_goods_total, "field 'tvGoodsTotal'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_freight, "field 'tvFreight'", TextView.class);
    target.tvActualPay = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_actual_pay, "field 'tvActualPay'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_time, "field 'tvPayTime'", TextView.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_method, "field 'tvPayMethod'", TextView.class);
    target.llVehicleListContainer = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_list_container, "field 'llVehicleListContainer'", LinearLayout.class);
    target.llLogisticsInfoCard = Utils.findRequiredViewAsType(source, R.id.ll_logistics_info_card, "field 'llLogisticsInfoCard'", LinearLayout.class);
    target.tvLogisticsLatestInfo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_latest_info, "field 'tvLogisticsLatestInfo'", TextView.class);
    target.tvLogisticsLatestTime = Utils.findRequiredViewAsType(source, R.id.tv_logistics_latest_time, "field 'tvLogisticsLatestTime'", TextView.class);
    target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    target.tvLogisticsTrackingNo = Utils.findRequiredViewAsType(source, R.id.tv_logistics_tracking_no, "field 'tvLogisticsTrackingNo'", TextView.class);
    // Clickable views are found untyped first and then cast, so one View object goes into the
    // typed target field and the local listener field, and also receives the listener. The
    // description names both the field and the method, so a failed lookup points at either.
    view = Utils.findRequiredView(source, R.id.iv_logistics_copy, "field 'ivLogisticsCopy' and method 'onClickCopyTrackingNo'");
    target.ivLogisticsCopy = Utils.castView(view, R.id.iv_logistics_copy, "field 'ivLogisticsCopy'", ImageView.class);
    logisticsCopyView = view;
    // The library's debouncing listener drops clicks that come in quick succession, including
    // clicks on the other debounced views here, until the main thread has run again. A fast double
    // tap therefore runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the constructor's target parameter, not this.target, so clearing the field
        // does not stop it; unbind stops it by removing the listener instead.
        target.onClickCopyTrackingNo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logistics_trace_header, "field 'llLogisticsTraceHeader' and method 'onClickLogisticsTraceHeader'");
    target.llLogisticsTraceHeader = Utils.castView(view, R.id.ll_logistics_trace_header, "field 'llLogisticsTraceHeader'", LinearLayout.class);
    logisticsTraceHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLogisticsTraceHeader();
      }
    });
    // Views with no listener use findRequiredViewAsType, which finds and casts in one call.
    target.ivLogisticsTraceArrow = Utils.findRequiredViewAsType(source, R.id.iv_logistics_trace_arrow, "field 'ivLogisticsTraceArrow'", ImageView.class);
    target.llLogisticsTraceList = Utils.findRequiredViewAsType(source, R.id.ll_logistics_trace_list, "field 'llLogisticsTraceList'", LinearLayout.class);
    target.llLogisticsAddress = Utils.findRequiredViewAsType(source, R.id.ll_logistics_address, "field 'llLogisticsAddress'", LinearLayout.class);
    target.tvLogisticsAddressContact = Utils.findRequiredViewAsType(source, R.id.tv_logistics_address_contact, "field 'tvLogisticsAddressContact'", TextView.class);
    target.tvLogisticsAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_logistics_address_detail, "field 'tvLogisticsAddressDetail'", TextView.class);
    target.llAddressCard = Utils.findRequiredViewAsType(source, R.id.ll_address_card, "field 'llAddressCard'", LinearLayout.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_order_address_name, "field 'tvAddressName'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_address_phone, "field 'tvAddressPhone'", TextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_address_detail, "field 'tvAddressDetail'", TextView.class);
    target.llVehicleCard = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_card, "field 'llVehicleCard'", LinearLayout.class);
    target.llOrderRemarkCard = Utils.findRequiredViewAsType(source, R.id.ll_order_remark_card, "field 'llOrderRemarkCard'", LinearLayout.class);
    target.tvOrderRemarkContent = Utils.findRequiredViewAsType(source, R.id.tv_order_remark_content, "field 'tvOrderRemarkContent'", TextView.class);
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_order_detail_product_image, "field 'ivProductImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_view_voucher, "field 'btnViewVoucher' and method 'onClickViewVoucher'");
    target.btnViewVoucher = Utils.castView(view, R.id.btn_view_voucher, "field 'btnViewVoucher'", TextView.class);
    viewVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewVoucher();
      }
    });
    // btnMore is cast to LinearLayout while the other action buttons are TextView, so the layout
    // must use these view types for these ids.
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onClickMore'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", LinearLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_again, "field 'btnBuyAgain' and method 'onClickBuyAgain'");
    target.btnBuyAgain = Utils.castView(view, R.id.btn_buy_again, "field 'btnBuyAgain'", TextView.class);
    buyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBuyAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onClickCancelOrder'");
    target.btnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancelOrder();
      }
    });
    // The field is btnGoPay but the id is btn_go_pay_detail; renaming either side must keep this
    // pairing.
    view = Utils.findRequiredView(source, R.id.btn_go_pay_detail, "field 'btnGoPay' and method 'onClickGoPay'");
    target.btnGoPay = Utils.castView(view, R.id.btn_go_pay_detail, "field 'btnGoPay'", TextView.class);
    goPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGoPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_receipt, "field 'btnConfirmReceipt' and method 'onClickConfirmReceipt'");
    target.btnConfirmReceipt = Utils.castView(view, R.id.btn_confirm_receipt, "field 'btnConfirmReceipt'", TextView.class);
    confirmReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirmReceipt();
      }
    });
    target.llAfterSaleCard = Utils.findRequiredViewAsType(source, R.id.ll_after_sale_card, "field 'llAfterSaleCard'", LinearLayout.class);
    target.tvAfterSaleReturnNo = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_return_no, "field 'tvAfterSaleReturnNo'", TextView.class);
    target.tvAfterSaleStatus = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_status, "field 'tvAfterSaleStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_view_after_sale_detail, "field 'btnViewAfterSaleDetail' and method 'onClickViewAfterSaleDetail'");
    target.btnViewAfterSaleDetail = Utils.castView(view, R.id.btn_view_after_sale_detail, "field 'btnViewAfterSaleDetail'", TextView.class);
    viewAfterSaleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickViewAfterSaleDetail();
      }
    });
    // The only clickable view with no field on the target. The description mentions the method
    // alone, and the view is held only in copyOrderNoView.
    view = Utils.findRequiredView(source, R.id.tv_order_detail_copy, "method 'onClickCopyOrderNo'");
    copyOrderNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCopyOrderNo();
      }
    });
  }

  /**
   * Releases in a fixed order. It takes the target and fails if it was already taken, then clears
   * this.target first so any later call fails. It then nulls the target's view fields and finally
   * detaches each stored listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any target code that runs sees null in these fields rather than views of a
    // layout that is going away.
    target.tvStatus = null;
    target.tvStatusDesc = null;
    target.tvProductName = null;
    target.tvProductSpec = null;
    target.tvProductPrice = null;
    target.tvProductQuantity = null;
    target.tvGoodsTotal = null;
    target.tvFreight = null;
    target.tvActualPay = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvPayTime = null;
    target.tvPayMethod = null;
    target.llVehicleListContainer = null;
    target.llLogisticsInfoCard = null;
    target.tvLogisticsLatestInfo = null;
    target.tvLogisticsLatestTime = null;
    target.tvLogisticsCompany = null;
    target.tvLogisticsTrackingNo = null;
    target.ivLogisticsCopy = null;
    target.llLogisticsTraceHeader = null;
    target.ivLogisticsTraceArrow = null;
    target.llLogisticsTraceList = null;
    target.llLogisticsAddress = null;
    target.tvLogisticsAddressContact = null;
    target.tvLogisticsAddressDetail = null;
    target.llAddressCard = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddressDetail = null;
    target.llVehicleCard = null;
    target.llOrderRemarkCard = null;
    target.tvOrderRemarkContent = null;
    target.ivProductImage = null;
    target.btnViewVoucher = null;
    target.btnMore = null;
    target.btnBuyAgain = null;
    target.btnCancelOrder = null;
    target.btnGoPay = null;
    target.btnConfirmReceipt = null;
    target.llAfterSaleCard = null;
    target.tvAfterSaleReturnNo = null;
    target.tvAfterSaleStatus = null;
    target.btnViewAfterSaleDetail = null;

    // Each anonymous listener holds the target, so leaving one attached would keep the target
    // reachable from its view and let a later click reach a released target. The listener fields
    // are then nulled so this object keeps no view.
    logisticsCopyView.setOnClickListener(null);
    logisticsCopyView = null;
    logisticsTraceHeaderView.setOnClickListener(null);
    logisticsTraceHeaderView = null;
    viewVoucherView.setOnClickListener(null);
    viewVoucherView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    buyAgainView.setOnClickListener(null);
    buyAgainView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;
    confirmReceiptView.setOnClickListener(null);
    confirmReceiptView = null;
    viewAfterSaleDetailView.setOnClickListener(null);
    viewAfterSaleDetailView = null;
    copyOrderNoView.setOnClickListener(null);
    copyOrderNoView = null;
  }
}
