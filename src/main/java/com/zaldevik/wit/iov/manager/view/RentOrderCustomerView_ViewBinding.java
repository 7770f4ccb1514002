/*
 * Connects each view field of a RentOrderCustomerView to the matching view in an inflated layout.
 * The constructor looks up every id in the source view and assigns it to the target, and unbind
 * later sets all those fields back to null. A binding works for one bind and one unbind cycle.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.manager.R;

public class RentOrderCustomerView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null as its "already cleared" marker.
   */
  public RentOrderCustomerView target;

  @UiThread
  public RentOrderCustomerView_ViewBinding(RentOrderCustomerView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, quoting the given field description, if
    // the id is absent from source or the view is not of the requested class. A layout lacking any
    // of these 23 ids therefore fails at bind time rather than on first use.
    target.clCustomPerson = Utils.findRequiredViewAsType(source, R.id.cl_custom_person, "field 'clCustomPerson'", ConstraintLayout.class);
    target.clCustomCompany = Utils.findRequiredViewAsType(source, R.id.cl_custom_company, "field 'clCustomCompany'", ConstraintLayout.class);
    target.tvCustomName = Utils.findRequiredViewAsType(source, R.id.tv_custom_name_value, "field 'tvCustomName'", TextView.class);
    target.tvCustomPhone = Utils.findRequiredViewAsType(source, R.id.tv_custom_phone_value, "field 'tvCustomPhone'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card_value, "field 'tvIdCard'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_value, "field 'tvAddress'", TextView.class);
    target.tvFamilyName = Utils.findRequiredViewAsType(source, R.id.tv_family_name_value, "field 'tvFamilyName'", TextView.class);
    target.tvFamilyContact = Utils.findRequiredViewAsType(source, R.id.tv_family_contact_value, "field 'tvFamilyContact'", TextView.class);
    target.tvEmergencyName = Utils.findRequiredViewAsType(source, R.id.tv_emergency_name_value, "field 'tvEmergencyName'", TextView.class);
    target.tvEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.tv_emergency_phone_value, "field 'tvEmergencyPhone'", TextView.class);
    target.ivIdCardFront = Utils.findRequiredViewAsType(source, R.id.iv_order_id_card_front, "field 'ivIdCardFront'", ImageView.class);
    target.ivIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_order_id_card_back, "field 'ivIdCardBack'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name_value, "field 'tvCompanyName'", TextView.class);
    target.tvRepresentativeName = Utils.findRequiredViewAsType(source, R.id.tv_representative_name_value, "field 'tvRepresentativeName'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address_value, "field 'tvCompanyAddress'", TextView.class);
    target.tvBusinessContact = Utils.findRequiredViewAsType(source, R.id.tv_business_contact_value, "field 'tvBusinessContact'", TextView.class);
    target.tvBusinessPhone = Utils.findRequiredViewAsType(source, R.id.tv_business_phone_value, "field 'tvBusinessPhone'", TextView.class);
    target.tvCompanyEmergencyName = Utils.findRequiredViewAsType(source, R.id.tv_company_emergency_name_value, "field 'tvCompanyEmergencyName'", TextView.class);
    target.tvCompanyEmergencyPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_emergency_phone_value, "field 'tvCompanyEmergencyPhone'", TextView.class);
    target.ivBusinessLicense = Utils.findRequiredViewAsType(source, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    target.ivTaxPaymentCertificate = Utils.findRequiredViewAsType(source, R.id.iv_tax_payment_certificate, "field 'ivTaxPaymentCertificate'", ImageView.class);
    target.ivHandlerIdCardFront = Utils.findRequiredViewAsType(source, R.id.iv_handler_id_card_front, "field 'ivHandlerIdCardFront'", ImageView.class);
    target.ivHandlerIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_handler_id_card_back, "field 'ivHandlerIdCardBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RentOrderCustomerView target = this.target;
    // A second unbind call on the same binding throws here, because the first call nulled
    // this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a failing step below still leaves the binding marked as
    // cleared.
    this.target = null;

    // Only the 23 bound view fields are reset. The target's own showPhotoViewDialog field is not
    // touched.
    target.clCustomPerson = null;
    target.clCustomCompany = null;
    target.tvCustomName = null;
    target.tvCustomPhone = null;
    target.tvIdCard = null;
    target.tvAddress = null;
    target.tvFamilyName = null;
    target.tvFamilyContact = null;
    target.tvEmergencyName = null;
    target.tvEmergencyPhone = null;
    target.ivIdCardFront = null;
    target.ivIdCardBack = null;
    target.tvCompanyName = null;
    target.tvRepresentativeName = null;
    target.tvCompanyAddress = null;
    target.tvBusinessContact = null;
    target.tvBusinessPhone = null;
    target.tvCompanyEmergencyName = null;
    target.tvCompanyEmergencyPhone = null;
    target.ivBusinessLicense = null;
    target.ivTaxPaymentCertificate = null;
    target.ivHandlerIdCardFront = null;
    target.ivHandlerIdCardBack = null;
  }
}
