/*
 * Binds the form views of PurchaseCarOptionalView from a source hierarchy and wires its pay button
 * to onClickPay; unbind reverses both. The constructor fills sixteen fields on the target plus
 * btnToPay. Only the pay button is also kept in toPayView, because it is the one view with a
 * listener that unbind must detach. Construction and unbinding are meant for the UI thread, and
 * unbind can succeed only once per binding.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.order.R;
import com.dortatra.android.wui.widget.button.WUIButton;

public class PurchaseCarOptionalView_ViewBinding implements Unbinder {
  public PurchaseCarOptionalView target;

  /**
   * Kept only so unbind can remove the pay button's listener.
   */
  public View toPayView;

  @UiThread
  public PurchaseCarOptionalView_ViewBinding(PurchaseCarOptionalView target, View source) {
    this.target = target;

    // rootView is taken as a plain View, so no class check is done for it. Every lookup throws if
    // its id is missing, and the typed lookups also throw if the view is not of the requested
    // class.
    target.rootView = Utils.findRequiredView(source, R.id.layout_root, "field 'rootView'");
    target.ivVehicleMainImage = Utils.findRequiredViewAsType(source, R.id.iv_vehicle_main_img, "field 'ivVehicleMainImage'", ImageView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvVehicleName'", TextView.class);
    target.layoutConfigContainer = Utils.findRequiredViewAsType(source, R.id.layout_config_container, "field 'layoutConfigContainer'", LinearLayout.class);
    target.ivDecrease = Utils.findRequiredViewAsType(source, R.id.iv_decrease, "field 'ivDecrease'", ImageView.class);
    target.ivPlus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
    target.etCarCount = Utils.findRequiredViewAsType(source, R.id.et_car_count, "field 'etCarCount'", EditText.class);
    target.etContactPerson = Utils.findRequiredViewAsType(source, R.id.et_contact_person, "field 'etContactPerson'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvPurchasePolicy = Utils.findRequiredViewAsType(source, R.id.tv_purchase_policy, "field 'tvPurchasePolicy'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.layoutPurchasePolicy = Utils.findRequiredViewAsType(source, R.id.layout_purchase_policy, "field 'layoutPurchasePolicy'", LinearLayout.class);
    target.tvCarDeposit = Utils.findRequiredViewAsType(source, R.id.tv_car_deposit, "field 'tvCarDeposit'", TextView.class);
    target.tvCarTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_car_total_price, "field 'tvCarTotalPrice'", TextView.class);
    View view;
    // Unlike the fields above, the pay button is looked up and cast in two steps, so the uncast
    // view can be kept and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onClickPay'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", WUIButton.class);
    toPayView = view;
    // Repeat clicks that arrive before the current click finishes dispatching are dropped, so
    // onClickPay is not re-entered by a fast second tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseCarOptionalView target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field releases the views from the target once the binding ends.
    target.rootView = null;
    target.ivVehicleMainImage = null;
    target.tvVehicleName = null;
    target.layoutConfigContainer = null;
    target.ivDecrease = null;
    target.ivPlus = null;
    target.etCarCount = null;
    target.etContactPerson = null;
    target.etContactPhone = null;
    target.etIdCard = null;
    target.tvRemark = null;
    target.tvPurchasePolicy = null;
    target.cbAgree = null;
    target.layoutPurchasePolicy = null;
    target.tvCarDeposit = null;
    target.tvCarTotalPrice = null;
    target.btnToPay = null;

    // The anonymous listener captures target, so it is removed before the view reference is
    // dropped.
    toPayView.setOnClickListener(null);
    toPayView = null;
  }
}
