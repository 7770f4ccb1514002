/*
 * Registers the ARouter activity routes of the "manager" group: loadInto writes one RouteMeta per
 * path into the map the router passes in, so that a navigation request naming one of these paths
 * can be resolved to its activity class. The class keeps no state of its own, and everything it
 * builds goes into the caller's map. For every entry the map key, the path argument and the group
 * argument have to agree. All 44 entries are activity routes with no parameter-type map and the
 * same priority and extra values, so they differ only in path and target class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zaldevik.wit.iov.manager.activity.AuthEditActivity;
import com.zaldevik.wit.iov.manager.activity.AuthStatActivity;
import com.zaldevik.wit.iov.manager.activity.AuthVehicleDetailActivity;
import com.zaldevik.wit.iov.manager.activity.AuthorizedVehicleDetailActivity;
import com.zaldevik.wit.iov.manager.activity.ColdChainAlarmSetActivity;
import com.zaldevik.wit.iov.manager.activity.ColdChainOverSummaryActivity;
import com.zaldevik.wit.iov.manager.activity.ColdChainTempReportActivity;
import com.zaldevik.wit.iov.manager.activity.ColdChainVehicleListActivity;
import com.zaldevik.wit.iov.manager.activity.DeliveryConfirmActivity;
import com.zaldevik.wit.iov.manager.activity.DeliveryRejectActivity;
import com.zaldevik.wit.iov.manager.activity.DriverTrainingListActivity;
import com.zaldevik.wit.iov.manager.activity.DrivingBehaviorActivity;
import com.zaldevik.wit.iov.manager.activity.DrivingRatingActivity;
import com.zaldevik.wit.iov.manager.activity.DrivingRatingDetailsActivity;
import com.zaldevik.wit.iov.manager.activity.EnergyMonitorActivity;
import com.zaldevik.wit.iov.manager.activity.EnergyRankActivity;
import com.zaldevik.wit.iov.manager.activity.EnergyTrendActivity;
import com.zaldevik.wit.iov.manager.activity.FaultStatisticsActivity;
import com.zaldevik.wit.iov.manager.activity.FaultStatisticsDetailActivity;
import com.zaldevik.wit.iov.manager.activity.FleetDetailsActivity;
import com.zaldevik.wit.iov.manager.activity.FleetDriverDetailsActivity;
import com.zaldevik.wit.iov.manager.activity.FleetGroupDetailsActivity;
import com.zaldevik.wit.iov.manager.activity.FleetListActivity;
import com.zaldevik.wit.iov.manager.activity.LockRecordsActivity;
import com.zaldevik.wit.iov.manager.activity.ManagerFunctionDeskEditActivity;
import com.zaldevik.wit.iov.manager.activity.ManagerFunctionDeskListActivity;
import com.zaldevik.wit.iov.manager.activity.OperateReportActivity;
import com.zaldevik.wit.iov.manager.activity.OtaVehicleListActivity;
import com.zaldevik.wit.iov.manager.activity.RealTimeMonitorActivity;
import com.zaldevik.wit.iov.manager.activity.RentOrderDetailActivity;
import com.zaldevik.wit.iov.manager.activity.RentOrderMainActivity;
import com.zaldevik.wit.iov.manager.activity.RentRepaymentDetailActivity;
import com.zaldevik.wit.iov.manager.activity.RentRepaymentMainActivity;
import com.zaldevik.wit.iov.manager.activity.TrackPlaybackActivity;
import com.zaldevik.wit.iov.manager.activity.VehicleAuthMainActivity;
import com.zaldevik.wit.iov.manager.activity.VehicleChargingRecordActivity;
import com.zaldevik.wit.iov.manager.activity.VehicleChargingStatisticsActivity;
import com.zaldevik.wit.iov.manager.activity.VehicleComparisonActivity;
import com.zaldevik.wit.iov.manager.activity.VehicleIncomeActivity;
import com.zaldevik.wit.iov.manager.activity.VehicleIncomeDetailActivity;
import com.zaldevik.wit.iov.manager.activity.VehicleIncomeEditActivity;
import com.zaldevik.wit.iov.manager.activity.VehicleIncomeReportActivity;
import com.zaldevik.wit.iov.manager.activity.VehicleOperationMainActivity;
import com.zaldevik.wit.iov.manager.activity.VehicleSearchActivity;

import java.util.Map;

/**
 * Implements the library's route-group contract, whose one job is to fill a map owned by the
 * caller; the last segment of the class name matches the "manager" group string that every entry
 * below passes.
 */
public class ARouter$$Group$$manager implements IRouteGroup {
  /**
   * Each put keys the map by path, so calling this twice replaces every entry with an equal one
   * rather than adding a second. Nothing is removed, so routes of other groups already in the map
   * stay as they are.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments to build are, in order: route type, target class, path, group, parameter-type
    // map, priority and extra. The path string appears both as the map key and inside the
    // RouteMeta, and the two must match character for character, because lookup goes by the key.
    // The group "manager" is the segment right after the leading slash.
    atlas.put("/manager/auth_edit", RouteMeta.build(RouteType.ACTIVITY, AuthEditActivity.class, "/manager/auth_edit", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/auth_stat", RouteMeta.build(RouteType.ACTIVITY, AuthStatActivity.class, "/manager/auth_stat", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/auth_vehicle_detail", RouteMeta.build(RouteType.ACTIVITY, AuthVehicleDetailActivity.class, "/manager/auth_vehicle_detail", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/authorized_vehicle_detail", RouteMeta.build(RouteType.ACTIVITY, AuthorizedVehicleDetailActivity.class, "/manager/authorized_vehicle_detail", "manager", null, -1, Integer.MIN_VALUE));
    // Path names and class names do not line up one to one: /manager/charging_record opens
    // VehicleChargingRecordActivity. When tracing a route, search for the path string, not the
    // class name.
    atlas.put("/manager/charging_record", RouteMeta.build(RouteType.ACTIVITY, VehicleChargingRecordActivity.class, "/manager/charging_record", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/charging_statistics", RouteMeta.build(RouteType.ACTIVITY, VehicleChargingStatisticsActivity.class, "/manager/charging_statistics", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/cold_chain_alarm_set", RouteMeta.build(RouteType.ACTIVITY, ColdChainAlarmSetActivity.class, "/manager/cold_chain_alarm_set", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/cold_chain_over_summary", RouteMeta.build(RouteType.ACTIVITY, ColdChainOverSummaryActivity.class, "/manager/cold_chain_over_summary", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/cold_chain_temp_report", RouteMeta.build(RouteType.ACTIVITY, ColdChainTempReportActivity.class, "/manager/cold_chain_temp_report", "manager", null, -1, Integer.MIN_VALUE));
    // The four cold_chain_ paths are separate keys. A lookup must match a whole path, so a shared
    // prefix never lets one route stand in for another.
    atlas.put("/manager/cold_chain_vehicle_list", RouteMeta.build(RouteType.ACTIVITY, ColdChainVehicleListActivity.class, "/manager/cold_chain_vehicle_list", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/delivery_confirm", RouteMeta.build(RouteType.ACTIVITY, DeliveryConfirmActivity.class, "/manager/delivery_confirm", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/delivery_reject", RouteMeta.build(RouteType.ACTIVITY, DeliveryRejectActivity.class, "/manager/delivery_reject", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/driver_training_list", RouteMeta.build(RouteType.ACTIVITY, DriverTrainingListActivity.class, "/manager/driver_training_list", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/driving_behavior", RouteMeta.build(RouteType.ACTIVITY, DrivingBehaviorActivity.class, "/manager/driving_behavior", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/driving_rating_details", RouteMeta.build(RouteType.ACTIVITY, DrivingRatingDetailsActivity.class, "/manager/driving_rating_details", "manager", null, -1, Integer.MIN_VALUE));
    // Unlike driving_rating_details just before it, the ranking path resolves to
    // DrivingRatingActivity, not to a class named for ranking.
    atlas.put("/manager/driving_rating_ranking", RouteMeta.build(RouteType.ACTIVITY, DrivingRatingActivity.class, "/manager/driving_rating_ranking", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/energy_monitor", RouteMeta.build(RouteType.ACTIVITY, EnergyMonitorActivity.class, "/manager/energy_monitor", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/energy_rank", RouteMeta.build(RouteType.ACTIVITY, EnergyRankActivity.class, "/manager/energy_rank", "manager", null, -1, Integer.MIN_VALUE));
    // The puts run in ascending path order; for example, fault_statistics comes just before
    // fault_statistics_detail. Order has no effect on lookup in a map keyed by path, but keeping
    // it makes a duplicate path easy to spot next to its twin.
    atlas.put("/manager/fault_statistics", RouteMeta.build(RouteType.ACTIVITY, FaultStatisticsActivity.class, "/manager/fault_statistics", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/fault_statistics_detail", RouteMeta.build(RouteType.ACTIVITY, FaultStatisticsDetailActivity.class, "/manager/fault_statistics_detail", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/fleet_details", RouteMeta.build(RouteType.ACTIVITY, FleetDetailsActivity.class, "/manager/fleet_details", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/fleet_driver_details", RouteMeta.build(RouteType.ACTIVITY, FleetDriverDetailsActivity.class, "/manager/fleet_driver_details", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/fleet_group_details", RouteMeta.build(RouteType.ACTIVITY, FleetGroupDetailsActivity.class, "/manager/fleet_group_details", "manager", null, -1, Integer.MIN_VALUE));
    // /manager/fleet_information resolves to FleetListActivity, while fleet_details above resolves
    // to FleetDetailsActivity. The path alone decides which class opens.
    atlas.put("/manager/fleet_information", RouteMeta.build(RouteType.ACTIVITY, FleetListActivity.class, "/manager/fleet_information", "manager", null, -1, Integer.MIN_VALUE));
    // Both function desk routes use the group string "manager" even though their classes carry a
    // Manager prefix. The group comes from this argument, not from the class.
    atlas.put("/manager/function_desk_edit", RouteMeta.build(RouteType.ACTIVITY, ManagerFunctionDeskEditActivity.class, "/manager/function_desk_edit", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/function_desk_list", RouteMeta.build(RouteType.ACTIVITY, ManagerFunctionDeskListActivity.class, "/manager/function_desk_list", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/lock_records", RouteMeta.build(RouteType.ACTIVITY, LockRecordsActivity.class, "/manager/lock_records", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/operate_report", RouteMeta.build(RouteType.ACTIVITY, OperateReportActivity.class, "/manager/operate_report", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/ota_vehicle_list", RouteMeta.build(RouteType.ACTIVITY, OtaVehicleListActivity.class, "/manager/ota_vehicle_list", "manager", null, -1, Integer.MIN_VALUE));
    // Every entry uses RouteType.ACTIVITY. A route meant to resolve to anything other than an
    // activity would need a different first argument, not just a different class.
    atlas.put("/manager/real_time_monitor", RouteMeta.build(RouteType.ACTIVITY, RealTimeMonitorActivity.class, "/manager/real_time_monitor", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/rent_order_detail", RouteMeta.build(RouteType.ACTIVITY, RentOrderDetailActivity.class, "/manager/rent_order_detail", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/rent_order_main", RouteMeta.build(RouteType.ACTIVITY, RentOrderMainActivity.class, "/manager/rent_order_main", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/rent_repayment_detail", RouteMeta.build(RouteType.ACTIVITY, RentRepaymentDetailActivity.class, "/manager/rent_repayment_detail", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/rent_repayment_main", RouteMeta.build(RouteType.ACTIVITY, RentRepaymentMainActivity.class, "/manager/rent_repayment_main", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/track_playback", RouteMeta.build(RouteType.ACTIVITY, TrackPlaybackActivity.class, "/manager/track_playback", "manager", null, -1, Integer.MIN_VALUE));
    // /manager/vehicle_authorization opens VehicleAuthMainActivity. The auth_ paths at the top of
    // the method are separate keys with their own activities.
    atlas.put("/manager/vehicle_authorization", RouteMeta.build(RouteType.ACTIVITY, VehicleAuthMainActivity.class, "/manager/vehicle_authorization", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/vehicle_comparison", RouteMeta.build(RouteType.ACTIVITY, VehicleComparisonActivity.class, "/manager/vehicle_comparison", "manager", null, -1, Integer.MIN_VALUE));
    // Path order puts this energy route under vehicle_, apart from energy_monitor and energy_rank,
    // even though all three target classes share the Energy prefix.
    atlas.put("/manager/vehicle_energy_trend", RouteMeta.build(RouteType.ACTIVITY, EnergyTrendActivity.class, "/manager/vehicle_energy_trend", "manager", null, -1, Integer.MIN_VALUE));
    // vehicle_income and its _detail, _edit and _report variants are four distinct keys, each
    // bound to its own activity class.
    atlas.put("/manager/vehicle_income", RouteMeta.build(RouteType.ACTIVITY, VehicleIncomeActivity.class, "/manager/vehicle_income", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/vehicle_income_detail", RouteMeta.build(RouteType.ACTIVITY, VehicleIncomeDetailActivity.class, "/manager/vehicle_income_detail", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/vehicle_income_edit", RouteMeta.build(RouteType.ACTIVITY, VehicleIncomeEditActivity.class, "/manager/vehicle_income_edit", "manager", null, -1, Integer.MIN_VALUE));
    atlas.put("/manager/vehicle_income_report", RouteMeta.build(RouteType.ACTIVITY, VehicleIncomeReportActivity.class, "/manager/vehicle_income_report", "manager", null, -1, Integer.MIN_VALUE));
    // /manager/vehicle_operate resolves to VehicleOperationMainActivity; the path and class names
    // differ in wording.
    atlas.put("/manager/vehicle_operate", RouteMeta.build(RouteType.ACTIVITY, VehicleOperationMainActivity.class, "/manager/vehicle_operate", "manager", null, -1, Integer.MIN_VALUE));
    // A new manager route needs its activity import above and a put whose key and third argument
    // are the same path, with "manager" as the group. Insert it in path order to keep the sequence
    // searchable.
    atlas.put("/manager/vehicle_search", RouteMeta.build(RouteType.ACTIVITY, VehicleSearchActivity.class, "/manager/vehicle_search", "manager", null, -1, Integer.MIN_VALUE));
  }
}
