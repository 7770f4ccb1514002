/*
 * Wires the views of a vehicle comparison screen into a VehicleComparisonView and later releases
 * them. The constructor looks up each view by resource id under the given source view and assigns
 * it to the matching package-visible field on the target. unbind reverses this by nulling the same
 * fields. The constructor must run on the UI thread after a layout holding all thirty ids has been
 * inflated. unbind may be called only once per instance, and a second call throws because the
 * target reference is already gone.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zaldevik.wit.iov.manager.R;

/**
 *  车辆对比页 {@link VehicleComparisonView} 的 butterknife 绑定类。
 *
 *  当前生成的绑定（共 30 个）：
 *    - mapView             : <com.amap.api.maps.MapView id="map_drive_trajectory">
 *    - vwListMask          : <View id="vw_list_mask">
 *    - clSelect            : <ConstraintLayout id="cl_select">
 *    - clOperations        : <ConstraintLayout id="cl_operations_analysis">
 *    - clTrack             : <ConstraintLayout id="cl_drive_trajectory">
 *    - clfMapLayout        : <FrameLayout id="clf_map_layout">
 *    - nsvContent          : <NestedScrollView id="nsv_content">
 *    - tvDriveTrack        : <TextView id="tv_drive_trajectory">
 *    - tvSelectVehicle     : <TextView id="tv_select_vehicle">
 *    - tvSelectTime        : <TextView id="tv_select_time">
 *    - tvVehicleOne        : <TextView id="tv_vehicle_one">
 *    - tvBrandOne          : <TextView id="tv_brand_one">
 *    - tvPowerTypeOne      : <TextView id="tv_power_type_one">
 *    - tvMileageOne        : <TextView id="tv_mileage_one">
 *    - tvDurationOne       : <TextView id="tv_duration_one">
 *    - tvEnergyConsumptionOne : <TextView id="tv_energy_consumption_one">
 *    - tvAvgConsumptionOne : <TextView id="tv_avg_consumption_one">
 *    - tvAvgSpeedOne       : <TextView id="tv_avg_speed_one">
 *    - tvVehicleTwo        : <TextView id="tv_vehicle_two">
 *    - tvBrandTwo          : <TextView id="tv_brand_two">
 *    - tvPowerTypeTwo      : <TextView id="tv_power_type_two">
 *    - tvMileageTwo        : <TextView id="tv_mileage_two">
 *    - tvDurationTwo       : <TextView id="tv_duration_two">
 *    - tvEnergyConsumptionTwo : <TextView id="tv_energy_consumption_two">
 *    - tvAvgConsumptionTwo : <TextView id="tv_avg_consumption_two">
 *    - tvAvgSpeedTwo       : <TextView id="tv_avg_speed_two">
 *    - tvTrackOneLabel     : <TextView id="tv_track_vehicle_one_label">
 *    - tvTrackTwoLabel     : <TextView id="tv_track_vehicle_two_label">
 *    - tvPlateOne          : <TextView id="tv_plate_one">
 *    - tvPlateTwo          : <TextView id="tv_plate_two">
 */
public class VehicleComparisonView_ViewBinding implements Unbinder {

    /** 当前绑定的视图实例。{@link #unbind()} 被调用后置 null。 */
    public VehicleComparisonView target;

    /** 把 {@code source} 中每个 @BindView 字段绑定到 target。 */
    @UiThread
    public VehicleComparisonView_ViewBinding(VehicleComparisonView target, View source) {
        // Stored first so unbind can later clear this same object's fields; while it is non-null
        // the binding counts as active.
        this.target = target;

        // Each lookup finds the id under source and casts it to the field's type. butterknife's
        // Utils throws IllegalStateException when the id is missing or the view has another type,
        // and the quoted text such as field 'mapView' only names the field in that error message.
        // Adding a bound view means adding a line here and a matching null assignment in unbind.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_drive_trajectory, "field 'mapView'", MapView.class);
        // The mask is fetched with findRequiredView, which does no type check, so the field
        // receives a plain View and any widget class with this id in the layout satisfies it.
        target.vwListMask = Utils.findRequiredView(source, R.id.vw_list_mask, "field 'vwListMask'");
        target.clSelect = Utils.findRequiredViewAsType(source, R.id.cl_select, "field 'clSelect'", ConstraintLayout.class);
        target.clOperations = Utils.findRequiredViewAsType(source, R.id.cl_operations_analysis, "field 'clOperations'", ConstraintLayout.class);
        target.clTrack = Utils.findRequiredViewAsType(source, R.id.cl_drive_trajectory, "field 'clTrack'", ConstraintLayout.class);
        target.clfMapLayout = Utils.findRequiredViewAsType(source, R.id.clf_map_layout, "field 'clfMapLayout'", FrameLayout.class);
        target.nsvContent = Utils.findRequiredViewAsType(source, R.id.nsv_content, "field 'nsvContent'", NestedScrollView.class);
        // From here the text fields come in matching pairs with the suffixes One and Two. Keep
        // both members of a pair in step when adding or renaming a metric, and mirror each change
        // in unbind.
        target.tvDriveTrack = Utils.findRequiredViewAsType(source, R.id.tv_drive_trajectory, "field 'tvDriveTrack'", TextView.class);
        target.tvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.tv_select_vehicle, "field 'tvSelectVehicle'", TextView.class);
        target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
        target.tvVehicleOne = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_one, "field 'tvVehicleOne'", TextView.class);
        target.tvBrandOne = Utils.findRequiredViewAsType(source, R.id.tv_brand_one, "field 'tvBrandOne'", TextView.class);
        target.tvPowerTypeOne = Utils.findRequiredViewAsType(source, R.id.tv_power_type_one, "field 'tvPowerTypeOne'", TextView.class);
        target.tvMileageOne = Utils.findRequiredViewAsType(source, R.id.tv_mileage_one, "field 'tvMileageOne'", TextView.class);
        target.tvDurationOne = Utils.findRequiredViewAsType(source, R.id.tv_duration_one, "field 'tvDurationOne'", TextView.class);
        target.tvEnergyConsumptionOne = Utils.findRequiredViewAsType(source, R.id.tv_energy_consumption_one, "field 'tvEnergyConsumptionOne'", TextView.class);
        target.tvAvgConsumptionOne = Utils.findRequiredViewAsType(source, R.id.tv_avg_consumption_one, "field 'tvAvgConsumptionOne'", TextView.class);
        target.tvAvgSpeedOne = Utils.findRequiredViewAsType(source, R.id.tv_avg_speed_one, "field 'tvAvgSpeedOne'", TextView.class);
        target.tvVehicleTwo = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_two, "field 'tvVehicleTwo'", TextView.class);
        target.tvBrandTwo = Utils.findRequiredViewAsType(source, R.id.tv_brand_two, "field 'tvBrandTwo'", TextView.class);
        target.tvPowerTypeTwo = Utils.findRequiredViewAsType(source, R.id.tv_power_type_two, "field 'tvPowerTypeTwo'", TextView.class);
        target.tvMileageTwo = Utils.findRequiredViewAsType(source, R.id.tv_mileage_two, "field 'tvMileageTwo'", TextView.class);
        target.tvDurationTwo = Utils.findRequiredViewAsType(source, R.id.tv_duration_two, "field 'tvDurationTwo'", TextView.class);
        target.tvEnergyConsumptionTwo = Utils.findRequiredViewAsType(source, R.id.tv_energy_consumption_two, "field 'tvEnergyConsumptionTwo'", TextView.class);
        target.tvAvgConsumptionTwo = Utils.findRequiredViewAsType(source, R.id.tv_avg_consumption_two, "field 'tvAvgConsumptionTwo'", TextView.class);
        target.tvAvgSpeedTwo = Utils.findRequiredViewAsType(source, R.id.tv_avg_speed_two, "field 'tvAvgSpeedTwo'", TextView.class);
        // The track labels and plate fields are bound last but follow the same One/Two pairing;
        // their position here has no effect, since each lookup is independent of the others.
        target.tvTrackOneLabel = Utils.findRequiredViewAsType(source, R.id.tv_track_vehicle_one_label, "field 'tvTrackOneLabel'", TextView.class);
        target.tvTrackTwoLabel = Utils.findRequiredViewAsType(source, R.id.tv_track_vehicle_two_label, "field 'tvTrackTwoLabel'", TextView.class);
        target.tvPlateOne = Utils.findRequiredViewAsType(source, R.id.tv_plate_one, "field 'tvPlateOne'", TextView.class);
        target.tvPlateTwo = Utils.findRequiredViewAsType(source, R.id.tv_plate_two, "field 'tvPlateTwo'", TextView.class);
    }

    /** 解除绑定，把 target 及其视图字段置 null 释放引用。 */
    @Override
    @CallSuper
    public void unbind() {
        // The field is read into a local before it is cleared, so the nulling below still has the
        // object to work on.
        VehicleComparisonView target = this.target;
        // A null target means the bindings were already cleared, so calling unbind twice throws
        // rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means this binding object no longer holds the
        // view, even if the caller keeps the binding around.
        this.target = null;

        // Each field set in the constructor is nulled here, so the target no longer holds the
        // inflated views after unbinding. Any field added to the constructor needs a matching line
        // in this list, or its view reference survives unbind.
        target.mapView = null;
        target.vwListMask = null;
        target.clSelect = null;
        target.clOperations = null;
        target.clTrack = null;
        target.clfMapLayout = null;
        target.nsvContent = null;
        target.tvDriveTrack = null;
        target.tvSelectVehicle = null;
        target.tvSelectTime = null;
        target.tvVehicleOne = null;
        target.tvBrandOne = null;
        target.tvPowerTypeOne = null;
        target.tvMileageOne = null;
        target.tvDurationOne = null;
        target.tvEnergyConsumptionOne = null;
        target.tvAvgConsumptionOne = null;
        target.tvAvgSpeedOne = null;
        target.tvVehicleTwo = null;
        target.tvBrandTwo = null;
        target.tvPowerTypeTwo = null;
        target.tvMileageTwo = null;
        target.tvDurationTwo = null;
        target.tvEnergyConsumptionTwo = null;
        target.tvAvgConsumptionTwo = null;
        target.tvAvgSpeedTwo = null;
        target.tvTrackOneLabel = null;
        target.tvTrackTwoLabel = null;
        target.tvPlateOne = null;
        target.tvPlateTwo = null;
    }
}
