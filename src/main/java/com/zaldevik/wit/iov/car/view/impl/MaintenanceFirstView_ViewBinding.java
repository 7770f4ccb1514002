/*
 * Connects each of the twelve view fields of MaintenanceFirstView to the view with the matching id
 * inside the given source view, and clears them again on unbind.
 */
package com.zaldevik.wit.iov.car.view.impl;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.car.R;

public class MaintenanceFirstView_ViewBinding implements Unbinder {
    /**
     * Holds the bound screen; it becomes null after unbind, which is how a second unbind is
     * detected.
     */
    public MaintenanceFirstView target;

    @UiThread
    public MaintenanceFirstView_ViewBinding(MaintenanceFirstView target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the layout lacks the id, and the
        // typed variant also casts the view to the given class.
        target.vwPopupShow = Utils.findRequiredView(source, R.id.vw_popup_show, "field 'vwPopupShow'");
        target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
        target.tvCarNumberValue = Utils.findRequiredViewAsType(source, R.id.tv_car_number_value, "field 'tvCarNumberValue'", TextView.class);
        target.tvCarVinValue = Utils.findRequiredViewAsType(source, R.id.tv_car_vin_value, "field 'tvCarVinValue'", TextView.class);
        target.tvCarMileageValue = Utils.findRequiredViewAsType(source, R.id.tv_car_mileage_value, "field 'tvCarMileageValue'", TextView.class);
        target.etNameValue = Utils.findRequiredViewAsType(source, R.id.et_name_value, "field 'etNameValue'", EditText.class);
        target.etContactsValue = Utils.findRequiredViewAsType(source, R.id.et_contacts_value, "field 'etContactsValue'", EditText.class);
        target.clQRCode = Utils.findRequiredViewAsType(source, R.id.cl_qr_code, "field 'clQRCode'", ConstraintLayout.class);
        target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
        target.tvQRExpired = Utils.findRequiredViewAsType(source, R.id.tv_qr_expired, "field 'tvQRExpired'", TextView.class);
        target.tvQrLabel = Utils.findRequiredViewAsType(source, R.id.tv_qr_label, "field 'tvQrLabel'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target reference is cleared before the fields, so a repeat call throws
        // IllegalStateException instead of running again.
        MaintenanceFirstView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the screen's references to its views once the bindings are
        // released.
        target.vwPopupShow = null;
        target.tvNotes = null;
        target.tvCarNumberValue = null;
        target.tvCarVinValue = null;
        target.tvCarMileageValue = null;
        target.etNameValue = null;
        target.etContactsValue = null;
        target.clQRCode = null;
        target.ivQRCode = null;
        target.tvQRExpired = null;
        target.tvQrLabel = null;
        target.tvConfirm = null;
    }
}
