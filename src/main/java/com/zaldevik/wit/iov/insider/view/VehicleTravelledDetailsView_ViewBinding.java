/*
 * Connects the fields of a VehicleTravelledDetailsView to the views of its inflated layout and
 * later releases them. The constructor looks up each id under source and writes the result
 * straight into the target's fields, so those fields can be used only once construction has
 * finished. unbind nulls the same fields and the stored target. The expected order is the
 * constructor first, then unbind once; a second unbind throws.
 */
package com.zaldevik.wit.iov.insider.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zaldevik.wit.iov.insider.R;

public class VehicleTravelledDetailsView_ViewBinding implements Unbinder {
    /**
     * Holds the bound view until unbind and is null afterwards, which is how unbind detects a
     * repeated call.
     */
    public VehicleTravelledDetailsView target;

    @UiThread
    public VehicleTravelledDetailsView_ViewBinding(VehicleTravelledDetailsView target, View source) {
        this.target = target;

        // Each typed lookup throws when source has no view with that id or the view is not of the
        // given class; the quoted text names the field in that error.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_vehicle, "field 'mapView'", MapView.class);
        // The header, trip panel and trip info containers are bound as plain View, so only their
        // presence is required, not their class.
        target.clSegmentHeader = Utils.findRequiredView(source, R.id.cl_segment_header, "field 'clSegmentHeader'");
        target.llTripPanel = Utils.findRequiredView(source, R.id.ll_trip_panel, "field 'llTripPanel'");
        target.tvInfoToggle = Utils.findRequiredViewAsType(source, R.id.tv_info_toggle, "field 'tvInfoToggle'", TextView.class);
        target.llTripInfo = Utils.findRequiredView(source, R.id.ll_trip_info, "field 'llTripInfo'");
        target.tvSegmentTitle = Utils.findRequiredViewAsType(source, R.id.tv_segment_title, "field 'tvSegmentTitle'", TextView.class);
        target.tvSegmentTimeRange = Utils.findRequiredViewAsType(source, R.id.tv_segment_time_range, "field 'tvSegmentTimeRange'", TextView.class);
        target.tvMileageValue = Utils.findRequiredViewAsType(source, R.id.tv_mileage_value, "field 'tvMileageValue'", TextView.class);
        target.tvMileageUnit = Utils.findRequiredViewAsType(source, R.id.tv_mileage_unit, "field 'tvMileageUnit'", TextView.class);
        target.tvDurationValue = Utils.findRequiredViewAsType(source, R.id.tv_duration_value, "field 'tvDurationValue'", TextView.class);
        target.tvSpeedValue = Utils.findRequiredViewAsType(source, R.id.tv_speed_value, "field 'tvSpeedValue'", TextView.class);
        target.tvSpeedUnit = Utils.findRequiredViewAsType(source, R.id.tv_speed_unit, "field 'tvSpeedUnit'", TextView.class);
        target.tvTripDate = Utils.findRequiredViewAsType(source, R.id.tv_trip_date, "field 'tvTripDate'", TextView.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        target.tvTripStartTime = Utils.findRequiredViewAsType(source, R.id.tv_trip_start_time, "field 'tvTripStartTime'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        target.tvTripEndTime = Utils.findRequiredViewAsType(source, R.id.tv_trip_end_time, "field 'tvTripEndTime'", TextView.class);
        target.tvPlayStartTime = Utils.findRequiredViewAsType(source, R.id.tv_play_start_time, "field 'tvPlayStartTime'", TextView.class);
        target.tvPlayEndTime = Utils.findRequiredViewAsType(source, R.id.tv_play_end_time, "field 'tvPlayEndTime'", TextView.class);
        // The playback controls must be a SeekBar, an ImageView and a Spinner, or binding fails
        // here.
        target.sebTrackProgress = Utils.findRequiredViewAsType(source, R.id.seb_track_progress, "field 'sebTrackProgress'", SeekBar.class);
        target.ivTrackSwitch = Utils.findRequiredViewAsType(source, R.id.iv_track_switch, "field 'ivTrackSwitch'", ImageView.class);
        target.spTrackMultiple = Utils.findRequiredViewAsType(source, R.id.sp_track_multiple, "field 'spTrackMultiple'", Spinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local and clearing this.target before touching the fields makes a second
        // unbind throw rather than repeat the work.
        VehicleTravelledDetailsView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every reference set in the constructor is dropped, so a field added to the constructor
        // must also be cleared here.
        target.mapView = null;
        target.clSegmentHeader = null;
        target.llTripPanel = null;
        target.tvInfoToggle = null;
        target.llTripInfo = null;
        target.tvSegmentTitle = null;
        target.tvSegmentTimeRange = null;
        target.tvMileageValue = null;
        target.tvMileageUnit = null;
        target.tvDurationValue = null;
        target.tvSpeedValue = null;
        target.tvSpeedUnit = null;
        target.tvTripDate = null;
        target.tvStartAddress = null;
        target.tvTripStartTime = null;
        target.tvEndAddress = null;
        target.tvTripEndTime = null;
        target.tvPlayStartTime = null;
        target.tvPlayEndTime = null;
        target.sebTrackProgress = null;
        target.ivTrackSwitch = null;
        target.spTrackMultiple = null;
    }
}
