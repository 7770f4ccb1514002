/*
 * Holds shared constants for the vehicle features: a few HTTP-style status codes, Chinese display
 * labels for features and feature groups, and integer IDs for both.
 */
package app.fleet.feature;

/**
 * 车辆相关静态常量。
 */
public class VehicleConstants {
    /**
     * These four values are the standard HTTP status codes their names give: 402 Payment Required,
     * 401 Unauthorized, 302 Found, 501 Not Implemented.
     */
    public static final int HTTP_PAYMENT_REQUIRED         = 402;
    public static final int HTTP_UNAUTHORIZED             = 401;
    public static final int HTTP_FOUND                    = 302;
    public static final int HTTP_NOT_IMPLEMENTED          = 501;

    /**
     * 601 falls outside the standard 100 to 599 HTTP status range.
     */
    public static final int ERROR_CODE_601                = 601;

    /**
     * Each label is a plain Chinese string; where a matching *_ID constant exists below, it shares
     * the label's name stem, such as REALTIME_MONITOR and REALTIME_MONITOR_ID.
     */
    public static final String REALTIME_MONITOR               = "实时监控";
    public static final String TRACK_PLAYBACK                 = "轨迹回放";
    public static final String ENERGY_MONITOR                 = "能耗监控";
    public static final String DRIVING_SCORE                  = "驾驶评分";
    public static final String FLEET_INFO                     = "车队信息";
    public static final String VEHICLE_COMPARE                = "车辆对比";
    public static final String LOCK_RECORD                    = "锁车记录";
    public static final String OPERATION_REPORT               = "运营报告";
    public static final String CHARGING_STATS                 = "充电统计";
    public static final String FAULT_STATS                    = "故障统计";
    public static final String DRIVER_TRAINING                = "司机培训";
    public static final String COLD_CHAIN_MONITOR             = "冷链监控";
    public static final String HIGH_TEMPERATURE_SUMMARY       = "超温汇总";
    public static final String LEASE_ORDER                    = "租赁订单";
    public static final String LOAN_STATS                     = "还款统计";
    public static final String INCOME_MANAGEMENT              = "收入管理";
    public static final String OTA_UPGRADE                    = "OTA升级";



    /**
     * Group IDs run from one to seven, in the same order as the group labels that follow.
     */
    public static final int FLEET_OPERATION_ID = 0x1;
    public static final int VEHICLE_MONITORING_ID = 0x2;
    public static final int ENERGY_MANAGEMENT_ID = 0x3;
    public static final int VEHICLE_AFFAIRS_ID = 0x4;
    public static final int LEASE_MANAGEMENT_ID = 0x5;
    public static final int COLD_CHAIN_MANAGEMENT_ID = 0x6;
    public static final int FINANCE_MANAGEMENT_ID = 0x7;

    public static final String FLEET_OPERATION = "车队运营";
    public static final String VEHICLE_MONITORING = "车辆监控";
    public static final String ENERGY_MANAGEMENT = "能耗管理";
    public static final String VEHICLE_AFFAIRS = "车务管理";
    public static final String LEASE_MANAGEMENT = "租赁管理";
    public static final String COLD_CHAIN_MANAGEMENT = "冷链管理";
    public static final String FINANCE_MANAGEMENT = "财务管理";

    /**
     * Feature IDs are written in hex but counted in decimal hundreds: 0x65 to 0x6A are 101 to 106.
     */
    public static final int REALTIME_MONITOR_ID = 0x65;
    public static final int TRACK_PLAYBACK_ID = 0x66;
    public static final int ENERGY_MONITOR_ID = 0x67;
    public static final int DRIVING_SCORE_ID = 0x68;
    public static final int FLEET_INFO_ID = 0x69;
    public static final int VEHICLE_COMPARE_ID = 0x6A;

    /**
     * This block starts at 201: 0xC9 is 201 and 0xCC is 204, and two names both map to 0xCB, which
     * is 203.
     */
    public static final int LOCK_RECORD_ID = 0xC9;
    public static final int OPERATION_REPORT_ID = 0xCA;
    public static final int CHARGING_STATS_ID = 0xCB;
    public static final int FAULT_STATS_ID = 0xCB; // 重复使用。
    public static final int DRIVER_TRAINING_ID = 0xCC;

    /**
     * 0x12D is 301, opening a third hundred block.
     */
    public static final int COLD_CHAIN_MONITOR_ID = 0x12D;
}
