/*
 * Binds all 19 widgets of FleetDriverDetailsView (15 text views and 4 image views) to views looked
 * up by id in the given root, and sets each back to null on unbind. setFleetDriverItem writes to
 * these fields and dialDriverPhoneAroundBody reads the phone field, so this constructor has to run
 * before driver data is shown. unbind may run only once; a repeat call throws.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldevik.wit.iov.manager.R;

public class FleetDriverDetailsView_ViewBinding implements Unbinder {
    /**
     * Holds the bound host until unbind and is null afterwards; that null is how a repeated unbind
     * is detected.
     */
    public FleetDriverDetailsView fleetDriverDetailsView;

    @UiThread
    public FleetDriverDetailsView_ViewBinding(FleetDriverDetailsView fleetDriverDetailsView, View view) {
        this.fleetDriverDetailsView = fleetDriverDetailsView;
        // Every lookup throws, naming the field in its message, if the id is missing or its view
        // is not of the requested class. A layout that loses an id therefore fails here, at bind
        // time, rather than later when data is set.
        fleetDriverDetailsView.tvDriverName = Utils.findRequiredViewAsType(view, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
        // The phone field is bound to the id tv_fleet_captain_tel_value. Its displayed text is
        // what dialDriverPhoneAroundBody checks and turns into a tel: URI, so this id must point
        // at the view that shows the driver's number.
        fleetDriverDetailsView.tvDriverPhone = Utils.findRequiredViewAsType(view, R.id.tv_fleet_captain_tel_value, "field 'tvDriverPhone'", TextView.class);
        fleetDriverDetailsView.tvAccountStatus = Utils.findRequiredViewAsType(view, R.id.tv_account_status_value, "field 'tvAccountStatus'", TextView.class);
        fleetDriverDetailsView.tvDriverStatus = Utils.findRequiredViewAsType(view, R.id.tv_driver_status_value, "field 'tvDriverStatus'", TextView.class);
        fleetDriverDetailsView.tvBoundCars = Utils.findRequiredViewAsType(view, R.id.tv_bind_cars_value, "field 'tvBoundCars'", TextView.class);
        fleetDriverDetailsView.tvIdCard = Utils.findRequiredViewAsType(view, R.id.tv_id_card_value, "field 'tvIdCard'", TextView.class);
        fleetDriverDetailsView.tvFleet = Utils.findRequiredViewAsType(view, R.id.tv_fleet_value, "field 'tvFleet'", TextView.class);
        fleetDriverDetailsView.tvBirthdayValue = Utils.findRequiredViewAsType(view, R.id.tv_birthday_value, "field 'tvBirthdayValue'", TextView.class);
        fleetDriverDetailsView.tvEducational = Utils.findRequiredViewAsType(view, R.id.tv_educational_value, "field 'tvEducational'", TextView.class);
        fleetDriverDetailsView.tvNativePlace = Utils.findRequiredViewAsType(view, R.id.tv_native_place_value, "field 'tvNativePlace'", TextView.class);
        // The two ID card photo fields and, further down, the two licence photo fields are
        // requested as ImageView; asking for another class would make the lookup throw.
        fleetDriverDetailsView.ivIdCardPhotoFront = Utils.findRequiredViewAsType(view, R.id.iv_id_card_front, "field 'ivIdCardPhotoFront'", ImageView.class);
        fleetDriverDetailsView.ivIdCardPhotoBack = Utils.findRequiredViewAsType(view, R.id.iv_id_card_back, "field 'ivIdCardPhotoBack'", ImageView.class);
        fleetDriverDetailsView.tvLicenseNumber = Utils.findRequiredViewAsType(view, R.id.tv_license_number_value, "field 'tvLicenseNumber'", TextView.class);
        fleetDriverDetailsView.tvCarModel = Utils.findRequiredViewAsType(view, R.id.tv_car_model_value, "field 'tvCarModel'", TextView.class);
        // The first-issue date and the two validity dates are separate text views, each filled
        // from its own licence value in setFleetDriverItem.
        fleetDriverDetailsView.tvFirstDate = Utils.findRequiredViewAsType(view, R.id.tv_first_date_value, "field 'tvFirstDate'", TextView.class);
        fleetDriverDetailsView.tvEffectiveDateBegin = Utils.findRequiredViewAsType(view, R.id.tv_effective_date_begin_value, "field 'tvEffectiveDateBegin'", TextView.class);
        fleetDriverDetailsView.tvEffectiveDateEnd = Utils.findRequiredViewAsType(view, R.id.tv_effective_date_end_value, "field 'tvEffectiveDateEnd'", TextView.class);
        fleetDriverDetailsView.ivLicensePhotoFront = Utils.findRequiredViewAsType(view, R.id.iv_license_photo_front, "field 'ivLicensePhotoFront'", ImageView.class);
        fleetDriverDetailsView.ivLicensePhotoBack = Utils.findRequiredViewAsType(view, R.id.iv_license_photo_back, "field 'ivLicensePhotoBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FleetDriverDetailsView fleetDriverDetailsView = this.fleetDriverDetailsView;
        if (fleetDriverDetailsView == null) {
            // A second unbind throws instead of clearing a host that is already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The host reference is dropped before its fields, so the guard above catches any later
        // call.
        this.fleetDriverDetailsView = null;

        // After these assignments every widget field is null, so a setFleetDriverItem call that
        // arrives after unbind would fail on its first field.
        fleetDriverDetailsView.tvDriverName = null;
        fleetDriverDetailsView.tvDriverPhone = null;
        fleetDriverDetailsView.tvAccountStatus = null;
        fleetDriverDetailsView.tvDriverStatus = null;
        fleetDriverDetailsView.tvBoundCars = null;
        fleetDriverDetailsView.tvIdCard = null;
        fleetDriverDetailsView.tvFleet = null;
        fleetDriverDetailsView.tvBirthdayValue = null;
        fleetDriverDetailsView.tvEducational = null;
        fleetDriverDetailsView.tvNativePlace = null;
        fleetDriverDetailsView.ivIdCardPhotoFront = null;
        fleetDriverDetailsView.ivIdCardPhotoBack = null;
        fleetDriverDetailsView.tvLicenseNumber = null;
        fleetDriverDetailsView.tvCarModel = null;
        fleetDriverDetailsView.tvFirstDate = null;
        fleetDriverDetailsView.tvEffectiveDateBegin = null;
        fleetDriverDetailsView.tvEffectiveDateEnd = null;
        fleetDriverDetailsView.ivLicensePhotoFront = null;
        fleetDriverDetailsView.ivLicensePhotoBack = null;
    }
}
