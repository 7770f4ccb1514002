/*
 * Connects the customer tab's fields to the widgets of an inflated layout and later releases them.
 * The constructor looks up each of the fifteen IDs in the given source view and stores the cast
 * widget on the target. unbind clears the same fifteen fields and may be called only once per
 * binding.
 */
package com.zaldevik.wit.iov.order.view.impl;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.cloud.uikit.widget.imageview.RadiusImageView;
import com.zaldevik.wit.iov.order.R;

public class LeaseOrderCustomView_ViewBinding implements Unbinder {
    public LeaseOrderCustomView target;

    @UiThread
    public LeaseOrderCustomView_ViewBinding(LeaseOrderCustomView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field when the ID is
        // absent or the widget has another type, so the layout must contain every one of these IDs
        // with the matching widget class.
        target.tvOrderCustomer = Utils.findRequiredViewAsType(source, R.id.tv_order_renter, "field 'tvOrderCustomer'", TextView.class);
        target.tvCustomerPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvCustomerPhone'", TextView.class);
        target.tvCustomerType = Utils.findRequiredViewAsType(source, R.id.tv_customer_type, "field 'tvCustomerType'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        target.tvCustomerIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_customer_id_number, "field 'tvCustomerIdNumber'", TextView.class);
        target.rivIdCardFront = Utils.findRequiredViewAsType(source, R.id.iv_order_id_card_front, "field 'rivIdCardFront'", RadiusImageView.class);
        target.rivIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_order_id_card_back, "field 'rivIdCardBack'", RadiusImageView.class);
        target.rivLicenseFront = Utils.findRequiredViewAsType(source, R.id.iv_order_driver_license_front, "field 'rivLicenseFront'", RadiusImageView.class);
        target.rivLicenseBack = Utils.findRequiredViewAsType(source, R.id.iv_order_driver_license_back, "field 'rivLicenseBack'", RadiusImageView.class);
        target.tvHandoverType = Utils.findRequiredViewAsType(source, R.id.tv_order_handover_type, "field 'tvHandoverType'", TextView.class);
        target.tvHandoverPlace = Utils.findRequiredViewAsType(source, R.id.tv_order_handover_place, "field 'tvHandoverPlace'", TextView.class);
        target.tvHandoverTime = Utils.findRequiredViewAsType(source, R.id.tv_order_handover_time, "field 'tvHandoverTime'", TextView.class);
        target.tvReturnType = Utils.findRequiredViewAsType(source, R.id.tv_order_return_type, "field 'tvReturnType'", TextView.class);
        target.tvReturnPlace = Utils.findRequiredViewAsType(source, R.id.tv_order_return_place, "field 'tvReturnPlace'", TextView.class);
        target.tvReturnTime = Utils.findRequiredViewAsType(source, R.id.tv_order_return_time, "field 'tvReturnTime'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LeaseOrderCustomView target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first so the binding stops referring to the view object;
        // nulling each field below then stops the view object from holding the layout's widgets.
        this.target = null;

        target.tvOrderCustomer = null;
        target.tvCustomerPhone = null;
        target.tvCustomerType = null;
        target.tvCompanyName = null;
        target.tvCustomerIdNumber = null;
        target.rivIdCardFront = null;
        target.rivIdCardBack = null;
        target.rivLicenseFront = null;
        target.rivLicenseBack = null;
        target.tvHandoverType = null;
        target.tvHandoverPlace = null;
        target.tvHandoverTime = null;
        target.tvReturnType = null;
        target.tvReturnPlace = null;
        target.tvReturnTime = null;
    }
}
