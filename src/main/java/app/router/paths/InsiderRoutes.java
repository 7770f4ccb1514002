/*
 * Route path constants for the Insider back-office screens: fault records, PDI orders and checks,
 * returns, logistics, work orders and activities, vehicle faults, search and archives, charging,
 * status, travel, equipment and online duration. Each value is /insider/ followed by the constant
 * name in lower case, e.g. INSIDER_SEARCH is /insider/insider_search.
 */
package app.router.paths;

import app.router.RouteBase;

//后台，Insider，我的界面的所有模块
public class InsiderRoutes extends RouteBase {
//    问题故障记录
    public static final String INSIDER_FAULT_MARK_LIST = "/insider/insider_fault_mark_list";//问题故障记录
    /**
     * Shares the /insider/insider_fault_mark_ stem with INSIDER_FAULT_MARK_LIST and with
     * INSIDER_FAULT_MARK_PROCESS at the end of the class; list and detail differ only in their
     * last word.
     */
    public static final String INSIDER_FAULT_MARK_DETAIL = "/insider/insider_fault_mark_detail";//问题故障记录
//    订货车辆跟踪
    public static final String INSIDER_PDI_ORDER_LIST = "/insider/insider_pdi_order_list";//订货单搜索
    /**
     * The PDI order routes continue further down with INSIDER_PDI_ORDER_NEW and
     * INSIDER_PDI_ORDER_STOP, all sharing /insider/insider_pdi_order_.
     */
    public static final String INSIDER_PDI_ORDER_DETAIL = "/insider/insider_pdi_order_detail";//订货详情
    public static final String INSIDER_PDI_VEHICLE_LIST = "/insider/insider_pdi_vehicle_list";//车辆跟踪列表
    public static final String INSIDER_PDI_VEHICLE_ADD = "/insider/insider_pdi_vehicle_add";//车辆加入

//    退车管理
    public static final String INSIDER_REJECT_LIST = "/insider/insider_reject_list";//退车列表
    public static final String INSIDER_REJECT_DETAILS = "/insider/insider_reject_details";//退车详情
    public static final String INSIDER_REJECT_NEGOTIATE = "/insider/insider_reject_negotiate";//退车协商

//    物流管理
    public static final String INSIDER_LOGISTICS_SHIPMENT_MAIN = "/insider/insider_logistics_shipment_main";//物流首页
    public static final String INSIDER_LOGISTICS_SHIPMENT_TRANSIT = "/insider/insider_logistics_shipment_transit";//物流在途
    public static final String INSIDER_LOGISTICS_VEHICLE_SHIPMENT = "/insider/insider_logistics_vehicle_shipment";//待发货，发货
    public static final String INSIDER_LOGISTICS_VEHICLE_DELIVERY = "/insider/insider_logistics_vehicle_delivery";//待交车,交车

//    工单管理
     public static final String INSIDER_WORK_ORDER_APPLY = "/insider/insider_work_order_apply";//申请工单界面
    /**
     * The work-order routes and the activity routes below share /insider/insider_work_order_;
     * INSIDER_VEHICLE_MAINTENANCE sits in this block without that stem.
     */
    public static final String INSIDER_WORK_ORDER_LIST = "/insider/insider_work_order_list";//工单列表
    public static final String INSIDER_WORK_ORDER_SELECT = "/insider/insider_work_order_select";//工单筛选
    public static final String INSIDER_WORK_ORDER_DETAIL = "/insider/insider_work_order_detail";//工单详情
    public static final String INSIDER_VEHICLE_MAINTENANCE = "/insider/insider_vehicle_maintenance";//车辆保养
//  活动处理模块
    public static final String INSIDER_WORK_ORDER_ACTIVITY_LIST = "/insider/insider_work_order_activity_list";//活动列表
    public static final String INSIDER_WORK_ORDER_ACTIVITY_DETAIL = "/insider/insider_work_order_activity_detail";//活动详情

    //   整车故障
    public static final String INSIDER_VEHICLE_FAULT_PUSH = "/insider/insider_vehicle_fault_push";//整车故障推送
    /**
     * These fault routes are separate from the INSIDER_FAULT_MARK_ routes above; only the push
     * route carries the vehicle word.
     */
    public static final String INSIDER_FAULT_CONFIRM = "/insider/insider_fault_confirm";//故障确认
    public static final String INSIDER_FAULT_ALARM = "/insider/insider_fault_alarm";//故障告警
    public static final String INSIDER_FAULT_DETAILS = "/insider/insider_fault_details";//故障详情

    /**
     * A distinct string from MessageRoutes.DISCOVER_SEARCH, which lives under /message/.
     */
    public static final String INSIDER_SEARCH = "/insider/insider_search";//搜索页面
    public static final String INSIDER_ARCHIVES_DETAILS = "/insider/insider_archives_details";//车辆档案

//  充电记录
    public static final String INSIDER_CHARGING_RECORD = "/insider/insider_charging_record";

//    车辆状态
    public static final String INSIDER_VEHICLE_STATUS = "/insider/insider_vehicle_status";
    /**
     * Query and trend extend the INSIDER_VEHICLE_STATUS segment with a suffix, yet each is a full,
     * separate route.
     */
    public static final String INSIDER_VEHICLE_STATUS_QUERY = "/insider/insider_vehicle_status_query";//车辆状态查询
    public static final String INSIDER_VEHICLE_STATUS_TREND = "/insider/insider_vehicle_status_trend";//车辆状态趋势


//    车辆行驶
    public static final String INSIDER_VEHICLE_TRAVELLED = "/insider/insider_vehicle_travelled";
    /**
     * Adds _back to the INSIDER_VEHICLE_TRAVELLED segment.
     */
    public static final String INSIDER_VEHICLE_TRAVELLED_BACK = "/insider/insider_vehicle_travelled_back";
//    设备管理
    public static final String INSIDER_EQUIPMENT_MANAGE = "/insider/insider_equipment_manage";
    /**
     * Shares the /insider/insider_equipment_ stem with INSIDER_EQUIPMENT_MANAGE.
     */
    public static final String INSIDER_EQUIPMENT_REPLACE = "/insider/insider_equipment_replace";
//  运营
    public static final String INSIDER_ONLINE_DURATION = "/insider/insider_online_duration";

    //    接车检查单
    public static final String INSIDER_PDI_CHECK_LIST = "/insider/insider_pdi_check_list";
    /**
     * Detail route for the check list above; both sit under /insider/insider_pdi_check_.
     */
    public static final String INSIDER_PDI_CHECK_DETAILS = "/insider/insider_pdi_check_details";
    //    订货单编辑
    public static final String INSIDER_PDI_ORDER_NEW = "/insider/insider_pdi_order_new";//订货单新增编辑
    public static final String INSIDER_PDI_ORDER_STOP = "/insider/insider_pdi_order_stop";//出具终止证明书

    //    故障工单处理
    public static final String INSIDER_FAULT_MARK_PROCESS = "/insider/insider_fault_mark_process";//处理记录

}
