/*
 * Fills a route map supplied by the caller with the "car" group. loadInto makes fifty-six puts,
 * and each of the fifty-six imported classes is the target of exactly one path. Every entry passes
 * the same route type, the group "car", a null parameter map and the same -1 and Integer.MIN_VALUE
 * values, so entries differ only in path and target class. No state is kept between calls, and
 * each call rewrites the same keys in the map it receives, overwriting their earlier values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaldevik.wit.iov.car.activity.DrivingBoardActivity;
import com.zaldevik.wit.iov.car.activity.DrivingDataActivity;
import com.zaldevik.wit.iov.car.activity.DrivingDetailsActivity;
import com.zaldevik.wit.iov.car.activity.DrivingHistoryActivity;
import com.zaldevik.wit.iov.car.activity.InspectionResultsActivity;
import com.zaldevik.wit.iov.car.activity.InspectionActivity;
import com.zaldevik.wit.iov.car.activity.CarStateQueryActivity;
import com.zaldevik.wit.iov.car.activity.AddPlateActivity;
import com.zaldevik.wit.iov.car.activity.AirConditionerActivity;
import com.zaldevik.wit.iov.car.activity.AuthCarHistoryActivity;
import com.zaldevik.wit.iov.car.activity.AuthCarInfoActivity;
import com.zaldevik.wit.iov.car.activity.BatteryPreheatingDetailsActivity;
import com.zaldevik.wit.iov.car.activity.BatteryPreheatingListActivity;
import com.zaldevik.wit.iov.car.activity.BindCarActivity;
import com.zaldevik.wit.iov.car.activity.BindCarForPhoneActivity;
import com.zaldevik.wit.iov.car.activity.CarChargingRecordActivity;
import com.zaldevik.wit.iov.car.activity.CarDetailsActivity;
import com.zaldevik.wit.iov.car.activity.CarDefaultActivity;
import com.zaldevik.wit.iov.car.etc.ETCEntrance;
import com.zaldevik.wit.iov.car.activity.CarHealthActivity;
import com.zaldevik.wit.iov.car.activity.CarListActivity;
import com.zaldevik.wit.iov.car.activity.ChargingManageActivity;
import com.zaldevik.wit.iov.car.activity.ColdChainAppointmentActivity;
import com.zaldevik.wit.iov.car.activity.ColdChainManagerActivity;
import com.zaldevik.wit.iov.car.activity.ColdChainMonitorActivity;
import com.zaldevik.wit.iov.car.activity.ColdChainOverAlarmRecordActivity;
import com.zaldevik.wit.iov.car.activity.ColdChainOverSetDetailActivity;
import com.zaldevik.wit.iov.car.activity.ColdChainOverSetListActivity;
import com.zaldevik.wit.iov.car.activity.ColdChainRemoteRecordActivity;
import com.zaldevik.wit.iov.car.activity.ColdChainSystemStatusActivity;
import com.zaldevik.wit.iov.car.activity.DrivingAnalysisActivity;
import com.zaldevik.wit.iov.car.activity.EngineeringTestingActivity;
import com.zaldevik.wit.iov.car.activity.MaintenanceActivity;
import com.zaldevik.wit.iov.car.activity.MaintenanceDetailsActivity;
import com.zaldevik.wit.iov.car.activity.MaintenanceFirstActivity;
import com.zaldevik.wit.iov.car.activity.MineAppointmentActivity;
import com.zaldevik.wit.iov.car.activity.MtaLiveVideoActivity;
import com.zaldevik.wit.iov.car.activity.MtaPlaybackVideoActivity;
import com.zaldevik.wit.iov.car.activity.NavFindCarActivity;
import com.zaldevik.wit.iov.car.activity.OtaListActivity;
import com.zaldevik.wit.iov.car.activity.OtaMainActivity;
import com.zaldevik.wit.iov.car.activity.OtaUpdateActivity;
import com.zaldevik.wit.iov.car.activity.OutletsActivity;
import com.zaldevik.wit.iov.car.activity.OutletsChooseActivity;
import com.zaldevik.wit.iov.car.activity.OutletsCollectActivity;
import com.zaldevik.wit.iov.car.activity.OutletsSearchActivity;
import com.zaldevik.wit.iov.car.activity.RescueDetailsActivity;
import com.zaldevik.wit.iov.car.activity.StationMainActivity;
import com.zaldevik.wit.iov.car.activity.TripSingleListActivity;
import com.zaldevik.wit.iov.car.activity.TripSingleMapActivity;
import com.zaldevik.wit.iov.car.activity.VehicleDetailsActivity;
import com.zaldevik.wit.iov.car.activity.CarHealthInfoActivity;
import com.zaldevik.wit.iov.car.activity.LeaseInfoCompleteActivity;
import com.zaldevik.wit.iov.car.activity.LeaseInfoConfirmActivity;
import com.zaldevik.wit.iov.car.activity.LeaseSelectProductActivity;
import com.zaldevik.wit.iov.car.activity.RescueMineActivity;

import java.util.Map;

/**
 * Only adds to the map it is handed; it never reads or removes entries, so other groups' keys in
 * the same map are left alone.
 */
public class ARouter$$Group$$car implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In every entry of this group the map key and the path given to RouteMeta.build are the same
    // string; when renaming a path, change both so that the key used for lookup and the recorded
    // path stay in step.
    atlas.put("/car/air_conditioner", RouteMeta.build(RouteType.ACTIVITY, AirConditionerActivity.class, "/car/air_conditioner", "car", null, -1, Integer.MIN_VALUE));
    // "/car/auth_car" opens AuthCarInfoActivity; the key is shorter than the class name, as with
    // several keys below, so search by the literal path.
    atlas.put("/car/auth_car", RouteMeta.build(RouteType.ACTIVITY, AuthCarInfoActivity.class, "/car/auth_car", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/auth_car_history", RouteMeta.build(RouteType.ACTIVITY, AuthCarHistoryActivity.class, "/car/auth_car_history", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/battery_preheating_details", RouteMeta.build(RouteType.ACTIVITY, BatteryPreheatingDetailsActivity.class, "/car/battery_preheating_details", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/battery_preheating_list", RouteMeta.build(RouteType.ACTIVITY, BatteryPreheatingListActivity.class, "/car/battery_preheating_list", "car", null, -1, Integer.MIN_VALUE));
    // "bind_car_for_phone" and "car_bind_car" route to two separate activities,
    // BindCarForPhoneActivity and BindCarActivity; editing one entry leaves the other unchanged.
    atlas.put("/car/bind_car_for_phone", RouteMeta.build(RouteType.ACTIVITY, BindCarForPhoneActivity.class, "/car/bind_car_for_phone", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/car_bind_car", RouteMeta.build(RouteType.ACTIVITY, BindCarActivity.class, "/car/car_bind_car", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/car_charging_record", RouteMeta.build(RouteType.ACTIVITY, CarChargingRecordActivity.class, "/car/car_charging_record", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/car_details", RouteMeta.build(RouteType.ACTIVITY, CarDetailsActivity.class, "/car/car_details", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/car_default", RouteMeta.build(RouteType.ACTIVITY, CarDefaultActivity.class, "/car/car_default", "car", null, -1, Integer.MIN_VALUE));
    // ETCEntrance comes from a different package than the other targets and its name does not end
    // in Activity, yet it is registered with RouteType.ACTIVITY like the rest, so the router
    // handles it as a screen.
    atlas.put("/car/etc_entrance", RouteMeta.build(RouteType.ACTIVITY, ETCEntrance.class, "/car/etc_entrance", "car", null, -1, Integer.MIN_VALUE));
    // "car_health" and the next key share a prefix, but the map is flat and matches whole strings
    // only, so neither path is nested under the other.
    atlas.put("/car/car_health", RouteMeta.build(RouteType.ACTIVITY, CarHealthActivity.class, "/car/car_health", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/car_health_info", RouteMeta.build(RouteType.ACTIVITY, CarHealthInfoActivity.class, "/car/car_health_info", "car", null, -1, Integer.MIN_VALUE));
    // The three OTA paths share the "car_ota_" prefix and target three distinct activities: list,
    // main and update.
    atlas.put("/car/car_ota_list", RouteMeta.build(RouteType.ACTIVITY, OtaListActivity.class, "/car/car_ota_list", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/car_ota_main", RouteMeta.build(RouteType.ACTIVITY, OtaMainActivity.class, "/car/car_ota_main", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/car_ota_update", RouteMeta.build(RouteType.ACTIVITY, OtaUpdateActivity.class, "/car/car_ota_update", "car", null, -1, Integer.MIN_VALUE));
    // "car_path_" is part of the key itself; requesting "/car/list" would not match this entry.
    atlas.put("/car/car_path_list", RouteMeta.build(RouteType.ACTIVITY, CarListActivity.class, "/car/car_path_list", "car", null, -1, Integer.MIN_VALUE));
    // Maintenance screens use four different key shapes ("car_path_maintenance",
    // "details_maintenance", "first_maintenance", "maintenance_mine"), so a prefix search finds
    // only some of them.
    atlas.put("/car/car_path_maintenance", RouteMeta.build(RouteType.ACTIVITY, MaintenanceActivity.class, "/car/car_path_maintenance", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/charging_manage", RouteMeta.build(RouteType.ACTIVITY, ChargingManageActivity.class, "/car/charging_manage", "car", null, -1, Integer.MIN_VALUE));
    // The cold-chain entries run in an unbroken block of eight consecutive puts, each with its own
    // activity; adding one means adding a new key and import, not a parameter on an existing
    // entry.
    atlas.put("/car/cold_chain_appointment", RouteMeta.build(RouteType.ACTIVITY, ColdChainAppointmentActivity.class, "/car/cold_chain_appointment", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/cold_chain_manager", RouteMeta.build(RouteType.ACTIVITY, ColdChainManagerActivity.class, "/car/cold_chain_manager", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/cold_chain_monitor", RouteMeta.build(RouteType.ACTIVITY, ColdChainMonitorActivity.class, "/car/cold_chain_monitor", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/cold_chain_over_alarm_record", RouteMeta.build(RouteType.ACTIVITY, ColdChainOverAlarmRecordActivity.class, "/car/cold_chain_over_alarm_record", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/cold_chain_over_set_detail", RouteMeta.build(RouteType.ACTIVITY, ColdChainOverSetDetailActivity.class, "/car/cold_chain_over_set_detail", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/cold_chain_over_set_list", RouteMeta.build(RouteType.ACTIVITY, ColdChainOverSetListActivity.class, "/car/cold_chain_over_set_list", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/cold_chain_remote_record", RouteMeta.build(RouteType.ACTIVITY, ColdChainRemoteRecordActivity.class, "/car/cold_chain_remote_record", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/cold_chain_system_status", RouteMeta.build(RouteType.ACTIVITY, ColdChainSystemStatusActivity.class, "/car/cold_chain_system_status", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/details_maintenance", RouteMeta.build(RouteType.ACTIVITY, MaintenanceDetailsActivity.class, "/car/details_maintenance", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/driving_analysis", RouteMeta.build(RouteType.ACTIVITY, DrivingAnalysisActivity.class, "/car/driving_analysis", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/engineering_testing", RouteMeta.build(RouteType.ACTIVITY, EngineeringTestingActivity.class, "/car/engineering_testing", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/first_maintenance", RouteMeta.build(RouteType.ACTIVITY, MaintenanceFirstActivity.class, "/car/first_maintenance", "car", null, -1, Integer.MIN_VALUE));
    // Lease-related paths come as three separate screens: select product, confirm info and
    // complete info.
    atlas.put("/car/lease_info_complete", RouteMeta.build(RouteType.ACTIVITY, LeaseInfoCompleteActivity.class, "/car/lease_info_complete", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/lease_info_confirm", RouteMeta.build(RouteType.ACTIVITY, LeaseInfoConfirmActivity.class, "/car/lease_info_confirm", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/lease_select_product", RouteMeta.build(RouteType.ACTIVITY, LeaseSelectProductActivity.class, "/car/lease_select_product", "car", null, -1, Integer.MIN_VALUE));
    // "maintenance_mine" targets MineAppointmentActivity, another key that does not follow its
    // class name.
    atlas.put("/car/maintenance_mine", RouteMeta.build(RouteType.ACTIVITY, MineAppointmentActivity.class, "/car/maintenance_mine", "car", null, -1, Integer.MIN_VALUE));
    // Live and playback video are two keys with two activities rather than one screen switched by
    // a parameter, since the parameter map is null for both.
    atlas.put("/car/mta_live_video", RouteMeta.build(RouteType.ACTIVITY, MtaLiveVideoActivity.class, "/car/mta_live_video", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/mta_playback_video", RouteMeta.build(RouteType.ACTIVITY, MtaPlaybackVideoActivity.class, "/car/mta_playback_video", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/nav_find_car", RouteMeta.build(RouteType.ACTIVITY, NavFindCarActivity.class, "/car/nav_find_car", "car", null, -1, Integer.MIN_VALUE));
    // "path_add_plate" carries a "path_" prefix inside the key, unlike most neighbours, and
    // lookups must include it.
    atlas.put("/car/path_add_plate", RouteMeta.build(RouteType.ACTIVITY, AddPlateActivity.class, "/car/path_add_plate", "car", null, -1, Integer.MIN_VALUE));
    // Rescue details and "rescue_mine" are separate routes to RescueDetailsActivity and
    // RescueMineActivity.
    atlas.put("/car/rescue_details", RouteMeta.build(RouteType.ACTIVITY, RescueDetailsActivity.class, "/car/rescue_details", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/rescue_mine", RouteMeta.build(RouteType.ACTIVITY, RescueMineActivity.class, "/car/rescue_mine", "car", null, -1, Integer.MIN_VALUE));
    // The four "service_outlets" keys map to OutletsActivity and its choose, collect and search
    // variants; the key prefix differs from the class prefix "Outlets".
    atlas.put("/car/service_outlets", RouteMeta.build(RouteType.ACTIVITY, OutletsActivity.class, "/car/service_outlets", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/service_outlets_choose", RouteMeta.build(RouteType.ACTIVITY, OutletsChooseActivity.class, "/car/service_outlets_choose", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/service_outlets_collect", RouteMeta.build(RouteType.ACTIVITY, OutletsCollectActivity.class, "/car/service_outlets_collect", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/service_outlets_search", RouteMeta.build(RouteType.ACTIVITY, OutletsSearchActivity.class, "/car/service_outlets_search", "car", null, -1, Integer.MIN_VALUE));
    // Single-trip list and map views are two routes, each with its own activity.
    atlas.put("/car/single_trip_list", RouteMeta.build(RouteType.ACTIVITY, TripSingleListActivity.class, "/car/single_trip_list", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/single_trip_map", RouteMeta.build(RouteType.ACTIVITY, TripSingleMapActivity.class, "/car/single_trip_map", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/station_main", RouteMeta.build(RouteType.ACTIVITY, StationMainActivity.class, "/car/station_main", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/vehicle_details", RouteMeta.build(RouteType.ACTIVITY, VehicleDetailsActivity.class, "/car/vehicle_details", "car", null, -1, Integer.MIN_VALUE));
    // From this entry on, the puts leave the alphabetical order kept above. Order has no effect on
    // the result because no key repeats, so a new entry may be added anywhere in the method.
    atlas.put("/car/car_path_driving_board", RouteMeta.build(RouteType.ACTIVITY, DrivingBoardActivity.class, "/car/car_path_driving_board", "car", null, -1, Integer.MIN_VALUE));
    // Driving entries use two key shapes: "car_path_driving_board" and "car_path_driving_data"
    // here, but plain "driving_details" and "driving_history" below, with "driving_analysis"
    // earlier.
    atlas.put("/car/car_path_driving_data", RouteMeta.build(RouteType.ACTIVITY, DrivingDataActivity.class, "/car/car_path_driving_data", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/driving_details", RouteMeta.build(RouteType.ACTIVITY, DrivingDetailsActivity.class, "/car/driving_details", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/driving_history", RouteMeta.build(RouteType.ACTIVITY, DrivingHistoryActivity.class, "/car/driving_history", "car", null, -1, Integer.MIN_VALUE));
    atlas.put("/car/inspection_results", RouteMeta.build(RouteType.ACTIVITY, InspectionResultsActivity.class, "/car/inspection_results", "car", null, -1, Integer.MIN_VALUE));
    // "path_inspection" opens InspectionActivity, while the entry before it opens the separate
    // results screen.
    atlas.put("/car/path_inspection", RouteMeta.build(RouteType.ACTIVITY, InspectionActivity.class, "/car/path_inspection", "car", null, -1, Integer.MIN_VALUE));
    // After this last put the map holds all fifty-six "car" keys; a map that started empty ends
    // with exactly fifty-six entries.
    atlas.put("/car/state_query", RouteMeta.build(RouteType.ACTIVITY, CarStateQueryActivity.class, "/car/state_query", "car", null, -1, Integer.MIN_VALUE));
  }
}
