/*
 * Attaches the views of an order-confirmation layout to fields of an OrderConfirmView and routes
 * its clicks to that object's handler methods, using ButterKnife's Unbinder contract. The
 * constructor looks up each view by resource id under the given root, casts it to the field's
 * type, and stores it on the target. For thirteen clickable views it also keeps the raw View here
 * and installs a debouncing listener that calls a no-argument handler on the target. unbind
 * reverses both steps: it clears the target's fields and then detaches each listener, and it may
 * succeed only once per binding.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class OrderConfirmView_ViewBinding implements Unbinder {
  /**
   * Object whose fields receive the views. It is set to null by unbind, which is how a second
   * unbind call is detected and rejected.
   */
  public OrderConfirmView target;

  /**
   * Raw handle to the minus button, kept only so that unbind can remove its click listener after
   * the target's typed field has been cleared. The twelve View fields that follow serve the same
   * purpose for the other clickable views.
   */
  public View btnQuantityMinusView;

  public View btnQuantityPlusView;

  public View llPaymentWechatView;

  public View llPaymentAlipayView;

  public View llPaymentBankcardView;

  public View llPaymentB2bView;

  public View llB2bUploadView;

  public View llB2bBankPayView;

  public View llUploadAreaView;

  public View btnAddBankCardView;

  public View btnSaveCardView;

  public View btnCancelCardView;

  public View tvConfirmPayView;

  /**
   * Must run on the main thread, like any Android view access. Every id used here must exist under
   * source, because each lookup is a required one. If any view is missing or has an unexpected
   * type, ButterKnife throws an IllegalStateException that names the field (and method) from the
   * description string, and the construction fails.
   */
  @UiThread
  public OrderConfirmView_ViewBinding(OrderConfirmView target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the same instance gets the cast field,
    // the saved handle and the listener.
    View view;
    // findRequiredViewAsType does the lookup and the cast in one call. Views that only need a
    // field and no listener are bound this way.
    target.ivProductImage = Utils.findRequiredViewAsType(source, R.id.iv_order_product_image, "field 'ivProductImage'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_order_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductSpec = Utils.findRequiredViewAsType(source, R.id.tv_order_product_spec, "field 'tvProductSpec'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductQuantity = Utils.findRequiredViewAsType(source, R.id.tv_order_product_quantity, "field 'tvProductQuantity'", TextView.class);
    target.llVehicleListContainer = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_list_container, "field 'llVehicleListContainer'", LinearLayout.class);
    target.llVehicleSection = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_section, "field 'llVehicleSection'", LinearLayout.class);
    target.llOrderRemarkSection = Utils.findRequiredViewAsType(source, R.id.ll_order_remark_section, "field 'llOrderRemarkSection'", LinearLayout.class);
    target.tvOrderRemarkLabel = Utils.findRequiredViewAsType(source, R.id.tv_order_remark_label, "field 'tvOrderRemarkLabel'", TextView.class);
    target.etOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_order_remark, "field 'etOrderRemark'", EditText.class);
    target.llQuantityEditor = Utils.findRequiredViewAsType(source, R.id.ll_quantity_editor, "field 'llQuantityEditor'", LinearLayout.class);
    target.llOrderHints = Utils.findRequiredViewAsType(source, R.id.ll_order_hints, "field 'llOrderHints'", LinearLayout.class);
    target.tvOrderMinPurchase = Utils.findRequiredViewAsType(source, R.id.tv_order_min_purchase, "field 'tvOrderMinPurchase'", TextView.class);
    target.tvOrderSaleLimit = Utils.findRequiredViewAsType(source, R.id.tv_order_sale_limit, "field 'tvOrderSaleLimit'", TextView.class);
    target.tvOrderDelivery = Utils.findRequiredViewAsType(source, R.id.tv_order_delivery, "field 'tvOrderDelivery'", TextView.class);
    // Clickable views are bound in two steps, a required lookup and then castView. This lets the
    // untyped view be saved and given a listener, while the typed cast goes to the target field.
    view = Utils.findRequiredView(source, R.id.btn_quantity_minus, "field 'btnQuantityMinus' and method 'onClickQuantityMinus'");
    target.btnQuantityMinus = Utils.castView(view, R.id.btn_quantity_minus, "field 'btnQuantityMinus'", TextView.class);
    // Saved before the listener is set. unbind nulls target.btnQuantityMinus first, so this handle
    // is the only way it can still reach the view to detach the listener.
    btnQuantityMinusView = view;
    // The anonymous listener captures the constructor's target parameter rather than the field. As
    // a result, it keeps a strong reference to the target until unbind removes it.
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQuantityMinus();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quantity_plus, "field 'btnQuantityPlus' and method 'onClickQuantityPlus'");
    target.btnQuantityPlus = Utils.castView(view, R.id.btn_quantity_plus, "field 'btnQuantityPlus'", TextView.class);
    btnQuantityPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickQuantityPlus();
      }
    });
    // The view with this id is cast to EditText. The layout element must therefore be an EditText
    // or a subclass of it, otherwise castView's type check throws during construction.
    target.etQuantityValue = Utils.findRequiredViewAsType(source, R.id.tv_quantity_value, "field 'etQuantityValue'", EditText.class);
    // Each of the four payment rows is clickable, and its handler is onClickPaymentWechat,
    // onClickPaymentAlipay, onClickPaymentBankcard or onClickPaymentB2b. The matching check icons
    // bound below are plain fields with no listener, so any change to selection state is left to
    // the target's handlers.
    view = Utils.findRequiredView(source, R.id.ll_payment_wechat, "field 'llPaymentWechat' and method 'onClickPaymentWechat'");
    target.llPaymentWechat = Utils.castView(view, R.id.ll_payment_wechat, "field 'llPaymentWechat'", LinearLayout.class);
    llPaymentWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPaymentWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment_alipay, "field 'llPaymentAlipay' and method 'onClickPaymentAlipay'");
    target.llPaymentAlipay = Utils.castView(view, R.id.ll_payment_alipay, "field 'llPaymentAlipay'", LinearLayout.class);
    llPaymentAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPaymentAlipay();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment_bankcard, "field 'llPaymentBankcard' and method 'onClickPaymentBankcard'");
    target.llPaymentBankcard = Utils.castView(view, R.id.ll_payment_bankcard, "field 'llPaymentBankcard'", LinearLayout.class);
    llPaymentBankcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPaymentBankcard();
      }
    });
    // Check-mark images for the first three payment rows. They are only bound here and receive no
    // click handling.
    target.ivCheckWechat = Utils.findRequiredViewAsType(source, R.id.iv_check_wechat, "field 'ivCheckWechat'", ImageView.class);
    target.ivCheckAlipay = Utils.findRequiredViewAsType(source, R.id.iv_check_alipay, "field 'ivCheckAlipay'", ImageView.class);
    target.ivCheckBankcard = Utils.findRequiredViewAsType(source, R.id.iv_check_bankcard, "field 'ivCheckBankcard'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_payment_b2b, "field 'llPaymentB2b' and method 'onClickPaymentB2b'");
    target.llPaymentB2b = Utils.castView(view, R.id.ll_payment_b2b, "field 'llPaymentB2b'", LinearLayout.class);
    llPaymentB2bView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPaymentB2b();
      }
    });
    target.ivCheckB2b = Utils.findRequiredViewAsType(source, R.id.iv_check_b2b, "field 'ivCheckB2b'", ImageView.class);
    target.llB2bDetail = Utils.findRequiredViewAsType(source, R.id.ll_b2b_detail, "field 'llB2bDetail'", LinearLayout.class);
    target.tvB2bAmount = Utils.findRequiredViewAsType(source, R.id.tv_b2b_amount, "field 'tvB2bAmount'", TextView.class);
    // Bound as EditText despite the tv prefix. The cast follows the declared class, so the layout
    // view must be editable, or binding fails.
    target.tvB2bRemark = Utils.findRequiredViewAsType(source, R.id.tv_b2b_remark, "field 'tvB2bRemark'", EditText.class);
    target.tvB2bAcctName = Utils.findRequiredViewAsType(source, R.id.tv_b2b_acct_name, "field 'tvB2bAcctName'", TextView.class);
    target.tvB2bAcctNo = Utils.findRequiredViewAsType(source, R.id.tv_b2b_acct_no, "field 'tvB2bAcctNo'", TextView.class);
    target.tvB2bBankName = Utils.findRequiredViewAsType(source, R.id.tv_b2b_bank_name, "field 'tvB2bBankName'", TextView.class);
    // The two B2B options, the upload row and the bank-pay row, each get their own handler. The
    // radio images bound just after them are plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.ll_b2b_upload, "field 'llB2bUpload' and method 'onClickB2bUpload'");
    target.llB2bUpload = Utils.castView(view, R.id.ll_b2b_upload, "field 'llB2bUpload'", LinearLayout.class);
    llB2bUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickB2bUpload();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_b2b_bank_pay, "field 'llB2bBankPay' and method 'onClickB2bBankPay'");
    target.llB2bBankPay = Utils.castView(view, R.id.ll_b2b_bank_pay, "field 'llB2bBankPay'", LinearLayout.class);
    llB2bBankPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickB2bBankPay();
      }
    });
    target.ivB2bRadioUpload = Utils.findRequiredViewAsType(source, R.id.iv_b2b_radio_upload, "field 'ivB2bRadioUpload'", ImageView.class);
    target.ivB2bRadioBank = Utils.findRequiredViewAsType(source, R.id.iv_b2b_radio_bank, "field 'ivB2bRadioBank'", ImageView.class);
    // The whole upload area is clickable and routes to onClickUploadArea. The preview, icon and
    // text views inside it are bound only as plain fields.
    view = Utils.findRequiredView(source, R.id.ll_upload_area, "field 'llUploadArea' and method 'onClickUploadArea'");
    target.llUploadArea = Utils.castView(view, R.id.ll_upload_area, "field 'llUploadArea'", LinearLayout.class);
    llUploadAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickUploadArea();
      }
    });
    target.ivUploadPreview = Utils.findRequiredViewAsType(source, R.id.iv_upload_preview, "field 'ivUploadPreview'", ImageView.class);
    target.ivUploadIcon = Utils.findRequiredViewAsType(source, R.id.iv_upload_icon, "field 'ivUploadIcon'", ImageView.class);
    target.tvUploadHint = Utils.findRequiredViewAsType(source, R.id.tv_upload_hint, "field 'tvUploadHint'", TextView.class);
    target.tvUploadFormat = Utils.findRequiredViewAsType(source, R.id.tv_upload_format, "field 'tvUploadFormat'", TextView.class);
    target.llBankCardList = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_list, "field 'llBankCardList'", LinearLayout.class);
    // The add, save and cancel buttons of the bank-card form each dispatch to their own handler on
    // the target. The form's container, title and four EditTexts are bound as plain fields between
    // them.
    view = Utils.findRequiredView(source, R.id.btn_add_bank_card, "field 'btnAddBankCard' and method 'onClickAddBankCard'");
    target.btnAddBankCard = Utils.castView(view, R.id.btn_add_bank_card, "field 'btnAddBankCard'", TextView.class);
    btnAddBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddBankCard();
      }
    });
    target.llBankCardForm = Utils.findRequiredViewAsType(source, R.id.ll_bank_card_form, "field 'llBankCardForm'", LinearLayout.class);
    target.tvCardFormTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_form_title, "field 'tvCardFormTitle'", TextView.class);
    target.etCardHolder = Utils.findRequiredViewAsType(source, R.id.et_card_holder, "field 'etCardHolder'", EditText.class);
    target.etCardBankName = Utils.findRequiredViewAsType(source, R.id.et_card_bank_name, "field 'etCardBankName'", EditText.class);
    target.etCardBankCode = Utils.findRequiredViewAsType(source, R.id.et_card_bank_code, "field 'etCardBankCode'", EditText.class);
    target.etCardAccountNo = Utils.findRequiredViewAsType(source, R.id.et_card_account_no, "field 'etCardAccountNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save_card, "field 'btnSaveCard' and method 'onClickSaveCard'");
    target.btnSaveCard = Utils.castView(view, R.id.btn_save_card, "field 'btnSaveCard'", TextView.class);
    btnSaveCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSaveCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_card, "field 'btnCancelCard' and method 'onClickCancelCard'");
    target.btnCancelCard = Utils.castView(view, R.id.btn_cancel_card, "field 'btnCancelCard'", TextView.class);
    btnCancelCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancelCard();
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvTotalPrice'", TextView.class);
    // Bound last. Its handler, onClickConfirmPay, is invoked through the same debouncing listener
    // as the other clicks.
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onClickConfirmPay'");
    target.tvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'", TextView.class);
    tvConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirmPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, so the field can be cleared at once while the rest of the method
    // still reaches the target's view fields.
    OrderConfirmView target = this.target;
    // Acts as the guard for repeat calls. After the first unbind the field is null, so a second
    // call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work. If a later line throws, a retry still fails at the guard
    // rather than running partway again.
    this.target = null;

    // Nulling each bound field releases the target's hold on the view hierarchy, which lets the
    // views be collected even while the target object itself stays alive.
    target.ivProductImage = null;
    target.tvProductName = null;
    target.tvProductSpec = null;
    target.tvProductPrice = null;
    target.tvProductQuantity = null;
    target.llVehicleListContainer = null;
    target.llVehicleSection = null;
    target.llOrderRemarkSection = null;
    target.tvOrderRemarkLabel = null;
    target.etOrderRemark = null;
    target.llQuantityEditor = null;
    target.llOrderHints = null;
    target.tvOrderMinPurchase = null;
    target.tvOrderSaleLimit = null;
    target.tvOrderDelivery = null;
    target.btnQuantityMinus = null;
    target.btnQuantityPlus = null;
    target.etQuantityValue = null;
    target.llPaymentWechat = null;
    target.llPaymentAlipay = null;
    target.llPaymentBankcard = null;
    target.ivCheckWechat = null;
    target.ivCheckAlipay = null;
    target.ivCheckBankcard = null;
    target.llPaymentB2b = null;
    target.ivCheckB2b = null;
    target.llB2bDetail = null;
    target.tvB2bAmount = null;
    target.tvB2bRemark = null;
    target.tvB2bAcctName = null;
    target.tvB2bAcctNo = null;
    target.tvB2bBankName = null;
    target.llB2bUpload = null;
    target.llB2bBankPay = null;
    target.ivB2bRadioUpload = null;
    target.ivB2bRadioBank = null;
    target.llUploadArea = null;
    target.ivUploadPreview = null;
    target.ivUploadIcon = null;
    target.tvUploadHint = null;
    target.tvUploadFormat = null;
    target.llBankCardList = null;
    target.btnAddBankCard = null;
    target.llBankCardForm = null;
    target.tvCardFormTitle = null;
    target.etCardHolder = null;
    target.etCardBankName = null;
    target.etCardBankCode = null;
    target.etCardAccountNo = null;
    target.btnSaveCard = null;
    target.btnCancelCard = null;
    target.tvTotalPrice = null;
    target.tvConfirmPay = null;

    // Removing the listener also drops the anonymous listener's captured reference to the target.
    // The saved handle is then nulled. Each of the thirteen clickable views is handled with the
    // same pair of calls.
    btnQuantityMinusView.setOnClickListener(null);
    btnQuantityMinusView = null;
    btnQuantityPlusView.setOnClickListener(null);
    btnQuantityPlusView = null;
    llPaymentWechatView.setOnClickListener(null);
    llPaymentWechatView = null;
    llPaymentAlipayView.setOnClickListener(null);
    llPaymentAlipayView = null;
    llPaymentBankcardView.setOnClickListener(null);
    llPaymentBankcardView = null;
    llPaymentB2bView.setOnClickListener(null);
    llPaymentB2bView = null;
    llB2bUploadView.setOnClickListener(null);
    llB2bUploadView = null;
    llB2bBankPayView.setOnClickListener(null);
    llB2bBankPayView = null;
    llUploadAreaView.setOnClickListener(null);
    llUploadAreaView = null;
    btnAddBankCardView.setOnClickListener(null);
    btnAddBankCardView = null;
    btnSaveCardView.setOnClickListener(null);
    btnSaveCardView = null;
    btnCancelCardView.setOnClickListener(null);
    btnCancelCardView = null;
    // Last of the thirteen pairs. Once it runs, this binding holds no views and no target, and any
    // further use of it fails at the guard.
    tvConfirmPayView.setOnClickListener(null);
    tvConfirmPayView = null;
  }
}
