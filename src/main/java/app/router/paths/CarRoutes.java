/*
 * Route path constants for car screens: trips, OTA, charging, cold chain, video monitoring,
 * vehicle and maintenance pages, binding and authorization, service outlets, plates and car
 * finding. Each value is /car/ followed by the constant name in lower case, e.g. CAR_HEALTH is
 * /car/car_health, so a path can be found from its constant name and the other way round.
 */
package app.router.paths;

import app.router.RouteBase;

public class CarRoutes extends RouteBase {
    public static final String CAR_HEALTH = "/car/car_health";
    public static final String DRIVING_ANALYSIS = "/car/driving_analysis";
    public static final String SINGLE_TRIP_LIST = "/car/single_trip_list";
    public static final String SINGLE_TRIP_MAP = "/car/single_trip_map";

    /**
     * The three OTA routes share the /car/car_ota_ stem; ManagerRoutes.OTA_VEHICLE_LIST is a
     * separate /manager/ path.
     */
    public static final String ENGINEERING_TESTING = "/car/engineering_testing";
    public static final String CAR_OTA_MAIN = "/car/car_ota_main";
    public static final String CAR_OTA_LIST = "/car/car_ota_list";
    public static final String CAR_OTA_UPDATE = "/car/car_ota_update";

    public static final String STATION_MAIN = "/car/station_main";//充电导航
    public static final String CAR_DETAILS = "/car/car_details";//充电导航详情
    /**
     * Not the same string as ManagerRoutes.CHARGING_RECORD or
     * InsiderRoutes.INSIDER_CHARGING_RECORD; the three charging-record routes are distinct paths.
     */
    public static final String CAR_CHARGING_RECORD = "/car/car_charging_record";//充电记录

    //智能充电
    public static final String CHARGING_MANAGE = "/car/charging_manage";//智能充电
    public static final String BATTERY_PREHEATING_LIST = "/car/battery_preheating_list";
    public static final String BATTERY_PREHEATING_DETAILS = "/car/battery_preheating_details";

    //冷链管控
    public static final String COLD_CHAIN_MANAGER = "/car/cold_chain_manager";
    /**
     * Cold-chain screens are split: these use /car/, while ManagerRoutes holds
     * COLD_CHAIN_VEHICLE_LIST, COLD_CHAIN_OVER_SUMMARY, COLD_CHAIN_TEMP_REPORT and
     * COLD_CHAIN_ALARM_SET under /manager/.
     */
    public static final String COLD_CHAIN_APPOINTMENT = "/car/cold_chain_appointment";
    public static final String COLD_CHAIN_REMOTE_RECORD = "/car/cold_chain_remote_record";
    public static final String COLD_CHAIN_MONITOR = "/car/cold_chain_monitor";
    public static final String COLD_CHAIN_OVER_ALARM_RECORD = "/car/cold_chain_over_alarm_record";//温度超标记录
    public static final String COLD_CHAIN_OVER_SET_DETAIL = "/car/cold_chain_over_set_detail";
    public static final String COLD_CHAIN_OVER_SET_LIST = "/car/cold_chain_over_set_list";
    public static final String COLD_CHAIN_SYSTEM_STATUS = "/car/cold_chain_system_status";

    //MTA 监控
    public static final String MTA_LIVE_VIDEO = "/car/mta_live_video";//实时视频
    /**
     * Paired with MTA_LIVE_VIDEO; both use the /car/mta_ stem.
     */
    public static final String MTA_PLAYBACK_VIDEO = "/car/mta_playback_video";//回放视频

    //车辆页面
    public static final String CAR_PATH_LIST = "/car/car_path_list";
    public static final String VEHICLE_DETAILS = "/car/vehicle_details";//车辆详情
    /**
     * One of four maintenance-related routes in this class, with MAINTENANCE_MINE,
     * DETAILS_MAINTENANCE and FIRST_MAINTENANCE below; each has its own path.
     */
    public static final String CAR_PATH_MAINTENANCE = "/car/car_path_maintenance";//保养
    public static final String AIR_CONDITIONER = "/car/air_conditioner";//空调控制
    //保养
    public static final String MAINTENANCE_MINE = "/car/maintenance_mine";//我的保养
    public static final String DETAILS_MAINTENANCE = "/car/details_maintenance";//保养详情
    public static final String FIRST_MAINTENANCE = "/car/first_maintenance";//首页保养跳转

//    新增车辆
    public static final String CAR_BIND_CAR = "/car/car_bind_car";//更换车辆
    public static final String BIND_CAR_FOR_PHONE = "/car/bind_car_for_phone";//绑定车辆
    public static final String AUTH_CAR = "/car/auth_car";//授权车辆
    public static final String AUTH_CAR_HISTORY = "/car/auth_car_history";//历史授权车辆

//    网点服务
    public static final String SERVICE_OUTLETS = "/car/service_outlets";
    /**
     * The outlet routes share the /car/service_outlets stem; RESCUE_DETAILS sits in this block but
     * does not.
     */
    public static final String SERVICE_OUTLETS_CHOOSE = "/car/service_outlets_choose";//网点选择
    public static final String SERVICE_OUTLETS_SEARCH = "/car/service_outlets_search";//网点搜索
    public static final String SERVICE_OUTLETS_COLLECT = "/car/service_outlets_collect";//网点收藏
    public static final String RESCUE_DETAILS = "/car/rescue_details";//救援详情

    //    添加车牌
    public static final String PATH_ADD_PLATE = "/car/path_add_plate";//添加车牌

    //    寻车导航
    public static final String NAV_FIND_CAR = "/car/nav_find_car";//寻车导航
}
