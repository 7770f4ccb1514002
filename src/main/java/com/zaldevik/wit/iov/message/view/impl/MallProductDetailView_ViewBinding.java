/*
 * Connects MallProductDetailView to its product-detail layout. The constructor resolves every
 * required view by id onto the target's fields, covering the image pager and spec list through the
 * quantity, vehicle, remark, address, purchase-hint, delivery and tab sections. Five of these
 * views are also clickable and get debounced listeners that forward to the target's onClick
 * handlers. Each clickable view is also kept in a field of this binding. unbind clears the
 * target's 38 view fields and the five listeners, and it is valid once: a second call throws.
 */
package com.zaldevik.wit.iov.message.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.message.R;

public class MallProductDetailView_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the bindings as already
   * cleared, and a later unbind throws.
   */
  public MallProductDetailView target;

  /**
   * The clickable views are held here as well as on the target because unbind nulls the target's
   * fields before it detaches listeners through these references.
   */
  public View quantityMinusView;

  public View quantityPlusView;

  public View selectVehicleView;

  public View tvPayNowView;

  public View llAddressAreaView;

  @UiThread
  public MallProductDetailView_ViewBinding(MallProductDetailView target, View source) {
    this.target = target;

    View view;
    // Every lookup throws at bind time if the id is missing from the inflated layout or holds a
    // different widget type. The quoted text names the field in that error.
    target.vpProductImages = Utils.findRequiredViewAsType(source, R.id.vp_product_images, "field 'vpProductImages'", ViewPager.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_name, "field 'tvProductName'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_detail_desc, "field 'tvProductDesc'", TextView.class);
    target.tvSpecContainerTitle = Utils.findRequiredViewAsType(source, R.id.tv_spec_container_title, "field 'tvSpecContainerTitle'", TextView.class);
    target.llSpecContainer = Utils.findRequiredViewAsType(source, R.id.ll_spec_container, "field 'llSpecContainer'", LinearLayout.class);
    // For a view that is both a field and a click target, the view is looked up once as a plain
    // View and then cast. The cast throws if the layout puts another widget type under this id.
    view = Utils.findRequiredView(source, R.id.tv_quantity_minus, "field 'tvQuantityMinus' and method 'onClickQuantityMinus'");
    target.tvQuantityMinus = Utils.castView(view, R.id.tv_quantity_minus, "field 'tvQuantityMinus'", TextView.class);
    quantityMinusView = view;
    // The anonymous listener captures the constructor's target, so it keeps the target reachable
    // until unbind detaches it. The debouncing base drops taps that arrive while a previous one is
    // still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuantityMinus();
      }
    });
    // Bound as an EditText, so the lookup fails at bind time if the widget under tv_quantity_value
    // is of any other type.
    target.etQuantityValue = Utils.findRequiredViewAsType(source, R.id.tv_quantity_value, "field 'etQuantityValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_quantity_plus, "field 'tvQuantityPlus' and method 'onClickQuantityPlus'");
    target.tvQuantityPlus = Utils.castView(view, R.id.tv_quantity_plus, "field 'tvQuantityPlus'", TextView.class);
    quantityPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickQuantityPlus();
      }
    });
    target.llVehicleSection = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_section, "field 'llVehicleSection'", LinearLayout.class);
    // The whole row is the click target, and the same view serves as both the llSelectVehicle
    // field and the listener host.
    view = Utils.findRequiredView(source, R.id.ll_select_vehicle, "field 'llSelectVehicle' and method 'onClickSelectVehicle'");
    target.llSelectVehicle = Utils.castView(view, R.id.ll_select_vehicle, "field 'llSelectVehicle'", LinearLayout.class);
    selectVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectVehicle();
      }
    });
    target.tvVehicleInfo = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_info, "field 'tvVehicleInfo'", TextView.class);
    target.tvVehicleSubInfo = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_sub_info, "field 'tvVehicleSubInfo'", TextView.class);
    target.llSelectedVehicleList = Utils.findRequiredViewAsType(source, R.id.ll_selected_vehicle_list, "field 'llSelectedVehicleList'", LinearLayout.class);
    target.llProductRemarkSection = Utils.findRequiredViewAsType(source, R.id.ll_product_remark_section, "field 'llProductRemarkSection'", LinearLayout.class);
    target.tvProductRemarkLabel = Utils.findRequiredViewAsType(source, R.id.tv_product_remark_label, "field 'tvProductRemarkLabel'", TextView.class);
    target.etProductOrderRemark = Utils.findRequiredViewAsType(source, R.id.et_product_order_remark, "field 'etProductOrderRemark'", EditText.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // Taps on the pay button pass through the debouncing listener, so a quick double tap yields a
    // single onClickPayNow call.
    view = Utils.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onClickPayNow'");
    target.tvPayNow = Utils.castView(view, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    tvPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayNow();
      }
    });
    target.llAddressSection = Utils.findRequiredViewAsType(source, R.id.ll_address_section, "field 'llAddressSection'", LinearLayout.class);
    target.tvSelectedAddress = Utils.findRequiredViewAsType(source, R.id.tv_selected_address, "field 'tvSelectedAddress'", TextView.class);
    // Same look-up-then-cast pattern as above, and the listener forwards to onClickSelectAddress.
    view = Utils.findRequiredView(source, R.id.ll_address_area, "field 'llAddressArea' and method 'onClickSelectAddress'");
    target.llAddressArea = Utils.castView(view, R.id.ll_address_area, "field 'llAddressArea'", LinearLayout.class);
    llAddressAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectAddress();
      }
    });
    // Field-only lookups run from here to the end of the constructor, and none of the three tab
    // headers gets a listener from this binding.
    target.llPurchaseHints = Utils.findRequiredViewAsType(source, R.id.ll_purchase_hints, "field 'llPurchaseHints'", LinearLayout.class);
    target.tvMinPurchase = Utils.findRequiredViewAsType(source, R.id.tv_min_purchase, "field 'tvMinPurchase'", TextView.class);
    target.tvSaleLimit = Utils.findRequiredViewAsType(source, R.id.tv_sale_limit, "field 'tvSaleLimit'", TextView.class);
    target.llDeliveryCard = Utils.findRequiredViewAsType(source, R.id.ll_delivery_card, "field 'llDeliveryCard'", LinearLayout.class);
    target.tvDeliveryTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type_value, "field 'tvDeliveryTypeValue'", TextView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    target.llExpressCompanyList = Utils.findRequiredViewAsType(source, R.id.ll_express_company_list, "field 'llExpressCompanyList'", LinearLayout.class);
    target.tvTabDetail = Utils.findRequiredViewAsType(source, R.id.tv_tab_detail, "field 'tvTabDetail'", TextView.class);
    target.tvTabParams = Utils.findRequiredViewAsType(source, R.id.tv_tab_params, "field 'tvTabParams'", TextView.class);
    target.tvTabFaq = Utils.findRequiredViewAsType(source, R.id.tv_tab_faq, "field 'tvTabFaq'", TextView.class);
    target.llTabContentDetail = Utils.findRequiredViewAsType(source, R.id.ll_tab_content_detail, "field 'llTabContentDetail'", LinearLayout.class);
    target.tvTabDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_tab_detail_desc, "field 'tvTabDetailDesc'", TextView.class);
    target.llTabDetailImages = Utils.findRequiredViewAsType(source, R.id.ll_tab_detail_images, "field 'llTabDetailImages'", LinearLayout.class);
    target.llTabContentParams = Utils.findRequiredViewAsType(source, R.id.ll_tab_content_params, "field 'llTabContentParams'", LinearLayout.class);
    target.llTabContentFaq = Utils.findRequiredViewAsType(source, R.id.ll_tab_content_faq, "field 'llTabContentFaq'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallProductDetailView target = this.target;
    // Guards against a second unbind. The exception fires because this.target was nulled on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that even if a later line throws, a retry is rejected instead
    // of repeating the work.
    this.target = null;

    // Nulls every view field set in the constructor, in the same order, so the target holds no
    // views after unbind.
    target.vpProductImages = null;
    target.llIndicator = null;
    target.tvProductName = null;
    target.tvProductPrice = null;
    target.tvProductDesc = null;
    target.tvSpecContainerTitle = null;
    target.llSpecContainer = null;
    target.tvQuantityMinus = null;
    target.etQuantityValue = null;
    target.tvQuantityPlus = null;
    target.llVehicleSection = null;
    target.llSelectVehicle = null;
    target.tvVehicleInfo = null;
    target.tvVehicleSubInfo = null;
    target.llSelectedVehicleList = null;
    target.llProductRemarkSection = null;
    target.tvProductRemarkLabel = null;
    target.etProductOrderRemark = null;
    target.tvTotalPrice = null;
    target.tvPayNow = null;
    target.llAddressSection = null;
    target.tvSelectedAddress = null;
    target.llAddressArea = null;
    target.llPurchaseHints = null;
    target.tvMinPurchase = null;
    target.tvSaleLimit = null;
    target.llDeliveryCard = null;
    target.tvDeliveryTypeValue = null;
    target.tvPostage = null;
    target.llExpressCompanyList = null;
    target.tvTabDetail = null;
    target.tvTabParams = null;
    target.tvTabFaq = null;
    target.llTabContentDetail = null;
    target.tvTabDetailDesc = null;
    target.llTabDetailImages = null;
    target.llTabContentParams = null;
    target.llTabContentFaq = null;

    // Listeners are removed through the binding's own references because the target's fields were
    // nulled above. Each anonymous listener holds the target, so leaving one attached would keep
    // the target reachable.
    quantityMinusView.setOnClickListener(null);
    quantityMinusView = null;
    quantityPlusView.setOnClickListener(null);
    quantityPlusView = null;
    selectVehicleView.setOnClickListener(null);
    selectVehicleView = null;
    tvPayNowView.setOnClickListener(null);
    tvPayNowView = null;
    llAddressAreaView.setOnClickListener(null);
    llAddressAreaView = null;
  }
}
