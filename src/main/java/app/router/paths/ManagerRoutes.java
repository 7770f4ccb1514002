/*
 * Route path constants for manager screens: driving behaviour, fleets, delivery, rent orders and
 * repayments, cold chain, training, lock records, fault statistics, messages, income, function
 * desk, vehicle search, charging, authorization, energy, OTA, monitoring and track playback. Each
 * value is /manager/ followed by the constant name in lower case, e.g. LOCK_RECORDS is
 * /manager/lock_records. Some names echo other classes but use different strings, such as
 * MESSAGE_CENTER_LIST here and MessageRoutes.MESSAGE_CENTER.
 */
package app.router.paths;

import app.router.RouteBase;

//管理员
public class ManagerRoutes extends RouteBase {

    //    驾驶行为
    public static final String DRIVING_BEHAVIOR = "/manager/driving_behavior";
    /**
     * Ranking and details share /manager/driving_rating_, which differs from DRIVING_BEHAVIOR's
     * own segment.
     */
    public static final String DRIVING_RATING_RANKING = "/manager/driving_rating_ranking";//排行榜
    public static final String DRIVING_RATING_DETAILS = "/manager/driving_rating_details";//分数详情
    /**
     * Listed in the driving block but with unrelated stems; OPERATE_REPORT and ENERGY_RANK further
     * down are separate paths again.
     */
    public static final String VEHICLE_OPERATE = "/manager/vehicle_operate";//车辆运营
    public static final String VEHICLE_ENERGY_TREND = "/manager/vehicle_energy_trend";//车辆能源趋势

//    车队信息
    public static final String FLEET_INFORMATION = "/manager/fleet_information";
    /**
     * The fleet detail routes share /manager/fleet_; group and driver details add a middle word.
     */
    public static final String FLEET_DETAILS = "/manager/fleet_details";
    public static final String FLEET_GROUP_DETAILS = "/manager/fleet_group_details";//分组详情
    public static final String FLEET_DRIVER_DETAILS = "/manager/fleet_driver_details";//驾驶员详情

//    车辆对比
    public static final String VEHICLE_COMPARISON = "/manager/vehicle_comparison";

//    交车
    public static final String DELIVERY_CONFIRM = "/manager/delivery_confirm";
    /**
     * Pairs with DELIVERY_CONFIRM under /manager/delivery_.
     */
    public static final String DELIVERY_REJECT = "/manager/delivery_reject";

//    租赁订单
    public static final String RENT_ORDER_MAIN = "/manager/rent_order_main";
    public static final String RENT_ORDER_DETAIL = "/manager/rent_order_detail";

//    租金回款管理
    public static final String RENT_REPAYMENT_MAIN = "/manager/rent_repayment_main";
    /**
     * Rent orders and rent repayments use separate stems, rent_order_ and rent_repayment_.
     */
    public static final String RENT_REPAYMENT_DETAIL = "/manager/rent_repayment_detail";

    /**
     * One of four /manager/ cold-chain routes, with the three below; the other cold-chain screens
     * live under /car/ in CarRoutes.
     */
    public static final String COLD_CHAIN_VEHICLE_LIST = "/manager/cold_chain_vehicle_list";//冷链车辆列表
  public static final String DRIVER_TRAINING = "/manager/driver_training";
  /**
   * Extends DRIVER_TRAINING with _list.
   */
  public static final String DRIVER_TRAINING_LIST = "/manager/driver_training_list";

  public static final String COLD_CHAIN_OVER_SUMMARY = "/manager/cold_chain_over_summary";
  public static final String COLD_CHAIN_TEMP_REPORT = "/manager/cold_chain_temp_report";
  public static final String COLD_CHAIN_ALARM_SET = "/manager/cold_chain_alarm_set";

  // 锁车记录
  public static final String LOCK_RECORDS = "/manager/lock_records";

  // 故障统计列表
  public static final String FAULT_STATISTICS = "/manager/fault_statistics";
  // 故障统计详情
  public static final String FAULT_STATISTICS_DETAIL = "/manager/fault_statistics_detail";
  // 我的消息
  public static final String MY_MESSAGE = "/manager/my_message";
  // 消息中心列表
  public static final String MESSAGE_CENTER_LIST = "/manager/message_center_list";
  /**
   * Five income routes share /manager/vehicle_income; this is the base path, the one with no
   * suffix.
   */
  public static final String VEHICLE_INCOME = "/manager/vehicle_income";
  public static final String VEHICLE_INCOME_DETAIL = "/manager/vehicle_income_detail";
  public static final String VEHICLE_INCOME_REPORT = "/manager/vehicle_income_report";
  public static final String VEHICLE_INCOME_LIST = "/manager/vehicle_income_list";
  public static final String VEHICLE_INCOME_EDIT = "/manager/vehicle_income_edit";
  /**
   * List and edit share /manager/function_desk_.
   */
  public static final String FUNCTION_DESK_LIST = "/manager/function_desk_list";
  public static final String FUNCTION_DESK_EDIT = "/manager/function_desk_edit";

  // 车辆列表
  public static final String VEHICLE_SEARCH = "/manager/vehicle_search";

  /**
   * A /manager/ path, distinct from CarRoutes.CAR_CHARGING_RECORD and
   * InsiderRoutes.INSIDER_CHARGING_RECORD.
   */
  public static final String CHARGING_RECORD = "/manager/charging_record";
  public static final String CHARGING_STATISTICS = "/manager/charging_statistics";
  public static final String OPERATE_REPORT = "/manager/operate_report";

  // 车辆授权管理
  public static final String VEHICLE_AUTHORIZATION = "/manager/vehicle_authorization";
  // 授予车辆明细
  public static final String AUTH_VEHICLE_DETAIL = "/manager/auth_vehicle_detail";
  // 被授权车辆明细
  public static final String AUTHORIZED_VEHICLE_DETAIL = "/manager/authorized_vehicle_detail";
  // 授权编辑
  public static final String AUTH_EDIT = "/manager/auth_edit";
  // 授权统计
  public static final String AUTH_STAT = "/manager/auth_stat";

  // 能效排行
  public static final String ENERGY_RANK = "/manager/energy_rank";
  // OTA 车辆列表
  public static final String OTA_VEHICLE_LIST = "/manager/ota_vehicle_list";

  // 能源监测
  public static final String ENERGY_MONITOR = "/manager/energy_monitor";

  // 实时监控
  public static final String REAL_TIME_MONITOR = "/manager/real_time_monitor";

  // 轨迹回放
  public static final String TRACK_PLAYBACK = "/manager/track_playback";
}
