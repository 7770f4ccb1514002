/*
 * Wraps the IovService endpoints behind one shared object: getInstance lazily builds a single
 * VehicleApi, whose constructor asks ServiceGenerator for an IovService bound to the base URL that
 * ApiConst returns at that moment. Most public methods either pass their arguments straight to one
 * service call or first pack them into a HashMap under the key names the service call is given,
 * filling fixed page sizes, empty strings or empty lists and leaving optional keys out. Every
 * Observable is returned unsubscribed, so when a request runs and on which thread is left to the
 * caller. The order-creation overloads all end in createOrderWithDelivery or
 * createOrderWithPayment, and both of those use applyDeliveryOptions. auditAuth reshapes its reply
 * through toSimpleResponse.
 */
package app.api;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.base.BaseRowResponse;
import com.zaldevik.wit.iov.bean.car.ChargingRecordBean;
import com.zaldevik.wit.iov.bean.car.VehicleSpeedReportResponse;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoUploadResponse;
import com.zaldevik.wit.iov.bean.insider.InsiderListResponse;
import com.zaldevik.wit.iov.bean.manager.AuthReceiverBean;
import com.zaldevik.wit.iov.bean.manager.CertificateCountBean;
import com.zaldevik.wit.iov.bean.manager.ChargingRecordAnalysisRespVo;
import com.zaldevik.wit.iov.bean.manager.ColdChainAlarmSetRequest;
import com.zaldevik.wit.iov.bean.manager.ColdChainDataShareResponse;
import com.zaldevik.wit.iov.bean.manager.ColdChainOverResponse;
import com.zaldevik.wit.iov.bean.manager.ColdChainOverSummaryBean;
import com.zaldevik.wit.iov.bean.manager.ColdChainTempReportResponse;
import com.zaldevik.wit.iov.bean.manager.ColdChainVehicleBean;
import com.zaldevik.wit.iov.bean.manager.ColdChainVehicleOverRecordItemBean;
import com.zaldevik.wit.iov.bean.manager.CompareTrackResponse;
import com.zaldevik.wit.iov.bean.manager.DeliveryConfirmationBean;
import com.zaldevik.wit.iov.bean.manager.DriveDataBean;
import com.zaldevik.wit.iov.bean.manager.DriverTrainingListRequest;
import com.zaldevik.wit.iov.bean.manager.DriverTrainingListResponse;
import com.zaldevik.wit.iov.bean.manager.DriverTrainingStatisticsBean;
import com.zaldevik.wit.iov.bean.manager.DrivingRatingDetailsBean;
import com.zaldevik.wit.iov.bean.manager.DrivingRatingResponse;
import com.zaldevik.wit.iov.bean.manager.EnergyCompareResponse;
import com.zaldevik.wit.iov.bean.manager.EnergyRankResponse;
import com.zaldevik.wit.iov.bean.manager.EnergyUserConfigBean;
import com.zaldevik.wit.iov.bean.manager.FaultStatisticsRequest;
import com.zaldevik.wit.iov.bean.manager.FaultStatisticsResponse;
import com.zaldevik.wit.iov.bean.manager.LockRecordItemBean;
import com.zaldevik.wit.iov.bean.manager.LockRecordListRequest;
import com.zaldevik.wit.iov.bean.manager.LockRecordResponse;
import com.zaldevik.wit.iov.bean.manager.ManagerVehicleSimpleBean;
import com.zaldevik.wit.iov.bean.manager.OfflineVehicleResponse;
import com.zaldevik.wit.iov.bean.manager.OperateBottomBean;
import com.zaldevik.wit.iov.bean.manager.OperateReportBean;
import com.zaldevik.wit.iov.bean.manager.OtaUpgradeItemBean;
import com.zaldevik.wit.iov.bean.manager.ScheduledSpeedLimitBean;
import com.zaldevik.wit.iov.bean.manager.SearchDriverResultItem;
import com.zaldevik.wit.iov.bean.manager.SpeedLimitRequest;
import com.zaldevik.wit.iov.bean.manager.TodayOperationDataBean;
import com.zaldevik.wit.iov.bean.manager.TrackPlaybackResponse;
import com.zaldevik.wit.iov.bean.manager.UserSelectBean;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthCreateBean;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthDetailBean;
import com.zaldevik.wit.iov.bean.manager.VehicleAuthListResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleCompareRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleCompareResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleControlRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleCountDistributionResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleDetailBean;
import com.zaldevik.wit.iov.bean.manager.VehicleEnergyResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleEnergyTrendResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleH5ShareResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleIdentifierRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleIdentifierStateBean;
import com.zaldevik.wit.iov.bean.manager.VehicleIncomeDetailBean;
import com.zaldevik.wit.iov.bean.manager.VehicleIncomeListRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleIncomeReportBean;
import com.zaldevik.wit.iov.bean.manager.VehicleIncomeResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleInfoSimpleBean;
import com.zaldevik.wit.iov.bean.manager.VehicleListResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleLockInfoBean;
import com.zaldevik.wit.iov.bean.manager.VehicleMonitorEnergyListRequest;
import com.zaldevik.wit.iov.bean.manager.VehicleOperationResponse;
import com.zaldevik.wit.iov.bean.manager.VehiclePositionResponse;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeResponse;
import com.zaldevik.wit.iov.bean.manager.lzqBean.BehaviorAnalysisHighBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetDriverItemBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.FleetUserItemBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.OperationDataBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.OperationSumBean;
import com.zaldevik.wit.iov.bean.manager.lzqBean.PeriodVehicleSumBean;
import com.zaldevik.wit.iov.bean.manager.lzqRequest.BehaviorDataRequest;
import com.zaldevik.wit.iov.bean.manager.lzqRequest.DataTrendRequest;
import com.zaldevik.wit.iov.bean.manager.lzqRequest.FleetCarRequest;
import com.zaldevik.wit.iov.bean.manager.lzqRequest.FleetDriverRequest;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.BehaviorKindResponse;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.BehaviorNumResponse;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.DrivingBehaviorListResponse;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.DrivingDetailsListResponse;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.FleetCarListResponse;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.FleetDriverListResponse;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.FleetGroupListResponse;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.FleetListResponse;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.LocationHotMapResponse;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.LocationRankResponse;
import com.zaldevik.wit.iov.bean.manager.lzqResponse.TrendResponse;
import com.zaldevik.wit.iov.bean.message.AddressBean;
import com.zaldevik.wit.iov.bean.message.AddressListResponse;
import com.zaldevik.wit.iov.bean.message.BankInfoBean;
import com.zaldevik.wit.iov.bean.message.CreateOrderResponse;
import com.zaldevik.wit.iov.bean.message.InvoiceDetailBean;
import com.zaldevik.wit.iov.bean.message.InvoiceListResponse;
import com.zaldevik.wit.iov.bean.message.InvoiceResultBean;
import com.zaldevik.wit.iov.bean.message.InvoiceStatsBean;
import com.zaldevik.wit.iov.bean.message.MallOrderDetailResponse;
import com.zaldevik.wit.iov.bean.message.MallOrderListResponse;
import com.zaldevik.wit.iov.bean.message.MallOrderLogisticsBean;
import com.zaldevik.wit.iov.bean.message.MallOrderReturnDetailBean;
import com.zaldevik.wit.iov.bean.message.MallOrderReturnListResponse;
import com.zaldevik.wit.iov.bean.message.MallSupplierReturnInfo;
import com.zaldevik.wit.iov.bean.message.OrderStatusResponse;
import com.zaldevik.wit.iov.bean.message.PayBankInfoListResponse;
import com.zaldevik.wit.iov.bean.message.PaymentVoucherBean;
import com.zaldevik.wit.iov.bean.message.ShopProductDetailBean;
import com.zaldevik.wit.iov.bean.message.ShopProductListResponse;
import com.zaldevik.wit.iov.bean.message.SysDictDataBean;
import com.zaldevik.wit.iov.bean.message.UploadFileResponse;
import com.zaldevik.wit.iov.bean.stat.UsageFunctionBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.Observable;

/**
 * 车联网业务接口的便捷封装单例。
 * <p>
 * 通过 {@link #getInstance()} 获取单例，统一持有 {@link IovService} 实例。
 * </p>
 */
public class VehicleApi {

    /**
     * Set once in the constructor and never reassigned. Every wrapper method below calls through
     * this one IovService, so all requests from one VehicleApi share the base URL and whatever
     * setup ServiceGenerator gave it.
     */
    public final IovService service;

    /** 单例实例 */
    public volatile static VehicleApi instance;

    /**
     * ApiConst.getBaseUrl() is read only here, so the URL handed to ServiceGenerator is the value
     * at construction time. Later calls on this instance never read ApiConst again, and only a
     * VehicleApi built afterwards would see a new value.
     */
    public VehicleApi() {
        service = ServiceGenerator.createService(IovService.class, ApiConst.getBaseUrl());
    }

    /**
     * 获取VehicleApi单例
     */
    public static VehicleApi getInstance() {
        // Double-checked locking. The outer null test skips the lock once an instance exists. The
        // inner test, made under the class lock, stops two threads that both saw null from each
        // building an instance. Because the field is volatile, a thread that reads it without the
        // lock sees a fully constructed object.
        if (null == instance) {
            synchronized (VehicleApi.class) {
                if (null == instance) {
                    instance = new VehicleApi();
                }
            }
        }
        // After the first successful call, every call through this method returns the object
        // stored then, so construction happens at most once along this path.
        return instance;
    }

    // ==================== 车辆基础 ====================

    /**
     * 获取车辆列表（分页）
     *
     * @param pageNum  页码
     * @param pageSize 每页条数
     * @param searchVal 搜索关键词
     * @return 车辆分页数据
     */
    public Observable<BaseResponse<VehicleListResponse>> getVehicleList(
            int pageNum, int pageSize, String searchVal) {
        // Arguments go to listVehicles in the same order. searchVal may be null, and neither it
        // nor the page values are trimmed or range-checked here.
        return service.listVehicles(pageNum, pageSize, searchVal);
    }

    /**
     * 上报功能使用
     *
     * @param functionName 功能名称
     * @param reqId 设备UUID
     * @return 上报结果
     */
    public Observable<BaseResponse<Boolean>> checkFunctionEnabled(String functionName, String reqId) {
        // The map carries functionName as given and reqId under the deviceUuid key. The Boolean
        // result is whatever reportUsage replies; nothing is computed locally.
        HashMap<String, Object> param = new HashMap<>();
        param.put("functionName", functionName);
        param.put("deviceUuid", reqId);
        return service.reportUsage(param);
    }

    /**
     * 查询车辆识别状态
     *
     * @param request 查询参数
     * @return 车辆识别状态
     */
    public Observable<BaseResponse<VehicleIdentifierStateBean>> getVehicleIdentifierState(VehicleIdentifierRequest request) {
        // The request object is forwarded unchanged to getVehicleState; no field is filled or
        // validated here.
        return service.getVehicleState(request);
    }

    // ==================== 车辆树 ====================

    /**
     * 获取车辆树
     *
     * @return 车辆树响应
     */
    public Observable<BaseResponse<VehicleTreeResponse>> getVehicleTree() {
        // The tree is fetched through getVehicleTreeInfo on every call. Nothing is cached in this
        // class, so repeated calls repeat the request.
        return service.getVehicleTreeInfo();
    }

    // ==================== 车辆管理者 ====================

    /**
     * 查询管理者车辆列表（类型 5、6）
     *
     * @return 管理者车辆列表
     */
    public Observable<BaseListResponse<ManagerVehicleSimpleBean>> getManagerVehicleList() {
        // Arrays.asList(5, 6) builds a fixed-size list of two codes on each call. The manager list
        // is always filtered by exactly these two values, and callers cannot supply others.
        return service.listVehicleTree(Arrays.asList(5, 6));
    }

    /**
     * 查询车辆详情
     *
     * @param vin 车辆vin码
     * @return 车辆详情
     */
    public Observable<BaseResponse<VehicleDetailBean>> getVehicleDetail(String vin) {
        // The vin goes straight to getVehicleDetail, with no format or null check here.
        return service.getVehicleDetail(vin);
    }

    /**
     * 查询车队绑定的车辆列表
     *
     * @param request 查询参数
     * @return 车辆分页数据
     */
    public Observable<BaseResponse<FleetCarListResponse>> getFleetCars(FleetCarRequest request) {
        // The FleetCarRequest is forwarded unchanged to listFleetBoundVehicles;
        // getFleetCarsByGroup below narrows the same request type by a group id.
        return service.listFleetBoundVehicles(request);
    }

    /**
     * 获取车辆收入报表
     *
     * @param params 查询参数
     * @return 车辆收入报表列表
     */
    public Observable<BaseResponse<List<VehicleIncomeReportBean>>> getVehicleIncomeReport(HashMap<String, Object> params) {
        // The caller's map is handed over as received. This method adds no keys, so every filter
        // and date must already be in params.
        return service.getVehicleIncomeReport(params);
    }

    /**
     * 更新车辆收入
     * @param params 参数
     * @return 更新结果
     */
    public Observable<BaseResponse<Object>> saveVehicleAuth(HashMap<String, Object> params) {
        // The map is sent unchanged to service.updateVehicleIncome, so the caller supplies every
        // field of the income update.
        return service.updateVehicleIncome(params);
    }
    /**
     * 根据vin码移除车辆
     * @param vin 车辆vin码
     * @return 移除结果
     */
    public Observable<BaseResponse<Object>> removeVehicle(String vin) {
        // The vin is the only argument given to service.deleteVehicleIncome.
        return service.deleteVehicleIncome(vin);
    }
    /**
     * 列表查询车辆收入
     * @param request 参数
     * @return 车辆收入列表
     */
    public Observable<BaseResponse<VehicleIncomeResponse>> getVehicleIncomeList(VehicleIncomeListRequest request) {
        // The request object goes to listVehicleIncome with no paging defaults added here.
        return service.listVehicleIncome(request);
    }
    /**
     * 获取车辆收入详情
     * @param incomeDate 日期
     * @param plate 车牌号
     * @return 车辆收入详情
     */
    public Observable<BaseResponse<VehicleIncomeDetailBean>> getVehicleIncomeDetail(String incomeDate,String plate) {
        // Both values go into one map under incomeDate and plate. HashMap keeps null values, so a
        // null argument stays in the map as a null entry rather than being left out.
        HashMap<String, Object> param = new HashMap<>();
        param.put("incomeDate", incomeDate);
        param.put("plate", plate);
        return service.getVehicleIncomeDetail(param);
    }

    /**
     * 查询车辆简略信息列表
     *
     * @return 车辆简略信息列表
     */
    public Observable<BaseListResponse<VehicleInfoSimpleBean>> getVehicleInfoList() {
        return service.listSimpleVehicles();
    }

    /**
     * 查询离线车辆（分页）
     *
     * @param scope    查询范围
     * @param pageNum  页码
     * @param pageSize 每页条数
     * @return 离线车辆数据
     */
    public Observable<BaseResponse<OfflineVehicleResponse>> getOfflineVehicles(String scope, int pageNum, int pageSize) {
        // scope, pageNum and pageSize are packed under keys of the same names, and the two ints
        // are autoboxed. There is no range check, so a pageNum of 0 or a negative size is put into
        // the map unchanged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("scope", scope);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return service.listOfflineVehicles(params);
    }

    /**
     * 获取今日运营数据
     *
     * @param vin 查询参数
     * @return 今日运营数据
     */
    public Observable<BaseResponse<TodayOperationDataBean>> getTodayOperationData(String vin) {
        // The vin is the only input and goes to getTodayWorkOverview as is.
        return service.getTodayWorkOverview(vin);
    }

    /**
     * 获取车队司机详情
     * @param request 司机标识
     * @return 司机详情
     */
    public Observable<BaseResponse<FleetDriverItemBean>> getFleetDriver(String request) {
        // The argument is a single identifier string, not a request object, and is passed to
        // getFleetDriver unchanged.
        return service.getFleetDriver(request);
    }

    /**
     * 查询车队绑定的司机列表
     * @param request 查询参数
     * @return 司机列表
     */
    public Observable<BaseResponse<FleetDriverListResponse>> getFleetDrivers(FleetDriverRequest request) {
        // The FleetDriverRequest goes to listFleetBoundDrivers; the group variant below adds a
        // groupId in front of the same request type.
        return service.listFleetBoundDrivers(request);
    }

    /**
     * 查询分组绑定的司机列表
     * @param groupId 分组id
     * @param request 查询参数
     * @return 司机列表
     */
    public Observable<BaseResponse<FleetDriverListResponse>> getFleetDriversByGroup(String groupId, FleetDriverRequest request) {
        // groupId comes first and the request second, matching the argument order of
        // listGroupBoundDrivers.
        return service.listGroupBoundDrivers(groupId,request);
    }

    /**
     * 搜索司机
     * @param plate 搜索关键词
     * @return 司机搜索结果列表
     */
    public Observable<BaseResponse<List<SearchDriverResultItem>>> searchDriverList(String plate) {
        // Searches by plate through searchDriverByPlate. searchDrivers below uses
        // searchDriverByPhone instead, and both wrap a list in BaseResponse.
        return service.searchDriverByPlate(plate);
    }
    /**
     * 搜索司机
     * @param phone 搜索关键词
     * @return 司机搜索结果列表
     */
    public Observable<BaseResponse<List<SearchDriverResultItem>>> searchDrivers(String phone) {
        // The phone string is passed to searchDriverByPhone unchanged, with no format check.
        return service.searchDriverByPhone(phone);
    }

    /**
     * 查询车队分组列表
     * @param pageNum 页码
     * @param pageSize 每页条数
     * @param searchVal 搜索关键词
     * @return 分组列表
     */
    public Observable<BaseResponse<FleetGroupListResponse>> getFleetGroups(int pageNum, int pageSize, String searchVal) {
        // The arguments are reordered so that searchVal goes first and the page values follow,
        // because getFleetGroupList takes them in that order. listFleets below takes the page
        // values first.
        return service.getFleetGroupList(searchVal, pageNum, pageSize);
    }
    /**
     * 查询车队列表
     * @param pageNum 页码
     * @param pageSize 每页条数
     * @param searchVal 搜索关键词
     * @return 车队列表
     */
    public Observable<BaseResponse<FleetListResponse>> getFleetList(int pageNum, int pageSize, String searchVal) {
        // Here the service takes pageNum, pageSize and searchVal in the same order as this method.
        return service.listFleets(pageNum, pageSize, searchVal);
    }


    /**
     * 查询分组绑定的车辆列表
     *
     * @param groupId 车辆分组id
     * @param request 车辆分组请求参数
     * @return 车辆分组列表
     */
    public Observable<BaseResponse<FleetCarListResponse>> getFleetCarsByGroup(String groupId, FleetCarRequest request) {
        // groupId and the FleetCarRequest go to listGroupBoundVehicles in that order.
        return service.listGroupBoundVehicles(groupId, request);
    }
    /**
     * getGroupUsers reaches service.listFleetUsers with a single plate. getFleetUsers below
     * reaches service.listGroupUsers with plate and phone, so choose by the endpoint each one
     * calls.
     */
    public Observable<BaseResponse<List<FleetUserItemBean>>> getGroupUsers(String plate) {
        return service.listFleetUsers(plate);
    }

    public Observable<BaseResponse<List<FleetUserItemBean>>> getFleetUsers(String plate, String phone) {
        // Both plate and phone are passed on as given, and either may be null.
        return service.listGroupUsers(plate, phone);
    }

    // ==================== 车辆图 ====================

    /**
     * 查询车辆数量分布
     * @param admin_dept_id 部门id
     * @return 车辆数量分布
     */
    public Observable<BaseResponse<VehicleCountDistributionResponse>> getVehicleCountDistribution(String admin_dept_id) {
        // The department id is passed as is to getVehicleMapCount; a null value is not replaced.
        return service.getVehicleMapCount(admin_dept_id);
    }

    /**
     * 获取车辆位置
     * @param vin 车辆vin码
     * @return 车辆位置信息
     */
    public Observable<BaseResponse<VehiclePositionResponse>> getVehiclePosition(String vin) {
        // The vin goes to getVehicleMapPoints, and the reply carries the position data.
        return service.getVehicleMapPoints(vin);
    }

    // ==================== 驾驶行为 / 数据趋势 ====================

    /**
     * 获取驾驶行为分析
     *
     * @param request 查询参数
     * @return 驾驶行为分析
     */
    public Observable<BaseResponse<BehaviorAnalysisHighBean>> getBehaviorAnalysis(
            BehaviorDataRequest request) {
        // getBehaviorAnalysis, getBehaviorKind and getBehaviorNum all take BehaviorDataRequest, so
        // one request object can drive all three. This one reaches getHighMileageBehavior.
        return service.getHighMileageBehavior(request);
    }

    /**
     * 获取驾驶行为类型统计
     *
     * @param request 查询参数
     * @return 驾驶行为类型统计
     */
    public Observable<BaseResponse<BehaviorKindResponse>> getBehaviorKind(BehaviorDataRequest request) {
        // The same request type goes to getBehaviorKindStats unchanged.
        return service.getBehaviorKindStats(request);
    }

    /**
     * 获取驾驶行为列表（固定类型 2）
     * @param pageNum 页码
     * @param pageSize 每页条数
     * @param orderType 排序方式
     * @param orderField 排序字段
     * @param vin 车辆vin码
     * @return 驾驶行为列表
     */
    public Observable<BaseResponse<DrivingBehaviorListResponse>> getDrivingBehaviorList(int pageNum, int pageSize, String orderType, int orderField, String vin) {
        // The literal 2 is inserted as the third argument, between pageSize and orderType, so
        // callers cannot choose another value there. orderType travels as a String and orderField
        // as an int, in that order.
        return service.getDrivingRankCompare(pageNum, pageSize, 2, orderType, orderField, vin);
    }

    /**
     * 获取驾驶明细列表（固定类型 2）
     *
     * @param vin     车辆vin码
     * @param date    日期
     * @param pageNum 页码
     * @return 驾驶明细列表
     */
    public Observable<BaseResponse<DrivingDetailsListResponse>> getDrivingDetails(String vin, String date, int pageNum) {
        // The fixed 2 is the second argument, between vin and date. Only the page number comes
        // from the caller, and no page size is passed.
        return service.getDrivingDetailsList(vin, 2, date, pageNum);
    }

    /**
     * 获取驾驶行为次数
     *
     * @param request 查询参数
     * @return 驾驶行为次数统计
     */
    public Observable<BaseResponse<BehaviorNumResponse>> getBehaviorNum(BehaviorDataRequest request) {
        // Forwards the BehaviorDataRequest to getBehaviorNumStats.
        return service.getBehaviorNumStats(request);
    }

    /**
     * 获取车辆运营概况
     *
     * @param params 查询参数
     * @return 车辆运营数据
     */
    public Observable<BaseResponse<VehicleOperationResponse>> getVehicleOperation(HashMap<String, Object> params) {
        // params is handed over unchanged, so callers must include every filter key themselves.
        return service.getVehicleOperationOverview(params);
    }

    /**
     * 获取车辆速度报表
     * @param startTime 开始日期
     * @param endTime 结束日期
     * @param vin 车辆vin码
     * @return 车辆速度报表
     */
    public Observable<BaseResponse<VehicleSpeedReportResponse>> getVehicleSpeedReport(String startTime, String endTime, String vin) {
        // startTime and endTime are stored under startDate and endDate, so the strings must
        // already be in whatever form the endpoint accepts. vin keeps its own key name.
        HashMap<String, Object> params = new HashMap<>();
        params.put("startDate", startTime);
        params.put("endDate", endTime);
        params.put("vin", vin);
        return service.getSpeedReport(params);
    }

    /**
     * 获取数据趋势
     *
     * @param request 查询参数
     * @return 趋势数据
     */
    public Observable<BaseResponse<TrendResponse>> getDataTrend(DataTrendRequest request) {
        // getDataTrend sends its request to getFleetBehaviorTrend, and getMileageTrend below sends
        // the same request type to getFleetOperationTrend. Only the endpoint differs.
        return service.getFleetBehaviorTrend(request);
    }
    /**
     * 获取运营趋势
     * @param request 查询参数
     * @return 趋势数据
     */
    public Observable<BaseResponse<TrendResponse>> getMileageTrend(DataTrendRequest request) {
        // Same DataTrendRequest, reaching the operation-trend endpoint, with the reply typed as
        // TrendResponse.
        return service.getFleetOperationTrend(request);
    }

    // ==================== 驾驶评分 ====================

    /**
     * 驾驶评分列表
     *
     * @param params 查询参数
     * @return 驾驶评分列表
     */
    public Observable<BaseResponse<DrivingRatingResponse>> getDrivingRating(HashMap<String, Object> params) {
        // The caller's ranking filters go unchanged to getDrivingRankList.
        return service.getDrivingRankList(params);
    }

    /**
     * 评分明细
     *
     * @param params 查询参数
     * @return 评分明细
     */
    public Observable<BaseResponse<DrivingRatingDetailsBean>> getDrivingRatingDetails(HashMap<String, Object> params) {
        // The detail filters are passed unchanged to getDrivingRatingDetails.
        return service.getDrivingRatingDetails(params);
    }

    // ==================== 位置 / 运营统计 ====================

    /**
     * 位置热力图
     */
    public Observable<BaseResponse<LocationHotMapResponse>> getLocationHotMap(String startDate, String endDate, int dataType, int periodType, int sortField, int sortOrder, String orderType, int pageNum, int pageSize) {
        // All nine arguments pass through in the same order. getLocationRank below takes the
        // identical list and differs only in the endpoint.
        return service.getLocationHotMap(startDate, endDate, dataType, periodType, sortField, sortOrder, orderType, pageNum, pageSize);
    }

    /**
     * 位置排名
     */
    public Observable<BaseResponse<LocationRankResponse>> getLocationRank(String startDate, String endDate, int dataType, int periodType, int sortField, int sortOrder, String orderType, int pageNum, int pageSize) {
        // Same argument order as getLocationHotMap, reaching service.getLocationRank.
        return service.getLocationRank(startDate, endDate, dataType, periodType, sortField, sortOrder, orderType, pageNum, pageSize);
    }

    /**
     * 运营数据
     */
    public Observable<BaseResponse<OperationDataBean>> getOperationData(String startDate, String endDate, int dataType, int periodType, int sortField, int sortOrder, String orderType, int pageNum) {
        // Takes the same arguments as the location methods without pageSize, so no page size is
        // sent for operation data.
        return service.getOperationData(startDate, endDate, dataType, periodType, sortField, sortOrder, orderType, pageNum);
    }

    /**
     * 运营汇总
     */
    public Observable<BaseResponse<OperationSumBean>> getOperationSum(String startDate, String endDate, int dataType, int periodType, int sortField, int sortOrder, String orderType) {
        // No paging values at all. getPeriodVehicleSum below sends the identical seven arguments
        // to its own endpoint.
        return service.getOperationSum(startDate, endDate, dataType, periodType, sortField, sortOrder, orderType);
    }

    public Observable<BaseResponse<PeriodVehicleSumBean>> getPeriodVehicleSum(String startDate, String endDate, int dataType, int periodType, int sortField, int sortOrder, String orderType) {
        // Same seven arguments in the same order as getOperationSum, with the reply typed as
        // PeriodVehicleSumBean.
        return service.getPeriodVehicleSum(startDate, endDate, dataType, periodType, sortField, sortOrder, orderType);
    }

    // ==================== 油耗 / 充电 ====================

    /**
     * 车辆能耗列表
     *
     * @param params 查询参数
     * @return 能耗车辆列表
     */
    public Observable<BaseResponse<VehicleEnergyResponse>> getVehicleEnergy(VehicleMonitorEnergyListRequest params) {
        // Although named params, the argument is a request object and is passed unchanged.
        return service.listVehicleEnergy(params);
    }

    /**
     * 车辆能耗排名
     *
     * @param pageNum 页码
     * @param pageSize 每页条数
     * @param energyType 能源类型
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param vins 车辆vin列表
     * @param filterByLastHour 过滤条件
     * @return 车辆能耗排名响应
     */
    public Observable<BaseResponse<EnergyRankResponse>> getEnergyRank(int pageNum, int pageSize,
                                                                   Integer energyType, String startDate, String endDate, List<String>vins, Boolean filterByLastHour) {
        // energyType and filterByLastHour are boxed types, so null is accepted and passed on as
        // null, and vins may also be null. No defaults are filled in.
        return service.getEnergyRank(pageNum, pageSize, energyType, startDate, endDate, vins, filterByLastHour);
    }

    /**
     * 充电分析结果查询
     */
    public Observable<BaseResponse<ChargingRecordAnalysisRespVo>> getChargingRecords(
            List<String> vinList, String beginTime, String endTime) {
        // vinList is added only when non-null, so a null list leaves the key out, while an empty
        // list is still added. beginTime and endTime are always put, even when null.
        HashMap<String, Object> data = new HashMap<>();
        if (vinList != null) {
            data.put("vinList",vinList);
        }
        data.put("beginTime", beginTime);
        data.put("endTime", endTime);
        return service.getChargingAnalysisResult(data);
    }

    /**
     * 充电记录列表（每页 10 条）
     *
     * @param beginTime 开始时间
     * @param endTime   结束时间
     * @param pageNum   页码
     * @param vinList   车辆vin列表
     * @return 充电记录分页数据
     */
    public Observable<BaseRowResponse<ChargingRecordBean>> getChargingRecords(String beginTime, String endTime, int pageNum, List<String> vinList) {
        // Unlike the overload above, vinList is put even when null. pageSize is fixed at 10, so
        // callers change only pageNum.
        HashMap<String, Object> params = new HashMap<>();
        params.put("beginTime", beginTime);
        params.put("endTime", endTime);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("vinList", vinList);
        return service.listChargingRecords(params);
    }

    /**
     * 获取能耗用户配置
     *
     * @return 能耗用户配置
     */
    public Observable<BaseResponse<EnergyUserConfigBean>> getEnergyUserConfig() {
        // No arguments; the configuration is read through getEnergyUserConfig on every call.
        return service.getEnergyUserConfig();
    }

    /**
     * 更新能耗用户配置
     *
     * @param fuelTypeChargePrice 油价
     * @param gasolineMileage 电价
     * @param energyMileage 百公里油耗
     */
    public Observable<BaseResponse<Object>> updateEnergyConfig(double fuelTypeChargePrice, double gasolineMileage, double energyMileage) {
        // The three doubles map in order to oilPrice, electricityPrice and
        // fuelConsumptionPer100km, whatever the parameter names say. For example, (7.5, 0.6, 8.0)
        // puts oilPrice 7.5, electricityPrice 0.6 and fuelConsumptionPer100km 8.0.
        HashMap<String, Object> params = new HashMap<>();
        params.put("oilPrice", fuelTypeChargePrice);
        params.put("electricityPrice", gasolineMileage);
        params.put("fuelConsumptionPer100km", energyMileage);
        return service.updateEnergyUserConfig(params);
    }

    /**
     * 查询车辆能耗对比
     */
    public Observable<BaseResponse<EnergyCompareResponse>> getEnergyCompare(String vin, String statDate, int periodType) {
        // periodType is autoboxed. statDate is sent as the caller's string with no parsing.
        HashMap<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        params.put("statDate", statDate);
        params.put("periodType", periodType);
        return service.getEnergyCompare(params);
    }

    /**
     * 获取车辆能耗趋势
     *
     * @param vin 车辆vin码
     * @param statDate 统计日期
     * @return 车辆能耗趋势
     */
    public Observable<BaseResponse<VehicleEnergyTrendResponse>> getVehicleEnergyTrend(String vin, String statDate) {
        // Same vin and statDate keys as getEnergyCompare, but without a periodType.
        HashMap<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        params.put("statDate", statDate);
        return service.getVehicleEnergyTrend(params);
    }

    // ==================== 车辆授权 ====================

    /**
     * 编辑车辆授权
     *
     * @param params 参数
     * @return 结果
     */
    public Observable<BaseResponse<String>> applyVehicleControl(HashMap<String, Object> params) {
        // The caller's map goes to editVehicleAuthorization and the full reply is kept. auditAuth
        // further down uses the same endpoint but builds the map itself and trims the reply.
        return service.editVehicleAuthorization(params);
    }

    /**
     * 新建车辆授权
     *
     * @param bean 授权创建参数
     * @return 结果
     */
    public Observable<BaseResponse<String>> createVehicleAuth(VehicleAuthCreateBean bean) {
        // The VehicleAuthCreateBean is sent as is to addVehicleAuthorization, and the reply data
        // is a String.
        return service.addVehicleAuthorization(bean);
    }

    /**
     * 获取车辆授权列表
     *
     * @param queryParams 查询参数
     * @return 车辆授权列表
     */
    public Observable<BaseResponse<VehicleAuthListResponse>> getVehicleAuthList(HashMap<String, Object> queryParams) {
        // getVehicleAuthList reaches getVehicleAuthStats, while getVehicleAuthPage below reaches
        // listVehicleAuthorizations. Both return VehicleAuthListResponse, so the shape alone does
        // not tell the two apart.
        return service.getVehicleAuthStats(queryParams);
    }

    /**
     * 分页查询车辆授权列表
     *
     * @param queryParams 分页+筛选参数
     * @return 分页车辆授权列表
     */
    public Observable<BaseResponse<VehicleAuthListResponse>> getVehicleAuthPage(HashMap<String, Object> queryParams) {
        // The paging and filter keys must already be in queryParams; none are added.
        return service.listVehicleAuthorizations(queryParams);
    }

    /**
     * 获取车辆授权详情信息
     *
     * @param vin 查询参数
     * @return 车辆授权详情信息
     */
    public Observable<BaseResponse<VehicleAuthDetailBean>> getVehicleAuthDetail(String vin) {
        // The vin goes to getVehicleAuthDetail unchanged.
        return service.getVehicleAuthDetail(vin);
    }

    /**
     * 校验车辆授权
     *
     * @param reqId 查询参数
     * @return 校验结果
     */
    public Observable<BaseResponse<Boolean>> checkVehicleAuth(String reqId) {
        // reqId goes to sendVerificationCode, and the Boolean is that endpoint's reply.
        return service.sendVerificationCode(reqId);
    }

    /**
     * 设置限速
     *
     * @param request 限速请求参数
     * @return 设置结果
     */
    public Observable<BaseResponse<Object>> setSpeedLimit(SpeedLimitRequest request) {
        // The SpeedLimitRequest is forwarded unchanged to setSpeedLimit.
        return service.setSpeedLimit(request);
    }

    /**
     * 关闭定时限速
     *
     * @param reqId 查询参数
     * @return 是否关闭成功
     */
    public Observable<BaseResponse<Boolean>> isAuthValid(String reqId) {
        // reqId is passed to closeScheduledSpeedLimit, and the Boolean is what that endpoint
        // returns.
        return service.closeScheduledSpeedLimit(reqId);
    }

    /**
     * 发送限速短信验证码
     *
     * @param id 手机号
     * @return 发送结果
     */
    public Observable<BaseResponse<Boolean>> checkDeviceBound(String id) {
        // The id goes to sendSpeedLimitCode, and the Boolean is its reply.
        return service.sendSpeedLimitCode(id);
    }

    /**
     * 发送车辆控制命令
     *
     * @param request 远程控制请求参数
     * @return 操作结果
     */
    public Observable<BaseResponse<Object>> sendVehicleControl(VehicleControlRequest request) {
        // The VehicleControlRequest is sent to closeSpeedLimit, not to any of the lock or unlock
        // endpoints.
        return service.closeSpeedLimit(request);
    }

    /**
     * 获取定时限速
     *
     * @param reqId 查询参数
     * @return 定时限速
     */
    public Observable<BaseResponse<ScheduledSpeedLimitBean>> getScheduledSpeedLimit(String reqId) {
        // reqId is passed to getScheduledSpeedLimit, and the reply carries the scheduled setting.
        return service.getScheduledSpeedLimit(reqId);
    }

    // ==================== 展车授权 ====================

    /**
     * 创建车辆H5分享链接
     *
     * @param vin   车辆vin码
     * @param hours 有效小时数
     * @return H5分享链接信息
     */
    public Observable<BaseResponse<VehicleH5ShareResponse>> createVehicleShare(String vin, long hours) {
        // hours is a long and is boxed into the map next to vin. No bound is applied, so 0 or a
        // negative value goes into the map unchanged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        params.put("hours", hours);
        return service.createVehicleShare(params);
    }

    /**
     * 更新授权任务状态
     *
     * @param taskId     授权任务ID
     * @param taskStatus 任务状态
     * @return 更新结果
     */
    public Observable<BaseResponse<Integer>> updateTaskStatus(String taskId, int taskStatus) {
        // taskId goes under the key id and taskStatus under its own name to
        // updateAuthorizationStatus. updateAuthStatus below uses the same id key but authStatus,
        // and a different endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", taskId);
        params.put("taskStatus", taskStatus);
        return service.updateAuthorizationStatus(params);
    }

    /**
     * 更新授权状态
     *
     * @param id         授权ID
     * @param authStatus 授权状态
     * @return 更新结果
     */
    public Observable<BaseResponse<Integer>> updateAuthStatus(String id, int authStatus) {
        // The id and authStatus map is sent to receiveVehicleAuthorization.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("authStatus", authStatus);
        return service.receiveVehicleAuthorization(params);
    }

    /**
     * 设置授权车辆启用状态
     * @param authId 授权ID
     * @param vin       车辆vin码
     * @param enabled 是否启用（true: 启用，false: 禁用）
     * @return 更新结果
     */
    public Observable<BaseResponse<Object>> setAuthEnabled(String authId, String vin, boolean enabled) {
        // enabled is autoboxed to Boolean, so both true and false are always present under the
        // enabled key alongside authId and vin.
        HashMap<String, Object> parasm = new HashMap<>();
        parasm.put("authId", authId);
        parasm.put("vin", vin);
        parasm.put("enabled", enabled);
        return service.updateVehicleStatus(parasm);
    }

    /**
     * 审核授权，结果只保留 code 和 msg
     *
     * @param taskId     授权ID
     * @param taskStatus 授权状态
     * @return 更新结果
     */
    public Observable<BaseResponse<Object>> auditAuth(String taskId, int taskStatus) {
        // taskStatus is stored under authStatus, not taskStatus, before the map goes to
        // editVehicleAuthorization.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", taskId);
        params.put("authStatus", taskStatus);
        // map swaps the reply for toSimpleResponse's copy, so subscribers see only code and msg.
        // toSimpleResponse declares throws Exception, which RxJava's Function allows, and anything
        // it throws reaches the subscriber as onError.
        return service.editVehicleAuthorization(params).map(data -> {
            return toSimpleResponse(data);
        });

    }

    /**
     * 获取授权接收人
     * @param phone 查询参数
     * @return 授权接收人
     */
    public Observable<BaseResponse<AuthReceiverBean>> getAuthReceiver(String phone) {
        // The phone string goes to getAuthReceiverByPhone unchanged.
        return service.getAuthReceiverByPhone(phone);
    }

    /**
     * 删除记录
     * @param authId 记录标识
     * @return 结果
     */
    public Observable<BaseResponse<Object>> deleteRecord(String authId) {
        // authId is passed to sendDriverTrainingSms. The reply data is typed Object, so callers
        // read only the envelope fields.
        return service.sendDriverTrainingSms(authId);
    }

    /**
     * 查询授权接收列表
     * @param params 查询参数
     * @return 授权列表
     */
    public Observable<BaseResponse<VehicleAuthListResponse>> queryVehicleAuthList(HashMap<String, Object> params) {
        // The map goes to listVehicleAuthRecipients, with the reply shaped like the other
        // authorization lists.
        return service.listVehicleAuthRecipients(params);
    }

    // ==================== 车辆控制 ====================

    /**
     * 获取车辆锁信息
     *
     * @param vin 车辆vin码
     * @return 车辆锁信息
     */
    public Observable<BaseResponse<VehicleLockInfoBean>> getVehicleLockInfo(String vin) {
        // The vin goes to getVehicleLockInfo.
        return service.getVehicleLockInfo(vin);
    }

    /**
     * 获取车辆控制记录详情
     *
     * @param reqId 查询参数
     * @return 车辆控制记录详情
     */
    public Observable<BaseResponse<LockRecordItemBean>> getLockRecordItem(String reqId) {
        // reqId is passed to getLastLockInfo, and the reply is a single LockRecordItemBean.
        return service.getLastLockInfo(reqId);
    }

    /**
     * 车辆控制记录分页查询
     *
     * @param request 查询请求参数
     * @return 车辆控制记录列表
     */
    public Observable<BaseResponse<LockRecordResponse>> getLockRecordList(LockRecordListRequest request) {
        // The LockRecordListRequest carries its own paging and is forwarded unchanged.
        return service.listLockRecords(request);
    }

    /**
     * 发送车辆控制命令
     *
     * @param request 车辆控制请求参数
     * @return 发送结果
     */
    public Observable<BaseResponse<Object>> sendControlCommand(VehicleControlRequest request) {
        // sendControlCommand, sendRemoteCommand, sendRemoteControl and sendEngineCommand take the
        // same VehicleControlRequest but reach lockVehicle, unlockVehicle, unlockVehicleNoCheck
        // and lockVehicleNoCheck respectively. The method chosen, not the request, picks the
        // endpoint.
        return service.lockVehicle(request);
    }

    /**
     * 发送车辆控制命令
     *
     * @param request 车辆控制请求参数
     * @return 发送结果
     */
    public Observable<BaseResponse<Object>> sendRemoteCommand(VehicleControlRequest request) {
        // Reaches service.unlockVehicle.
        return service.unlockVehicle(request);
    }

    /**
     * 发送车辆控制命令
     *
     * @param request 远程控制请求参数
     * @return 操作结果
     */
    public Observable<BaseResponse<Object>> sendRemoteControl(VehicleControlRequest request) {
        // Reaches service.unlockVehicleNoCheck.
        return service.unlockVehicleNoCheck(request);
    }

    /**
     * 发送车辆控制命令
     *
     * @param request 远程控制请求参数
     * @return 操作结果
     */
    public Observable<BaseResponse<Object>> sendEngineCommand(VehicleControlRequest request) {
        // Reaches service.lockVehicleNoCheck.
        return service.lockVehicleNoCheck(request);
    }

    // ==================== 交付签收 ====================

    /**
     * 获取交付确认列表
     *
     * @param vin      车辆vin码
     * @param pageNum  页码
     * @param pageSize 每页条数
     * @return 交付确认列表
     */
    public Observable<BaseResponse<InsiderListResponse<DeliveryConfirmationBean>>> getDeliveryConfirmations(
            String vin, int pageNum, int pageSize) {
        // vin may be null and stays as a null entry. pageNum and pageSize are boxed into the same
        // map.
        HashMap<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return service.getDeliveryConfirmData(params);
    }

    /**
     * 接收车辆
     *
     * @param deliveryList 接收车辆列表
     * @return 接收结果
     */
    public Observable<BaseResponse<Object>> assignDeliveryVehicles(List<DeliveryConfirmationBean> deliveryList) {
        // The whole list goes under deliveryVehicleList in one request, so every chosen vehicle is
        // sent in a single call. An empty or null list is put as it is.
        HashMap<String, Object> params = new HashMap<>();
        params.put("deliveryVehicleList", deliveryList);
        return service.batchReceiveVehicles(params);
    }

    // ==================== DMS 上传 ====================

    /**
     * 上传DMS图片信息
     *
     * @param bean 图片信息
     * @return 上传结果
     */
    public Observable<BaseResponse<DmsPhotoUploadResponse>> uploadDmsPhoto(DmsPhotoBean bean) {
        // The DmsPhotoBean is sent unchanged to uploadRejectPhotos.
        return service.uploadRejectPhotos(bean);
    }

    // ==================== 车辆轨迹 ====================

    /**
     * 轨迹回放
     * @param vin 车辆vin码
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param idx 查询参数
     * @return 轨迹回放数据
     */
    public Observable<BaseResponse<TrackPlaybackResponse>> getTrackPlayback(String vin, long startTime, long endTime, int idx) {
        // startTime and endTime are longs passed without conversion, and idx is the fourth
        // argument.
        return service.getTrackPlayback(vin, startTime, endTime, idx);
    }

    /**
     * 轨迹对比
     * @param request 对比参数
     * @return 轨迹对比数据
     */
    public Observable<BaseResponse<CompareTrackResponse>> compareTrack(VehicleCompareRequest request) {
        // Shares the VehicleCompareRequest type with compareVehicles below, but this one reaches
        // compareVehicleTracks.
        return service.compareVehicleTracks(request);
    }

    // ==================== 诊断与故障分析 ====================

    /**
     * 故障统计
     *
     * @param request 查询请求参数
     * @return 故障统计
     */
    public Observable<BaseResponse<FaultStatisticsResponse>> getFaultStatistics(FaultStatisticsRequest request) {
        // The FaultStatisticsRequest goes to getFaultVehicles unchanged.
        return service.getFaultVehicles(request);
    }

    /**
     * 获取故障车辆数量
     *
     * @return 故障车辆数量
     */
    public Observable<BaseResponse<Integer>> getVehicleCount() {
        // A new empty map is built on every call, so the count is requested with no filter keys.
        return service.getFaultVehicleCount(new HashMap<>());
    }

    /**
     * 车辆对比
     * @param request 比较参数
     * @return 比较结果
     */
    public Observable<BaseResponse<VehicleCompareResponse>> compareVehicles(VehicleCompareRequest request) {
        // Reaches compareVehicleOperation with the same request type that compareTrack uses.
        return service.compareVehicleOperation(request);
    }

    // ==================== OTA 升级 ====================

    /**
     * 查询OTA升级列表
     *
     * @return OTA升级列表
     */
    public Observable<BaseListResponse<OtaUpgradeItemBean>> getOtaUpgradeList() {
        // No arguments; the reply is a BaseListResponse rather than a BaseResponse.
        return service.listOtaUpgrades();
    }

    /**
     * 获取待升级数量
     *
     * @return 待升级数量
     */
    public Observable<BaseResponse<Integer>> getPendingCount() {
        // The count comes from getOtaNeedUpdateCount, and the reply is an Integer.
        return service.getOtaNeedUpdateCount();
    }

    // ==================== 行驶数据 ====================

    /**
     * 行驶数据（固定类型 2）
     */
    public Observable<BaseResponse<DriveDataBean>> getDriveData(String reqId, String idx) {
        // reqId and idx are both strings passed first, and the fixed 2 follows as the third
        // argument.
        return service.getHomePageOperation(reqId, idx, 2);
    }

    /**
     * 司机培训统计
     *
     * @return 司机培训统计
     */
    public Observable<BaseResponse<DriverTrainingStatisticsBean>> getDriverTrainingStatistics() {
        // A fresh empty map is sent, so no filters apply.
        return service.getDriverTrainingStatistics(new HashMap<>());
    }

    // ==================== 冷链 ====================

    /**
     * 冷链超温汇总
     *
     * @return 超温汇总
     */
    public Observable<BaseResponse<ColdChainOverSummaryBean>> getColdChainOverSummary(long startTime, long endTime) {
        // startTime and endTime go under startTimeStamp and endTimeStamp. The cold-chain list
        // below uses the same keys, while getColdChainAlarmList and the temperature report use
        // startTime and endTime.
        HashMap<String, Object> params = new HashMap<>();
        params.put("startTimeStamp", startTime);
        params.put("endTimeStamp", endTime);
        return service.listOverTempSummary(params);
    }

    /**
     * 冷链超温列表（每页 10 条）
     *
     * @return 超温列表
     */
    public Observable<BaseResponse<ColdChainOverResponse>> getColdChainOverList(int pageNum, long startTime, long endTime, List<String> plateList, int status) {
        // pageSize is fixed at 10 and status goes under the type key. plateList may be null and
        // stays as a null entry.
        HashMap<String, Object> params = new HashMap<>();
        params.put("plateList", plateList);
        params.put("startTimeStamp", startTime);
        params.put("endTimeStamp", endTime);
        params.put("pageNum", pageNum);
        params.put("pageSize", 10);
        params.put("type", status);
        return service.listOverTempMessages(params);
    }

    /**
     * 冷链车辆列表（每页 10 条）
     *
     * @return 冷链车辆列表
     */
    public Observable<BaseResponse<BaseRowResponse<ColdChainVehicleBean>>> getColdChainVehicleList(int pageNum, List<String> plateList, Integer status) {
        // plateList is stored under vinList and status under energyType. status is a boxed
        // Integer, so null is put as a null entry, and pageSize is fixed at 10.
        HashMap<String, Object> params = new HashMap<>();
        params.put("vinList", plateList);
        params.put("pageNum", pageNum);
        params.put("energyType", status);
        params.put("pageSize", 10);
        return service.listColdChainLastMessages(params);
    }


    /**
     * 冷链车辆超温记录
     *
     * @return 超温记录
     */
    public Observable<BaseResponse<ColdChainVehicleOverRecordItemBean>> getColdChainVehicleOverRecord(String plate) {
        // The plate goes to getColdChainRecordByPlate.
        return service.getColdChainRecordByPlate(plate);
    }

    /**
     * 操作明细列表
     *
     * @return 操作明细列表
     */
    public Observable<BaseListResponse<OperateBottomBean>> getOperateBottom(String plate) {
        // The plate goes to getOperateBottom, and the reply is a BaseListResponse.
        return service.getOperateBottom(plate);
    }

    /**
     * 查询冷链预警设置车辆
     *
     * @param startTime 开始时间
     * @param endTime    结束时间
     * @param plates      车牌号
     * @param status      设置类型
     * @param pageNum    页码
     * @param pageSize    每页条数
     * @return 冷链预警设置车辆
     */
    public Observable<BaseResponse<BaseRowResponse<ColdChainVehicleOverRecordItemBean>>> getColdChainAlarmList(long startTime,
                                                                                                            long endTime, List<String> plates,
                                                                                                            int status, int pageNum, int pageSize) {
        // Unlike the other cold-chain methods, a null plates list is replaced with a new empty
        // ArrayList, so the plates key always holds a list. status goes under settingType, and the
        // page size comes from the caller.
        HashMap<String, Object> params = new HashMap<>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("plates", plates != null ? plates : new ArrayList<>());
        params.put("settingType", status);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return service.listColdChainSettingVehicles(params);
    }

    /**
     * 查询操作报表
     *
     * @return 操作报表
     */
    public Observable<BaseResponse<OperateReportBean>> getOperateReport(String plate) {
        // The plate is passed to getOperateReport unchanged.
        return service.getOperateReport(plate);
    }

    /**
     * 查询冷链温度报表（间隔 5）
     *
     * @return 冷链温度报表
     */
    public Observable<BaseResponse<ColdChainTempReportResponse>> getColdChainTempReport(long startTime, long endTime, List<String> plate) {
        // The interval is fixed at 5 under the key timeTnterval, spelled as it stands, and the
        // times stay longs. exportReport below lets callers choose the interval and sends these
        // three values as strings.
        HashMap<String, Object> params = new HashMap<>();
        params.put("plates", plate);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("timeTnterval", 5);
        return service.listColdChainTempReport(params);
    }

    /**
     * 导出冷链报告
     *
     * @return 导出文件内容
     */
    public Observable<ResponseBody> exportReport(long startTime, long endTime, int timeTnterval, List<String> plate, List<String> keys) {
        // String.valueOf turns both times and the interval into strings; for example, interval 5
        // becomes "5". The keys list goes under prodes. The reply is a raw OkHttp ResponseBody
        // rather than a BaseResponse, so the caller reads the exported bytes and closes the body.
        HashMap<String, Object> params = new HashMap<>();
        params.put("startTime", String.valueOf(startTime));
        params.put("endTime", String.valueOf(endTime));
        params.put("timeTnterval", String.valueOf(timeTnterval));
        params.put("plates", plate);
        params.put("prodes", keys);
        return service.exportColdChainReport(params);
    }

    /**
     * 冷链数据分享
     *
     * @return 冷链分享信息
     */
    public Observable<BaseResponse<ColdChainDataShareResponse>> getColdChainDataShare(int idx, long startTime, long endTime, List<String> plateList, List<Integer> typeList) {
        // idx is stored under hours and typeList is put as given. startTime and endTime use the
        // plain key names here.
        HashMap<String, Object> params = new HashMap<>();
        params.put("plateList", plateList);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("hours", idx);
        params.put("typeList", typeList);
        return service.createColdChainShare(params);
    }

    /**
     * 冷链温度预警设置
     *
     * @return 设置结果
     */
    public Observable<BaseResponse<Object>> setColdChainAlarm(ColdChainAlarmSetRequest request) {
        // The ColdChainAlarmSetRequest is sent unchanged to sendColdChainTemp.
        return service.sendColdChainTemp(request);
    }

    // ==================== 交付签收（拒收） ====================

    /**
     * 拒绝签收
     *
     * @param deliveryNo   交付单号
     * @param vehicleId    车辆ID
     * @param rejectReason 拒绝原因
     * @param fileIdList   文件ID列表
     * @return 拒绝结果
     */
    public Observable<BaseResponse<Object>> rejectDelivery(String deliveryNo, String vehicleId, String rejectReason, List<String> fileIdList) {
        // fileIdList is sent as given, and a null list stays a null entry. rejectReason is neither
        // trimmed nor checked for emptiness.
        HashMap<String, Object> params = new HashMap<>();
        params.put("deliveryNo", deliveryNo);
        params.put("vehicleId", vehicleId);
        params.put("rejectReason", rejectReason);
        params.put("fileIdList", fileIdList);
        return service.submitGoodsReject(params);
    }

    /**
     * 删除文件
     *
     * @param fileId 文件ID
     * @return 删除结果
     */
    public Observable<BaseResponse<Object>> deleteFile(String fileId) {
        // The fileId goes under fileId to rejectGoodsRemove.
        HashMap<String, Object> params = new HashMap<>();
        params.put("fileId", fileId);
        return service.rejectGoodsRemove(params);
    }

    // ==================== 用户 / 字典 ====================

    /**
     * 获取用户选择列表
     *
     * @return 用户选择列表
     */
    public Observable<BaseResponse<List<UserSelectBean>>> getUserSelectList() {
        // No arguments; the list comes straight from getUserSelectList.
        return service.getUserSelectList();
    }

    /**
     * 获取字典数据列表
     *
     * @return 字典数据列表
     */
    public Observable<BaseResponse<List<SysDictDataBean>>> getSysDictList() {
        // Fetches through listExpressTypes, and the rows are typed as SysDictDataBean.
        return service.listExpressTypes();
    }

    /**
     * 获取功能使用列表
     *
     * @return 功能使用列表
     */
    public Observable<BaseResponse<List<UsageFunctionBean>>> getUsageFunctions() {
        // The usage-function list is read through listUsageFunctions on every call.
        return service.listUsageFunctions();
    }

    /**
     * 证书统计
     * @return 证书统计结果
     */
    public Observable<BaseResponse<CertificateCountBean>> getCertificateCount() {
        // No arguments; the reply comes from getCertificateCount.
        return service.getCertificateCount();
    }

    /**
     * 删除车辆授权
     *
     * @param id 授权ID
     * @return 删除结果
     */
    public Observable<BaseResponse<Integer>> deleteVehicleAuth(String id) {
        // The id goes to deleteVehicleAuthorization as a string, and the reply data is an Integer.
        return service.deleteVehicleAuthorization(id);
    }

    // ==================== 司机培训 ====================

    /**
     * 查询司机培训列表
     */
    public Observable<BaseResponse<DriverTrainingListResponse>> getDriverTrainingList(DriverTrainingListRequest request) {
        // The DriverTrainingListRequest is forwarded unchanged.
        return service.getDriverTrainingList(request);
    }

    // ==================== 通用 ====================

    /**
     * 只复制 code 和 msg，生成新的响应
     */
    public static BaseResponse<Object> toSimpleResponse(BaseResponse<?> resp) throws Exception {
        // A new response is built and resp is not modified, so the original keeps its data. Only
        // code and msg are set here, and no data field is copied. A null resp throws
        // NullPointerException at getCode.
        BaseResponse<Object> result = new BaseResponse<>();
        result.setCode(resp.getCode());
        result.setMsg(resp.getMsg());
        return result;
    }

    // ---- 商城 (Mall) ----

    /**
     * 获取付款银行信息列表（第一页，50 条）
     */
    public Observable<PayBankInfoListResponse> getBankInfoList() {
        // Always the first page with 50 entries, so accounts past the fiftieth are not requested
        // here. The reply is PayBankInfoListResponse itself, without a BaseResponse wrapper.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", 1);
        params.put("pageSize", 50);
        return service.getPayBankInfoList(params);
    }

    /**
     * 保存付款银行信息，bankId 为空时不带 id
     */
    public Observable<BaseResponse<Integer>> saveBankInfo(String bankId, String accountNo,
                                                       String accountName, String bankNo, String bankName) {
        HashMap<String, Object> params = new HashMap<>();
        // A non-empty bankId is parsed with Integer.parseInt, so "12" becomes the integer 12. A
        // non-numeric value throws NumberFormatException from this call before any Observable
        // exists, and null or empty leaves the id key out.
        if (bankId != null && !bankId.isEmpty()) {
            params.put("id", Integer.parseInt(bankId));
        }
        // The four account fields use the same keys that createOrderWithPayment puts inside its
        // payBankInfo block, so saved accounts and order bank data share one layout.
        params.put("payrAcctNo", accountNo);
        params.put("payrAcctNme", accountName);
        params.put("payrActopeBankNo", bankNo);
        params.put("payrActopeBankNme", bankName);
        return service.savePayBankInfo(params);
    }

    /**
     * 查询银行信息
     */
    public Observable<BaseResponse<BankInfoBean>> getBankInfo() {
        // An empty map is sent, so no filter keys apply.
        return service.getBankInfo(new HashMap<>());
    }

    /**
     * 查询商城订单列表，shopProductType 小于 0 时不按状态筛选
     */
    public Observable<BaseResponse<MallOrderListResponse>> getMallOrderList(int shopProductType, int pageNum,
                                                                         int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        // A negative type drops the orderStatus filter. For example, -1 sends only pageNum and
        // pageSize, while 0 sends orderStatus 0, so 0 is a real filter value.
        if (shopProductType >= 0) {
            params.put("orderStatus", shopProductType);
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return service.listMyOrders(params);
    }

    /**
     * 查询商城订单详情
     */
    public Observable<BaseResponse<MallOrderDetailResponse>> getMallOrderDetail(String orderNo) {
        // The order number goes under orderNo to getOrderDetail.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        return service.getOrderDetail(params);
    }

    /**
     * 查询商城订单详情
     */
    public Observable<BaseResponse<MallOrderDetailResponse>> getOrderByNo(String orderNo) {
        // Same request as getMallOrderDetail.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        return service.getOrderDetail(params);
    }

    /**
     * 查询订单物流
     */
    public Observable<BaseResponse<List<MallOrderLogisticsBean>>> getMallOrderLogistics(String orderNo) {
        // The order number under orderNo goes to getOrderLogistics, and the reply is a list of
        // logistics entries.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        return service.getOrderLogistics(params);
    }

    /**
     * 删除付款银行信息
     */
    public Observable<BaseResponse<Integer>> getVehicleAuthStatus(String bankId) {
        HashMap<String, Object> params = new HashMap<>();
        // bankId must be numeric. Integer.parseInt throws NumberFormatException for null, empty or
        // non-numeric input, and that exception is thrown from this call rather than delivered
        // through the Observable. The parsed id goes to deletePayBankInfo.
        params.put("id", Integer.parseInt(bankId));
        return service.deletePayBankInfo(params);
    }

    /**
     * 确认订单收货
     */
    public Observable<BaseResponse<Integer>> getOrderCount(String shopProductNum) {
        HashMap<String, Object> params = new HashMap<>();
        // shopProductNum is sent under orderNo to confirmOrderReceipt.
        params.put("orderNo", shopProductNum);
        return service.confirmOrderReceipt(params);
    }

    /**
     * 按订单号提交
     */
    public Observable<BaseResponse<Integer>> getOrderRefundStatus(String shopProductOrderSn) {
        HashMap<String, Object> params = new HashMap<>();
        // shopProductOrderSn is sent under orderNo to cancelOrder.
        params.put("orderNo", shopProductOrderSn);
        return service.cancelOrder(params);
    }

    /**
     * 获取退换货列表
     */
    public Observable<BaseResponse<MallOrderReturnListResponse>> getMallReturnList(int pageNum, int pageSize) {
        // Only pageNum and pageSize are sent, so the return list is not filtered.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return service.listOrderReturns(params);
    }

    /**
     * 获取退换货详情
     */
    public Observable<BaseResponse<MallOrderReturnDetailBean>> getReturnDetail(String returnNo) {
        HashMap<String, Object> params = new HashMap<>();
        // The value goes under returnNo to getOrderReturnDetail.
        params.put("returnNo", returnNo);
        return service.getOrderReturnDetail(params);
    }

    /**
     * 申请售后，description 为空时传空串，picUrls 为空时传空列表
     */
    public Observable<BaseResponse<String>> applyRefund(String orderNo, int applyQuantity, double refundAmount,
                                                          int returnType, String reason, String description,
                                                          List<String> picUrls) {
        // applyQuantity, refundAmount and returnType are autoboxed and always present. reason may
        // be null and stays as a null entry, unlike description and picUrls, which get defaults
        // below.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("applyQuantity", applyQuantity);
        params.put("refundAmount", refundAmount);
        params.put("returnType", returnType);
        params.put("reason", reason);
        params.put("description", description == null ? "" : description);
        params.put("picUrls", picUrls == null ? new ArrayList<>() : picUrls);
        return service.applyOrderReturn(params);
    }

    /**
     * 确认换货收货
     */
    public Observable<BaseResponse<Integer>> getReturnRefundCount(String shopProductNum) {
        HashMap<String, Object> params = new HashMap<>();
        // The value goes under returnNo, not orderNo, to confirmExchangeReceived.
        params.put("returnNo", shopProductNum);
        return service.confirmExchangeReceived(params);
    }

    /**
     * 查询供应商退货信息
     */
    public Observable<BaseResponse<MallSupplierReturnInfo>> getSupplierReturnInfo(String orderNo) {
        HashMap<String, Object> params = new HashMap<>();
        // The order number is sent under orderNo to getSupplierReturnInfo.
        params.put("orderNo", orderNo);
        return service.getSupplierReturnInfo(params);
    }

    /**
     * 查询订单付款凭证
     */
    public Observable<BaseResponse<PaymentVoucherBean>> getPaymentVoucher(String mallOrderId) {
        HashMap<String, Object> params = new HashMap<>();
        // mallOrderId is sent under the orderNo key.
        params.put("orderNo", mallOrderId);
        return service.getPaymentVoucher(params);
    }

    /**
     * 根据商品ID查询商品详情
     */
    public Observable<BaseResponse<ShopProductDetailBean>> getShopProductDetail(String shopProductId) {
        // The product id goes to getShopProductDetail as a plain string, with no map.
        return service.getShopProductDetail(shopProductId);
    }

    /**
     * 查询发票列表，invoiceLine 为空时不筛选
     */
    public Observable<InvoiceListResponse> getInvoiceList(String invoiceLine, int pageNum, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        // invoiceLine is added only when non-null and non-empty, so both "" and null leave the
        // filter key out. The reply is InvoiceListResponse without a BaseResponse wrapper.
        if (invoiceLine != null && !invoiceLine.isEmpty()) {
            params.put("invoiceLine", invoiceLine);
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return service.listInvoices(params);
    }

    /**
     * 根据订单号查询支付状态
     */
    public Observable<BaseResponse<OrderStatusResponse>> getOrderStatus(String shopProductOrderSn) {
        HashMap<String, Object> params = new HashMap<>();
        // shopProductOrderSn goes under orderNo to getOrderPayStatus.
        params.put("orderNo", shopProductOrderSn);
        return service.getOrderPayStatus(params);
    }

    /**
     * 查询商城商品列表（分页）
     */
    public Observable<BaseResponse<ShopProductListResponse>> getShopProductList(int shopProductType, int pageNum,
                                                                             int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        // shopProductType goes under type. Unlike getMallOrderList, negative values are not
        // filtered out here.
        params.put("type", shopProductType);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return service.listShopProducts(params);
    }

    /**
     * 保存收货地址，addrId 为空时新增
     */
    public Observable<BaseResponse<Integer>> saveAddress(String addrId, int isDefault, String userName,
                                                      String userPhone, String lng, String lat, String fullAddress, String shortAddress,
                                                      String province, String city, String district, String tag,
                                                      String phone) {
        HashMap<String, Object> params = new HashMap<>();
        // A non-empty addrId is kept as a string, unlike bank and invoice ids, which are parsed to
        // int. Null or empty leaves id out.
        if (addrId != null && !addrId.isEmpty()) {
            params.put("id", addrId);
        }
        params.put("isDefault", isDefault);
        params.put("userName", userName);
        params.put("userPhone", userPhone);
        // lng and lat are strings put under longitude and latitude without parsing. Null values
        // here stay as null entries, while province through phone below are replaced with empty
        // strings.
        params.put("longitude", lng);
        params.put("latitude", lat);
        params.put("address", fullAddress);
        // shortAddress is stored under the key sortAddress, and fullAddress under address.
        params.put("sortAddress", shortAddress);
        params.put("province", province != null ? province : "");
        params.put("city", city != null ? city : "");
        params.put("district", district != null ? district : "");
        params.put("labels", tag != null ? tag : "");
        params.put("alternatePhone", phone != null ? phone : "");
        return service.addUserAddress(params);
    }

    /**
     * 创建订单（不带配送信息）
     */
    public Observable<BaseResponse<CreateOrderResponse>> createOrder(
            int productSpecId, int quantity, int payMethod, List<HashMap<String, String>> vehicleList,
            String orderNo, int addressId, String remark) {
        // Passes deliveryType 0 with a null express company and null postage, so
        // applyDeliveryOptions writes none of the three delivery keys.
        return createOrderWithDelivery(productSpecId, quantity, payMethod, vehicleList,
                orderNo, addressId, remark, 0, null, null);
    }

    /**
     * 创建订单
     * 支持 deliveryType、expressCompany、postageAmount
     */
    public Observable<BaseResponse<CreateOrderResponse>> createOrderWithDelivery(
            int productSpecId, int quantity, int payMethod, List<HashMap<String, String>> vehicleList,
            String orderNo, int addressId, String remark, int deliveryType,
            String expressCompany, Double postageAmount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productSpecId", productSpecId);
        params.put("quantity", quantity);
        params.put("payMethod", payMethod);
        params.put("vehicleList", vehicleList);
        // Here remark is stored under orderRemark. createOrderWithPayment instead stores its
        // remark under remark and takes a separate orderRemark. TextUtils.isEmpty treats null and
        // "" alike.
        if (!TextUtils.isEmpty(remark)) {
            params.put("orderRemark", remark);
        }
        // orderNo is added only when non-empty, and addressId only when positive, so 0 sends no
        // address.
        if (orderNo != null && !orderNo.isEmpty()) {
            params.put("orderNo", orderNo);
        }
        if (addressId > 0) {
            params.put("addressId", addressId);
        }
        // Only payMethod 3 adds appPlatform 0. Other pay methods, and every order built through
        // createOrderWithPayment, send no appPlatform key.
        if (payMethod == 3) {
            params.put("appPlatform", 0);
        }
        // The delivery keys are written into the same map after all base fields, just before the
        // request is built.
        applyDeliveryOptions(params, deliveryType, expressCompany, postageAmount);
        return service.createOrder(params);
    }

    /**
     * 创建订单（带付款凭证和付款账户，不带地址）
     */
    public Observable<BaseResponse<CreateOrderResponse>> createPaidOrder(
            int productSpecId, int quantity, int payMethod, List<HashMap<String, String>> vehicleList,
            String orderNo, String payVoucher, String accountNo, String accountName, String remark) {
        // Fixes addressId at 0, which createOrderWithPayment leaves out of the map.
        return createPaidOrderWithAddress(productSpecId, quantity, payMethod, vehicleList,
                orderNo, payVoucher, accountNo, accountName, remark, 0);
    }

    /**
     * 创建订单（带付款凭证、付款账户和地址）
     */
    public Observable<BaseResponse<CreateOrderResponse>> createPaidOrderWithAddress(
            int productSpecId, int quantity, int payMethod, List<HashMap<String, String>> vehicleList,
            String orderNo, String payVoucher, String accountNo, String accountName, String remark,
            int addressId) {
        // Passes "" for bankNo and bankName. If the payMethod 4 bank block is written, those empty
        // strings are put as they are.
        return createPaidOrderWithBank(productSpecId, quantity, payMethod, vehicleList,
                orderNo, payVoucher, accountNo, accountName, "", "", remark, addressId);
    }

    /**
     * 创建订单（带付款银行信息）
     */
    public Observable<BaseResponse<CreateOrderResponse>> createPaidOrderWithBank(
            int productSpecId, int quantity, int payMethod, List<HashMap<String, String>> vehicleList,
            String orderNo, String payVoucher, String accountNo, String accountName, String bankNo,
            String bankName, String remark, int addressId) {
        // Adds an empty orderRemark, which the isEmpty check in createOrderWithPayment skips.
        return createPaidOrderWithRemark(productSpecId, quantity, payMethod, vehicleList,
                orderNo, payVoucher, accountNo, accountName, bankNo, bankName, remark, addressId, "");
    }

    /**
     * 创建订单（带付款银行信息和订单备注）
     */
    public Observable<BaseResponse<CreateOrderResponse>> createPaidOrderWithRemark(
            int productSpecId, int quantity, int payMethod, List<HashMap<String, String>> vehicleList,
            String orderNo, String payVoucher, String accountNo, String accountName, String bankNo,
            String bankName, String remark, int addressId, String orderRemark) {
        // deliveryType 0 with null express company and null postage means no delivery keys, so
        // createPaidOrder reaches createOrderWithPayment with only the base, voucher, bank and
        // remark fields.
        return createOrderWithPayment(productSpecId, quantity, payMethod, vehicleList,
                orderNo, payVoucher, accountNo, accountName, bankNo, bankName, remark, addressId,
                orderRemark, 0, null, null);
    }

    /**
     * 创建订单（完整参数）
     * payMethod 为 4 且付款账号不为空时附带付款银行信息
     */
    public Observable<BaseResponse<CreateOrderResponse>> createOrderWithPayment(
            int productSpecId, int quantity, int payMethod, List<HashMap<String, String>> vehicleList,
            String orderNo, String payVoucher, String accountNo, String accountName, String bankNo,
            String bankName, String remark, int addressId, String orderRemark, int deliveryType,
            String expressCompany, Double postageAmount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("productSpecId", productSpecId);
        params.put("quantity", quantity);
        params.put("payMethod", payMethod);
        params.put("vehicleList", vehicleList);
        if (orderNo != null && !orderNo.isEmpty()) {
            params.put("orderNo", orderNo);
        }
        if (addressId > 0) {
            params.put("addressId", addressId);
        }
        // payVoucher goes in only when non-empty. payPicUrl is always written with the fixed text
        // base64, whether or not a voucher was given.
        if (payVoucher != null && !payVoucher.isEmpty()) {
            params.put("payVoucher", payVoucher);
        }
        params.put("payPicUrl", "base64");
        // The nested payBankInfo map is built only for payMethod 4 with a non-empty accountNo, and
        // the other three fields default to "". For example, payMethod 4, accountNo A1 and a null
        // accountName give payBankInfo with payrAcctNo A1 and the three other keys empty.
        // payMethod 3 with the same account adds nothing.
        if (payMethod == 4 && accountNo != null && !accountNo.isEmpty()) {
            HashMap<String, Object> bankInfo = new HashMap<>();
            bankInfo.put("payrAcctNo", accountNo);
            bankInfo.put("payrAcctNme", accountName != null ? accountName : "");
            bankInfo.put("payrActopeBankNo", bankNo != null ? bankNo : "");
            bankInfo.put("payrActopeBankNme", bankName != null ? bankName : "");
            params.put("payBankInfo", bankInfo);
        }
        // remark and orderRemark are separate keys, each added only when non-empty.
        if (remark != null && !remark.isEmpty()) {
            params.put("remark", remark);
        }
        if (orderRemark != null && !orderRemark.isEmpty()) {
            params.put("orderRemark", orderRemark);
        }
        applyDeliveryOptions(params, deliveryType, expressCompany, postageAmount);
        return service.createOrder(params);
    }

    /**
     * 写入配送参数；运费只在 deliveryType 为 2 时写入
     */
    public final void applyDeliveryOptions(HashMap<String, Object> params, int deliveryType,
                                           String expressCompany, Double postageAmount) {
        // Mutates the caller's map in place and returns nothing, and final stops subclasses from
        // changing this rule. For example, deliveryType 2, expressCompany X and postage 8.0 write
        // all three keys, while deliveryType 1 with the same values writes deliveryType and
        // expressCompany but no postage.
        if (deliveryType > 0) {
            params.put("deliveryType", deliveryType);
        }
        // expressCompany does not depend on deliveryType. It is written whenever non-empty, even
        // with deliveryType 0.
        if (!TextUtils.isEmpty(expressCompany)) {
            params.put("expressCompany", expressCompany);
        }
        // postageAmount is a boxed Double, so null means none, and it is written only for
        // deliveryType 2.
        if (deliveryType == 2 && postageAmount != null) {
            params.put("postageAmount", postageAmount);
        }
    }

    /**
     * 根据发票ID获取详细信息
     */
    public Observable<BaseResponse<InvoiceDetailBean>> getInvoiceDetail(String reqId) {
        HashMap<String, Object> params = new HashMap<>();
        // reqId must be numeric, because Integer.parseInt throws NumberFormatException otherwise,
        // before any request object is returned.
        params.put("id", Integer.parseInt(reqId));
        return service.getInvoiceDetail(params);
    }

    /**
     * 用户获取地址
     */
    public Observable<BaseResponse<AddressListResponse>> getAddressList(String reqId, int pageNum, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        // A null search term becomes "", so searchVal is always present in the map.
        params.put("searchVal", reqId != null ? reqId : "");
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return service.listMyAddresses(params);
    }

    /**
     * 根据id删除地址
     */
    public Observable<BaseResponse<Integer>> getAuthStatusCount(String addrId) {
        HashMap<String, Object> params = new HashMap<>();
        // addrId stays a string under id and goes to deleteAddress.
        params.put("id", addrId);
        return service.deleteAddress(params);
    }

    /**
     * 根据id获取地址详情
     */
    public Observable<BaseResponse<AddressBean>> getAddressDetail(String addrId) {
        HashMap<String, Object> params = new HashMap<>();
        // Uses the same string id key as the delete above, sent to getAddressInfo.
        params.put("id", addrId);
        return service.getAddressInfo(params);
    }

    /**
     * 提交退货物流信息
     */
    public Observable<BaseResponse<Object>> shipMallOrder(String orderNo, String expressCompany, String expressTrackingNo, String shipTime,
                                                       String returnRemark) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // A null returnRemark is sent as an empty one.
        params.put("expressCompany", expressCompany);
        // expressTrackingNo and shipTime are put as given, with shipTime left as an unparsed
        // string.
        params.put("expressTrackingNo", expressTrackingNo);
        params.put("shipTime", shipTime);
        params.put("returnRemark", returnRemark != null ? returnRemark : "");
        return service.submitReturnShipment(params);
    }

    /**
     * 查询订单开票结果
     */
    public Observable<BaseResponse<InvoiceResultBean>> getInvoiceResult(String reqId) {
        HashMap<String, Object> params = new HashMap<>();
        // reqId is sent under the orderNo key to queryInvoiceResult.
        params.put("orderNo", reqId);
        return service.queryInvoiceResult(params);
    }

    /**
     * 查询发票统计，invoiceLine 为空时不筛选
     */
    public Observable<BaseResponse<InvoiceStatsBean>> getInvoiceStats(String invoiceLine) {
        HashMap<String, Object> params = new HashMap<>();
        // Follows the same optional invoiceLine rule as getInvoiceList, with no paging keys.
        if (invoiceLine != null && !invoiceLine.isEmpty()) {
            params.put("invoiceLine", invoiceLine);
        }
        return service.getInvoiceInfo(params);
    }

    /**
     * 上传图片
     */
    public Observable<UploadFileResponse> uploadImage(String idx) {
        // idx is used as a file path. The file is not read here; OkHttp reads it when the request
        // body is written, so a missing file shows up as a failure at that point. The form part is
        // named file and uses the last path segment as its filename, so /sdcard/a/p.jpg gives
        // p.jpg.
        File file = new File(idx);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody requestBodyServer = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestBody)
                .build();
        return service.uploadShopFile(requestBodyServer);
    }

    /**
     * 用户开具发票
     */
    public Observable<BaseResponse<Integer>> createInvoice(int invoiceType, String enterpriseName, String taxNum,
                                                        String orderNo, int sendType, String email, String phone, String invoiceLine) {
        HashMap<String, Object> params = new HashMap<>();
        // invoiceType goes under buyerType and enterpriseName under buyerName. sendType becomes a
        // string for pushMode, so 1 becomes "1", while buyerType stays an int. taxNum, email and
        // phone default to "", and invoiceLine is put as given, even when null.
        params.put("buyerType", invoiceType);
        params.put("buyerName", enterpriseName);
        params.put("buyerTaxNum", taxNum != null ? taxNum : "");
        params.put("orderNo", orderNo);
        params.put("pushMode", String.valueOf(sendType));
        params.put("email", email != null ? email : "");
        params.put("buyerPhone", phone != null ? phone : "");
        params.put("invoiceLine", invoiceLine);
        return service.issueInvoice(params);
    }

    /**
     * 设置车辆收入结算状态
     */
    public Observable<BaseResponse<Object>> deleteAuthDetail(String vin) {
        HashMap<String, Object> params = new HashMap<>();
        // The argument is sent under the key id to updateVehicleIncomeSettlement, and no other key
        // is added.
        params.put("id", vin);
        return service.updateVehicleIncomeSettlement(params);
    }

    /**
     * 按发票 id 提交邮箱
     *
     * @param userId 发票 ID
     * @param email  邮箱
     */
    public Observable<BaseResponse<Integer>> updateUserEmail(String userId, String email) {
        HashMap<String, Object> params = new HashMap<>();
        // userId is parsed with Integer.parseInt, so it must be a numeric invoice id. email is
        // sent unchecked to submitInvoiceDelivery.
        params.put("id", Integer.parseInt(userId));
        params.put("email", email);
        return service.submitInvoiceDelivery(params);
    }
}
