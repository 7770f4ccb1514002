/*
 * Connects TrackPlaybackView's map, selection, playback controls and trip-detail views to a
 * layout, and wires the info control's click to onInfoControl. The constructor finds each view by
 * id within source: plain View fields use findRequiredView, typed fields are found and cast, and a
 * missing or mismatched view makes the lookup fail. The info control is kept in infoControlView
 * because unbind must remove its click listener as well as null the target's fields.
 */
package com.zaldevik.wit.iov.manager.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.zaldevik.wit.iov.base.widget.TrendLineCardView;
import com.zaldevik.wit.iov.manager.R;
import com.zaldevik.wit.iov.manager.widget.VehicleSimpleInfoView;
import com.zaldevik.wit.iov.manager.widget.VehicleTrackInfoView;

public class TrackPlaybackView_ViewBinding implements Unbinder {
  public TrackPlaybackView target;

  /**
   * Kept only so unbind can remove the click listener; it is the same view as
   * target.tvInfoControl.
   */
  public View infoControlView;

  @UiThread
  public TrackPlaybackView_ViewBinding(final TrackPlaybackView target, View source) {
    this.target = target;

    target.vwListMask = Utils.findRequiredView(source, R.id.vw_list_mask, "field 'vwListMask'");
    target.clSelect = Utils.findRequiredView(source, R.id.cl_select, "field 'clSelect'");
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_vehicle, "field 'mapView'", MapView.class);
    target.tvSelectVehicle = Utils.findRequiredViewAsType(source, R.id.tv_select_vehicle, "field 'tvSelectVehicle'", TextView.class);
    target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
    target.sebTrackProgress = Utils.findRequiredViewAsType(source, R.id.seb_track_progress, "field 'sebTrackProgress'", SeekBar.class);
    target.ivTrackSwitch = Utils.findRequiredViewAsType(source, R.id.iv_track_switch, "field 'ivTrackSwitch'", ImageView.class);
    target.spTrackMultiple = Utils.findRequiredViewAsType(source, R.id.sp_track_multiple, "field 'spTrackMultiple'", Spinner.class);
    target.simpleInfoView = Utils.findRequiredViewAsType(source, R.id.vw_vehicle_simple_info, "field 'simpleInfoView'", VehicleSimpleInfoView.class);
    // Found once as a plain View and then cast, so one view serves as both the field and the click
    // source; the description names both uses in any failure message.
    infoControlView = Utils.findRequiredView(source, R.id.tv_info_control, "field 'tvInfoControl' and method 'onInfoControl'");
    target.tvInfoControl = Utils.castView(infoControlView, R.id.tv_info_control, "field 'tvInfoControl'", TextView.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onInfoControl only once.
    infoControlView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the captured constructor parameter, which must be final for the anonymous class to
        // use it.
        target.onInfoControl();
      }
    });
    target.nsvVehicleInfoBg = Utils.findRequiredView(source, R.id.nsv_vehicle_info_bg, "field 'nsvVehicleInfoBg'");
    target.tvTripStartTime = Utils.findRequiredViewAsType(source, R.id.tv_trip_start_time, "field 'tvTripStartTime'", TextView.class);
    target.tvTripStartPlace = Utils.findRequiredViewAsType(source, R.id.tv_trip_start_place, "field 'tvTripStartPlace'", TextView.class);
    target.tvTripEndTime = Utils.findRequiredViewAsType(source, R.id.tv_trip_end_time, "field 'tvTripEndTime'", TextView.class);
    target.tvTripEndPlace = Utils.findRequiredViewAsType(source, R.id.tv_trip_end_place, "field 'tvTripEndPlace'", TextView.class);
    target.tvTrackMaxSpeed = Utils.findRequiredViewAsType(source, R.id.tv_track_max_speed, "field 'tvTrackMaxSpeed'", TextView.class);
    target.tvTrackAvgSpeed = Utils.findRequiredViewAsType(source, R.id.tv_track_avg_speed, "field 'tvTrackAvgSpeed'", TextView.class);
    target.vwVehicleTrackInfo = Utils.findRequiredViewAsType(source, R.id.vw_vehicle_track_info, "field 'vwVehicleTrackInfo'", VehicleTrackInfoView.class);
    target.tlTrackSpeed = Utils.findRequiredViewAsType(source, R.id.tl_track_speed, "field 'tlTrackSpeed'", TrendLineCardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackPlaybackView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind throws here instead of running on a released
    // view.
    this.target = null;

    target.vwListMask = null;
    target.clSelect = null;
    target.mapView = null;
    target.tvSelectVehicle = null;
    target.tvSelectTime = null;
    target.sebTrackProgress = null;
    target.ivTrackSwitch = null;
    target.spTrackMultiple = null;
    target.simpleInfoView = null;
    target.tvInfoControl = null;
    target.nsvVehicleInfoBg = null;
    target.tvTripStartTime = null;
    target.tvTripStartPlace = null;
    target.tvTripEndTime = null;
    target.tvTripEndPlace = null;
    target.tvTrackMaxSpeed = null;
    target.tvTrackAvgSpeed = null;
    target.vwVehicleTrackInfo = null;
    target.tlTrackSpeed = null;

    // Removing the listener stops later taps from calling onInfoControl on a view whose fields are
    // now null.
    infoControlView.setOnClickListener(null);
    infoControlView = null;
  }
}
