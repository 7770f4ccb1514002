/*
 * Declares the app's HTTP endpoints as a Retrofit interface, covering fleet and vehicle
 * monitoring, remote lock, unlock and speed-limit control, statistics, driver training, goods
 * delivery, vehicle authorization, mall orders and invoices, vehicle income, charging and
 * cold-chain reports. Retrofit builds the implementation, and each method returns an RxJava
 * Observable that sends its request once subscribed. Most results arrive wrapped in BaseResponse,
 * BaseListResponse or BaseRowResponse, while the pay-bank, invoice-list, upload and report-export
 * calls return their own types. Every path begins with "/", so Retrofit resolves it against the
 * host of the configured base URL and drops any path that base URL carries.
 */
package app.api;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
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

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface IovService {

    /**
     * 获取车辆树信息
     */
    @GET("/prod-api/basic/monitor/vehicle/treeInfo")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleTreeResponse>> getVehicleTreeInfo();

    /**
     * 修改车辆授权
     */
    @POST("/prod-api/basic/vehicleAuthorization/edit")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<String>> editVehicleAuthorization(@Body HashMap<String,Object> data);

    /**
     * 上报埋点
     *
     * @param reportMap 埋点数据Map
     * @return 上报结果
     */
    @POST("/prod-api/stat/app/usage/report")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> reportUsage(@Body HashMap<String, Object> reportMap);

    /**
     * 首页车队/个人统计数据
     */
    @GET("/prod-api/stat/homePage/operation")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<DriveDataBean>> getHomePageOperation(
                                                @Query("scope") String scope,
                                                @Query("statDate") String statDate,
                                                @Query("periodType") int periodType);

    /**
     * 车辆证件数量统计
     */
    @GET("/prod-api/basic/vehicle/ila/certificateCount")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<CertificateCountBean>> getCertificateCount();

    /**
     * 统计周期内车辆汇总数据
     */
    @GET("/prod-api/stat/overview/getPeriodVehicleSum")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<PeriodVehicleSumBean>> getPeriodVehicleSum(
                                                        @Query("fleetId") String fleetId,
                                                        @Query("groupId") String groupId,
                                                        @Query("periodType") int periodType,
                                                        @Query("fuelType") int fuelType,
                                                        @Query("brand") int brand,
                                                        @Query("offset") int offset,
                                                        @Query("statDate") String statDate);

    /**
     * 位置热力图
     */
    @GET("/prod-api/stat/runModeAnalysis/locationHotMap")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<LocationHotMapResponse>> getLocationHotMap(
                                                        @Query("fleetId") String fleetId,
                                                        @Query("groupId") String groupId,
                                                        @Query("periodType") int periodType,
                                                        @Query("fuelType") int fuelType,
                                                        @Query("brand") int brand,
                                                        @Query("offset") int offset,
                                                        @Query("statDate") String statDate,
                                                        @Query("locationType") int locationType,
                                                        @Query("size") int size);

    /**
     * 位置排行
     */
    @GET("/prod-api/stat/runModeAnalysis/locationRank")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<LocationRankResponse>> getLocationRank(
                                                        @Query("fleetId") String fleetId,
                                                        @Query("groupId") String groupId,
                                                        @Query("periodType") int periodType,
                                                        @Query("fuelType") int fuelType,
                                                        @Query("brand") int brand,
                                                        @Query("offset") int offset,
                                                        @Query("statDate") String statDate,
                                                        @Query("locationType") int locationType,
                                                        @Query("size") int size);

    /**
     * APP 获取限速短信验证码
     */
    @GET("/prod-api/basic/vehicle/control/sendSpeedLimitCode")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> sendSpeedLimitCode(@Query("phone") String phone);

    /**
     * 历史轨迹回放
     */
    @GET("/prod-api/basic/monitor/track/playback")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<TrackPlaybackResponse>> getTrackPlayback(@Query("keyword") String vin,
                                                                  @Query("startTime") long startTime,
                                                                  @Query("endTime") long endTime,
                                                                  @Query("stopPointTimeLength") int timeLength);
    /**
     * 地图车辆数量分布
     *
     * @return 车辆数量分布
     */
    @GET("/prod-api/monitor/vehicleStat/mapCount")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleCountDistributionResponse>> getVehicleMapCount(@Query("scope") String scope);

    /**
     * 获取今日运营概况
     *
     * @return 今日运营概况
     */
    @GET("/prod-api/monitor/vehicleTodayWork/overview")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<TodayOperationDataBean>> getTodayWorkOverview(@Query("scope") String scope);

    /**
     * 获取车辆地图实时点位信息
     *
     * @return 各车辆实时位置
     */
    @GET("/prod-api/monitor/vehicleStat/mapPoint")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehiclePositionResponse>> getVehicleMapPoints(@Query("scope") String scope);

    /**
     * 查询车队下所有车辆的树结构
     *
     * @param vehicleEquipment 车辆设备筛选
     * @return 车辆列表
     */
    @GET("/prod-api/basic/vehicle/tree")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseListResponse<ManagerVehicleSimpleBean>> listVehicleTree(@Query("vehicleEquipment") List<Integer> vehicleEquipment);

    /**
     * 获取车辆列表_分页
     * 对应后台接口：/basic/vehicle/list
     *
     * @param pageNum   当前页码
     * @param pageSize  每页条数
     * @param keyword   搜索关键词
     * @return 车辆分页列表
     */
    @GET("/prod-api/basic/vehicle/list")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleListResponse>> listVehicles(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("keyword") String keyword
    );

    /**
     * 获取车队组织树列表下全部车辆
     *
     * @return 车队组织树列表下全部车辆
     */
    @GET("/prod-api/basic/vehicle/listSimple")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseListResponse<VehicleInfoSimpleBean>> listSimpleVehicles();

    /**
     * 运营概况底部数据
     *
     * @return 运营概况底部数据
     */
    @GET("/prod-api/stat/appDriveAnalysis/operateBottom")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseListResponse<OperateBottomBean>> getOperateBottom(@Query("dateString") String dateString);

    /**
     * 运营报告
     *
     * @return 运营报告数据
     */
    @GET("/prod-api/stat/appDriveAnalysis/operateReport")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<OperateReportBean>> getOperateReport(@Query("dateString") String dateString);

    /**
     * 车辆能耗排行
     *
     * @param pageNum 分页参数
     * @param pageSize 分页参数
     * @param energyType 能源类型
     * @param startDate 起始日期
     * @param endDate 终止日期
     * @param vinList 车辆vin列表
     * @param sortDesc 是否降序
     * @return 车辆能源消耗排行
     */
    @GET("/prod-api/basic/monitor/energy/sortList")
    Observable<BaseResponse<EnergyRankResponse>> getEnergyRank(@Query("pageNum") int pageNum,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("energyType") Integer energyType,
                                                            @Query("startDate") String startDate,
                                                            @Query("endDate") String endDate,
                                                            @Query("vinList") List<String> vinList,
                                                            @Query("sortDesc") Boolean sortDesc);
    /**
     * APP 获取车辆锁车信息
     */
    @GET("/prod-api/basic/vehicle/control/vehicleLockInfo")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleLockInfoBean>> getVehicleLockInfo(@Query("vin") String vin);

    /**
     * APP 解锁车辆
     */
    @POST("/prod-api/basic/vehicle/control/unlock")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> unlockVehicle(@Body VehicleControlRequest request);

    /**
     * APP 解锁车辆无需审核
     */
    @POST("/prod-api/basic/vehicle/control/unlockNoCheck")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> unlockVehicleNoCheck(@Body VehicleControlRequest request);

    /**
     * APP 锁车
     */
    @POST("/prod-api/basic/vehicle/control/lock")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> lockVehicle(@Body VehicleControlRequest request);

    /**
     * APP 锁车无需审核
     */
    @POST("/prod-api/basic/vehicle/control/lockNoCheck")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> lockVehicleNoCheck(@Body VehicleControlRequest request);

    /**
     * APP 设置限速
     */
    @POST("/prod-api/basic/vehicle/control/speedLimit")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> setSpeedLimit(@Body SpeedLimitRequest request);

    /**
     * APP 关闭限速
     */
    @POST("/prod-api/basic/vehicle/control/speedLimitClose")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> closeSpeedLimit(@Body VehicleControlRequest request);

    /**
     * APP 关闭预约限速
     */
    @POST("/prod-api/basic/vehicle/control/scheduledSpeedLimit/close")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> closeScheduledSpeedLimit(@Query("vin") String vin);

    /**
     * APP 获取预约限速
     */
    @GET("/prod-api/basic/vehicle/control/scheduledSpeedLimit")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<ScheduledSpeedLimitBean>> getScheduledSpeedLimit(@Query("vin") String vin);

    /**
     * 车队分组列表
     *
     * @param fleetId  车队id
     * @param pageNum  分页参数
     * @param pageSize 分页参数
     * @return 车队分组列表
     */
    @GET("/prod-api/basic/fleet/{fleetId}/group/list")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<FleetGroupListResponse>> getFleetGroupList(@Path("fleetId") String fleetId, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 车辆运营概况
     *
     * @param params 查询参数
     * @return 车辆运营概况
     */
    @GET("/prod-api/stat/appDriveAnalysis/overview/v2")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleOperationResponse>> getVehicleOperationOverview(@QueryMap HashMap<String, Object> params);

    /**
     * 车辆运营趋势
     *
     * @param params 查询参数
     * @return 车辆运营趋势
     */
    @POST("/prod-api/stat/appDriveAnalysis/overview/v3")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleEnergyTrendResponse>> getVehicleEnergyTrend(@Body HashMap<String, Object> params);

    /**
     * 能耗对比
     *
     * @param params 查询参数
     * @return 能耗对比
     */
    @POST("/prod-api/stat/appDriveAnalysis/energyCompare")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<EnergyCompareResponse>> getEnergyCompare(@Body HashMap<String, Object> params);

    /**
     * 车速报告
     *
     * @param params 查询参数
     * @return 车速报告
     */
    @POST("/prod-api/stat/appDriveAnalysis/speedReport")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleSpeedReportResponse>> getSpeedReport(@Body HashMap<String, Object> params);

    /**
     * 分组用户获取
     *
     * @param fleetId 车队id
     * @param id 分组id
     * @return 分组用户列表
     */
    @GET("/prod-api/basic/fleet/{fleetId}/group/{id}/userList")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<FleetUserItemBean>>> listGroupUsers(@Path("fleetId") String fleetId, @Path("id") String id);

    /**
     * 车队司机详情
     *
     * @param id 司机id
     * @return 司机详情
     */
    @GET("/prod-api/basic/driver/{id}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<FleetDriverItemBean>> getFleetDriver(@Path("id") String id);

    /**
     * 获取车队下全部人员
     *
     * @param id 车队id
     * @return 车队用户列表
     */
    @GET("/prod-api/basic/fleet/{id}/userList")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<FleetUserItemBean>>> listFleetUsers(@Path("id") String id);

    /**
     * 系统用户选择列表
     *
     * @return 用户列表
     */
    @GET("/prod-api/system/user/userSelect")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<UserSelectBean>>> getUserSelectList();

    /**
     * 驾驶评分排行
     *
     * @return 驾驶评分排行
     */
    @POST("/prod-api/stat/statDriveScore/app/rank")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<DrivingRatingResponse>> getDrivingRankList(@Body HashMap<String, Object> data);

    /**
     * 单车驾驶评分详情
     *
     * @return 驾驶评分详情
     */
    @POST("/prod-api/stat/statDriveScore/app/detailByVin")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<DrivingRatingDetailsBean>> getDrivingRatingDetails(@Body HashMap<String, Object> data);

    /**
     * 驾驶行为排行对比
     *
     * @return 驾驶行为排行
     */
    @GET("/prod-api/stat/driveAnalysis/rank/appCompare")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<DrivingBehaviorListResponse>> getDrivingRankCompare(@Query("pageNum") int pageNum,
                                                                             @Query("pageSize") int pageSize,
                                                                             @Query("periodType") int periodType,
                                                                             @Query("statDate") String statDate,
                                                                             @Query("type") int type,
                                                                             @Query("vin") String vin);


    /**
     * 查询车辆状态
     *
     * @return 车辆状态
     */
    @POST("/prod-api/app/driver/v1/customer/vehicleAccessGateway/getVehicleState")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleIdentifierStateBean>> getVehicleState(@Body VehicleIdentifierRequest request);


    /**
     * 驾驶评分页面明细
     *
     * @return 驾驶评分页面明细
     */
    @GET("/prod-api/stat/driveAnalysis/appDriveDetails")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<DrivingDetailsListResponse>> getDrivingDetailsList(@Query("vin") String vin,
                                                                            @Query("periodType") int periodType,
                                                                            @Query("statDate") String statDate,
                                                                            @Query("type") int type);

    /**
     * 按条件查询多车轨迹
     *
     * @return 车辆轨迹
     */
    @POST("/prod-api/basic/monitor/vehicle/listTrackByParams")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<CompareTrackResponse>> compareVehicleTracks(@Body VehicleCompareRequest request);

    /**
     * 车辆运营数据对比
     *
     * @return 车辆运营对比
     */
    @POST("/prod-api/stat/web/vehicle/compare/operation")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleCompareResponse>> compareVehicleOperation(@Body VehicleCompareRequest request);

    /**
     * 车队绑定车辆列表
     *
     * @return 车辆列表
     */
    @POST("/prod-api/basic/fleet/boundVehicleList")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<FleetCarListResponse>> listFleetBoundVehicles(@Body FleetCarRequest request);

    /**
     * 分组绑定车辆列表
     *
     * @return 车辆列表
     */
    @POST("/prod-api/basic/fleet/{fleetId}/group/boundVehicleList")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<FleetCarListResponse>> listGroupBoundVehicles(@Path("fleetId") String fleetId, @Body FleetCarRequest request);


    /**
     * 车队绑定司机列表
     *
     * @return 司机列表
     */
    @POST("/prod-api/basic/fleet/boundDriverList")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<FleetDriverListResponse>> listFleetBoundDrivers(@Body FleetDriverRequest request);

    /**
     * 分组绑定司机列表
     *
     * @return 司机列表
     */
    @POST("/prod-api/basic/fleet/{fleetId}/group/boundDriverList")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<FleetDriverListResponse>> listGroupBoundDrivers(@Path("fleetId") String fleetId, @Body FleetDriverRequest request);


    /**
     * 车队运营趋势
     *
     * @return 运营趋势
     */
    @POST("/prod-api/stat/trendAnalysis/fleetOeration")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<TrendResponse>> getFleetOperationTrend(@Body DataTrendRequest request);


    /**
     * 车队驾驶行为次数统计
     *
     * @return 驾驶行为次数
     */
    @POST("/prod-api/stat/drivingBehavior/feetNumBehavior")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<BehaviorNumResponse>> getBehaviorNumStats(@Body BehaviorDataRequest request);

    /**
     * 车队驾驶行为类型统计
     *
     * @return 驾驶行为类型
     */
    @POST("/prod-api/stat/drivingBehavior/feetKindBehavior")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<BehaviorKindResponse>> getBehaviorKindStats(@Body BehaviorDataRequest request);


    /**
     * 车队高里程驾驶行为
     *
     * @return 高里程驾驶行为
     */
    @POST("/prod-api/stat/drivingBehavior/feetBehaviorHighMileage")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<BehaviorAnalysisHighBean>> getHighMileageBehavior(@Body BehaviorDataRequest request);

    /**
     * 车队驾驶行为趋势
     *
     * @return 驾驶行为趋势
     */
    @POST("/prod-api/stat/trendAnalysis/fleetBehavior")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<TrendResponse>> getFleetBehaviorTrend(@Body DataTrendRequest request);


    /**
     * 故障车辆数量
     *
     * @return 故障车辆数量
     */
    @POST("/prod-api/basic/faultInfo/getFaultVinCount")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Integer>> getFaultVehicleCount(@Body HashMap<String, Object> request);

    /**
     * 查询车队下的故障统计
     *
     * @return 查询车队下的故障统计
     */
    @POST("/prod-api/basic/faultInfo/getFaultVin")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<FaultStatisticsResponse>> getFaultVehicles(@Body FaultStatisticsRequest request);

    /**
     * 车队司机培训列表
     *
     * @return 车队司机培训列表
     */
    @POST("/prod-api/app/driver/driverTraining/driver/statistics")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<DriverTrainingListResponse>> getDriverTrainingList(@Body DriverTrainingListRequest request);

    /**
     * 车队司机培训统计数量
     *
     * @return 车队司机培训统计数量
     */
    @POST("/prod-api/app/driver/driverTraining/driver/statisticsCount")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<DriverTrainingStatisticsBean>> getDriverTrainingStatistics(@Body HashMap<String, Object> request);

    /**
     * 按手机号搜索司机
     *
     * @return 司机列表
     */
    @GET("/prod-api/app/driver/driverTraining/searchMtaDriverByPhoneKey")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<SearchDriverResultItem>>> searchDriverByPhone(@Query("key") String phone);

    /**
     * 按车牌搜索司机
     *
     * @return 司机列表
     */
    @GET("/prod-api/app/driver/driverTraining/searchMtaDriverByPlateKey")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<SearchDriverResultItem>>> searchDriverByPlate(@Query("key") String truckNo);

    /**
     * 发送司机培训短信
     *
     * @return 发送结果
     */
    @GET("/prod-api/app/driver/driverTraining/sendSms")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> sendDriverTrainingSms(@Query("id") String id);

    /**
     * 获取交付确认数据
     *
     * @return 交付确认数据
     */
    @GET("/prod-api/app/driver/goods/getDeliveryConfirmData")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<InsiderListResponse<DeliveryConfirmationBean>>> getDeliveryConfirmData(@QueryMap HashMap<String, Object> params);

    /**
     * 上传拒收照片
     *
     * @return 上传结果
     */
    @POST("/prod-api/app/driver/goods/rejectUpload")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<DmsPhotoUploadResponse>> uploadRejectPhotos(@Body DmsPhotoBean photoBean);

    /**
     * 提交拒收
     *
     * @return 提交结果
     */
    @POST("/prod-api/app/driver/goods/submitReject")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitGoodsReject(@Body HashMap<String, Object> params);

    /**
     * 删除拒收
     *
     * @return 删除结果
     */
    @POST("/prod-api/app/driver/goods/rejectRemove")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> rejectGoodsRemove(@Body HashMap<String, Object> params);

    /**
     * 批量车辆收货
     *
     * @return 收货结果
     */
    @POST("/prod-api/app/driver/goods/batchVehicleReceiving")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> batchReceiveVehicles(@Body HashMap<String, Object> params);


    /**
     * 锁车记录列表
     *
     * @return 锁车记录列表
     */
    @POST("/prod-api/basic/vehicleLockRecord/lockRecordList")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<LockRecordResponse>> listLockRecords(@Body LockRecordListRequest request);

    /**
     * 最后一次锁车记录
     *
     * @return 最后一次锁车记录
     */
    @GET("/prod-api/basic/vehicle/control/lastLockInfo")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<LockRecordItemBean>> getLastLockInfo(@Query("vin") String vin);


    /**
     * 车队运营数据
     *
     * @return 运营数据
     */
    @GET("/prod-api/stat/overview/getOperationData")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<OperationDataBean>> getOperationData(@Query("fleetId") String fleetId,
                                                              @Query("groupId") String groupId,
                                                              @Query("periodType") int periodType,
                                                              @Query("fuelType") int fuelType,
                                                              @Query("brand") int brand,
                                                              @Query("offset") int offset,
                                                              @Query("statDate") String statDate,
                                                              @Query("dataType") int dataType);

    /**
     * 车队运营汇总
     *
     * @return 运营汇总
     */
    @GET("/prod-api/stat/overview/getOperationSum")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<OperationSumBean>> getOperationSum(@Query("fleetId") String fleetId,
                                                            @Query("groupId") String groupId,
                                                            @Query("periodType") int periodType,
                                                            @Query("fuelType") int fuelType,
                                                            @Query("brand") int brand,
                                                            @Query("offset") int offset,
                                                            @Query("statDate") String statDate);

    /**
     * 领取车辆授权
     *
     * @return 领取结果
     */
    @POST("/prod-api/basic/vehicleAuthorization/receive")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Integer>> receiveVehicleAuthorization(@Body HashMap<String, Object> data);

    /**
     * 新增车辆授权
     *
     * @return 新增结果
     */
    @POST("/prod-api/basic/vehicleAuthorization/add")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<String>> addVehicleAuthorization(@Body VehicleAuthCreateBean data);

    /**
     * 车辆授权列表
     *
     * @return 车辆授权列表
     */
    @POST("/prod-api/basic/vehicleAuthorization/list")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleAuthListResponse>> listVehicleAuthorizations(@Body HashMap<String, Object> data);

    /**
     * 车辆授权统计
     *
     * @return 车辆授权统计
     */
    @POST("/prod-api/basic/vehicleAuthorization/stat")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleAuthListResponse>> getVehicleAuthStats(@Body HashMap<String, Object> data);


    /**
     * 车辆授权接收列表
     *
     * @return 车辆授权接收列表
     */
    @POST("/prod-api/basic/vehicleAuthorization/recipientList")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleAuthListResponse>> listVehicleAuthRecipients(@Body HashMap<String, Object> data);


    /**
     * 更新授权状态
     *
     * @return 更新结果
     */
    @POST("/prod-api/basic/vehicleAuthorization/updateStatus")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Integer>> updateAuthorizationStatus(@Body HashMap<String, Object> data);


    /**
     * 车辆授权详情
     *
     * @return 车辆授权详情
     */
    @GET("/prod-api/basic/vehicleAuthorization/{id}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleAuthDetailBean>> getVehicleAuthDetail(@Path("id") String id);

    /**
     * 删除车辆授权
     *
     * @return 删除结果
     */
    @POST("/prod-api/basic/vehicleAuthorization/del/{id}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Integer>> deleteVehicleAuthorization(@Path("id") String id);

    /**
     * 根据手机号查询授权接收人
     *
     * @return 授权接收人
     */
    @GET("/prod-api/basic/vehicleAuthorization/getByPhone")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<AuthReceiverBean>> getAuthReceiverByPhone(@Query("phone") String phone);


    /**
     * 更新授权车辆状态
     *
     * @return 更新结果
     */
    @POST("/prod-api/basic/vehicleAuthorization/updateVehicleStatus")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> updateVehicleStatus(@Body HashMap<String, Object> data);


    /**
     * APP 获取车辆控制短信验证码
     */
    @GET("/prod-api/basic/vehicle/control/sendCode")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> sendVerificationCode(@Query("phone") String phone);

    /**
     * 获取快递公司字典
     *
     * @return 快递公司字典
     */
    @GET("/prod-api/app/driver/shop/dict/data/type/sys_express_type")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<SysDictDataBean>>> listExpressTypes();

    /**
     * 获取商城商品列表
     *
     * @return 商城商品列表
     */
    @POST("/prod-api/app/driver/shop/product/listByPara")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<ShopProductListResponse>> listShopProducts(@Body HashMap<String, Object> data);

    /**
     * 获取商城商品详情
     *
     * @param id 商品ID
     * @return 商品详情
     */
    @GET("/prod-api/app/driver/shop/product/{id}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<ShopProductDetailBean>> getShopProductDetail(@Path("id") String id);

    /**
     * 获取商城地址列表
     *
     * @return 地址列表
     */
    @POST("/prod-api/app/driver/shop/order/myAddress")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<AddressListResponse>> listMyAddresses(@Body HashMap<String, Object> params);

    /**
     * 获取地址详情
     *
     * @return 地址详情
     */
    @POST("/prod-api/app/driver/shop/order/myAddressInfo")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<AddressBean>> getAddressInfo(@Body HashMap<String, Object> params);

    /**
     * 获取银行打款列表
     *
     * @return 银行打款列表
     */
    @POST("/prod-api/app/driver/shop/order/getPayBankInfos")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<PayBankInfoListResponse> getPayBankInfoList(@Body HashMap<String, Object> params);

    /**
     * 获取商城产品银行打款信息
     *
     * @return 商城产品银行打款信息
     */
    @POST("/prod-api/app/driver/shop/getBankInfo")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<BankInfoBean>> getBankInfo(@Body HashMap<String, Object> params);

    /**
     * 提交退货单
     *
     * @return 提交退货单
     */
    @POST("/prod-api/app/driver/shop/orderReturn/submitReturnShipment")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> submitReturnShipment(@Body HashMap<String, Object> params);

    /**
     * 获取商城订单列表
     *
     * @return 商城订单列表
     */
    @POST("/prod-api/app/driver/shop/order/myOrders")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<MallOrderListResponse>> listMyOrders(@Body HashMap<String, Object> params);

    /**
     * 获取商城订单详情
     *
     * @return 商城订单详情
     */
    @POST("/prod-api/app/driver/shop/order/myOrderInfo")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<MallOrderDetailResponse>> getOrderDetail(@Body HashMap<String, Object> params);

    /**
     * 获取商城订单支付状态
     *
     * @return 商城订单支付状态
     */
    @POST("/prod-api/app/driver/shop/order/getPayStatus")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<OrderStatusResponse>> getOrderPayStatus(@Body HashMap<String, Object> params);

    /**
     * 创建订单
     * @param params 订单参数
     * @return 创建结果
     */
    @POST("/prod-api/app/driver/shop/order/create")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<CreateOrderResponse>> createOrder(@Body HashMap<String, Object> params);

    /**
     * 按订单号查询物流
     * @param params 查询参数
     * @return 物流列表
     */
    @POST("/prod-api/app/driver/shop/order/logisticsByOrderNo")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<MallOrderLogisticsBean>>> getOrderLogistics(@Body HashMap<String, Object> params);


    /**
     * 保存打款银行信息
     * @param params 请求参数
     * @return 保存结果
     */
    @POST("/prod-api/app/driver/shop/order/savePayBankInfo")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Integer>> savePayBankInfo(@Body HashMap<String, Object> params);


    /**
     * 删除打款银行信息
     * @param params 请求参数
     * @return 删除结果
     */
    @POST("/prod-api/app/driver/shop/order/delPayBankInfo")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Integer>> deletePayBankInfo(@Body HashMap<String, Object> params);

    /**
     * 订单删除地址
     * @param params 请求参数
     * @return 删除结果
     */
    @POST("/prod-api/app/driver/shop/order/delAddress")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Integer>> deleteAddress(@Body HashMap<String, Object> params);


    /**
     * 增加地址
     * @param params 请求参数
     * @return 新增结果
     */
    @POST("/prod-api/app/driver/shop/order/addUserAddress")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Integer>> addUserAddress(@Body HashMap<String, Object> params);

    /**
     * 买家确认收货
     * @param params 请求参数
     * @return 确认结果
     */
    @POST("/prod-api/app/driver/shop/order/confirmReceipt")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Integer>> confirmOrderReceipt(@Body HashMap<String, Object> params);

    /**
     * 确认换货已收货
     * @param params 请求参数
     * @return 确认结果
     */
    @POST("/prod-api/app/driver/shop/orderReturn/confirmExchangeReceived")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Integer>> confirmExchangeReceived(@Body HashMap<String, Object> params);

    /**
     * 取消订单
     * @param params 请求参数
     * @return 取消结果
     */
    @POST("/prod-api/app/driver/shop/order/cancelOrder")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Integer>> cancelOrder(@Body HashMap<String, Object> params);

    /**
     * 查看凭证
     * @param params 查询参数
     * @return 支付凭证
     */
    @POST("/prod-api/app/driver/shop/order/viewPaymentVoucher")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<PaymentVoucherBean>> getPaymentVoucher(@Body HashMap<String, Object> params);

    /**
     * 申请售后
     * @param params 请求参数
     * @return 申请结果
     */
    @POST("/prod-api/app/driver/shop/orderReturn/apply")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<String>> applyOrderReturn(@Body HashMap<String, Object> params);


    /**
     * 获取供应商退货信息
     * @param params 查询参数
     * @return 供应商退货信息
     */
    @POST("/prod-api/app/driver/shop/orderReturn/supplierReturnInfo")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<MallSupplierReturnInfo>> getSupplierReturnInfo(@Body HashMap<String, Object> params);

    /**
     * 订单开票
     * @param params 开票参数
     * @return 开票结果
     */
    @POST("/prod-api/app/driver/shop/order/invoice/issue")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Integer>> issueInvoice(@Body HashMap<String, Object> params);

    /**
     * 查询开票结果
     * @param params 查询参数
     * @return 开票结果
     */
    @POST("/prod-api/app/driver/shop/order/invoice/queryResult")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<InvoiceResultBean>> queryInvoiceResult(@Body HashMap<String, Object> params);


    /**
     * 发票列表
     * @param params 查询参数
     * @return 发票列表
     */
    @POST("/prod-api/app/driver/shop/invoice/getInvoices")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<InvoiceListResponse> listInvoices(@Body HashMap<String, Object> params);

    /**
     * 发票统计信息
     * @param params 查询参数
     * @return 发票统计信息
     */
    @POST("/prod-api/app/driver/shop/invoice/getInvoiceInfo")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<InvoiceStatsBean>> getInvoiceInfo(@Body HashMap<String, Object> params);

    /**
     * 发票详情
     * @param params 查询参数
     * @return 发票详情
     */
    @POST("/prod-api/app/driver/shop/invoice/getInvoiceInfoById")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<InvoiceDetailBean>> getInvoiceDetail(@Body HashMap<String, Object> params);

    /**
     * 发票寄送
     * @param params 请求参数
     * @return 提交结果
     */
    @POST("/prod-api/app/driver/shop/invoice/delivery")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Integer>> submitInvoiceDelivery(@Body HashMap<String, Object> params);


    /**
     * 售后列表
     * @param params 查询参数
     * @return 售后列表
     */
    @POST("/prod-api/app/driver/shop/orderReturn/myList")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<MallOrderReturnListResponse>> listOrderReturns(@Body HashMap<String, Object> params);

    /**
     * 售后详情
     * @param params 查询参数
     * @return 售后详情
     */
    @POST("/prod-api/app/driver/shop/orderReturn/detailByReturnNo")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<MallOrderReturnDetailBean>> getOrderReturnDetail(@Body HashMap<String, Object> params);

    /**
     * 车辆收入分页列表
     * @param params 查询参数
     * @return 车辆收入列表
     */
    @POST("/prod-api/basic/vehicle-income/page")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleIncomeResponse>> listVehicleIncome(@Body VehicleIncomeListRequest params);

    /**
     * 更新车辆收入
     * @param request 请求参数
     * @return 更新结果
     */
    @POST("/prod-api/basic/vehicle-income/update")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> updateVehicleIncome(@Body HashMap<String, Object> request);

    /**
     * 删除车辆收入
     * @param id ID
     * @return 删除结果
     */
    @POST("/prod-api/basic/vehicle-income/del/{id}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> deleteVehicleIncome(@Path("id")String id);

    /**
     * 车辆收入报表
     * @return 报表数据
     */
    @POST("/prod-api/basic/vehicle-income/report")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<VehicleIncomeReportBean>>> getVehicleIncomeReport(@Body HashMap<String, Object> params);

    /**
     * 车辆收入-根据参数查询
     * @return 车辆收入详情
     */
    @POST("/prod-api/basic/vehicle-income/selectByPara")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleIncomeDetailBean>> getVehicleIncomeDetail(@Body HashMap<String, Object> params);

    /**
     * 车辆收入-设置结算状态
     * @return 设置结果
     */
    @POST("/prod-api/basic/vehicle-income/updateSettlement")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> updateVehicleIncomeSettlement(@Body HashMap<String, Object> params);

    /**
     * 商城上传文件
     *
     * @param multipartBody The file to upload
     * @return An ApiCall wrapping the upload response
     */
    @POST("/prod-api/app/driver/shop/upload")
    Observable<UploadFileResponse> uploadShopFile(@Body MultipartBody multipartBody);


    /**
     * 获取功能使用列表
     *
     * @return 功能使用列表
     */
    @GET("/prod-api/stat/app/usage/functions")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<List<UsageFunctionBean>>> listUsageFunctions();

    /**
     * 查询车辆充电分析结果
     *
     * @return 充电分析结果数据
     */
    @POST("/prod-api/charging/chargingRecordAnalysis/getAnalysisResult")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<ChargingRecordAnalysisRespVo>> getChargingAnalysisResult(
            @Body HashMap<String, Object> request);

    /**
     * 查询车辆能耗分页列表
     */
    @POST("/prod-api/basic/monitor/energy/pageList")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleEnergyResponse>> listVehicleEnergy(@Body VehicleMonitorEnergyListRequest request);

    /**
     * 获取用户能耗配置
     */
    @GET("/prod-api/basic/monitor/energy/userConfig")
    Observable<BaseResponse<EnergyUserConfigBean>> getEnergyUserConfig();

    /**
     * 设置用户能耗配置
     *
     * @param params 配置参数
     * @return 保存结果
     */
    @POST("/prod-api/basic/monitor/energy/userConfig")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> updateEnergyUserConfig(@Body HashMap<String, Object> params);

    /**
     * 创建车辆H5分享
     *
     * @return h5分享
     */
    @POST("/prod-api/basic/h5/shareVehicle")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleH5ShareResponse>> createVehicleShare(@Body HashMap<String, Object> request);

    /**
     * 充电记录分页列表
     *
     * @return 充电记录列表
     */
    @POST("/prod-api/charging/chargingRecord/page")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseRowResponse<ChargingRecordBean>> listChargingRecords(@Body HashMap<String, Object> params);

    /**
     * 车队列表
     *
     * @return 车队列表
     */
    @GET("/prod-api/basic/fleet/list")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<FleetListResponse>> listFleets(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("name") String name
    );

    /**
     * 离线车辆列表
     *
     * @return 离线车辆列表
     */
    @POST("/prod-api/monitor/vehicleTodayWork/queryOfflineVehicleList")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<OfflineVehicleResponse>> listOfflineVehicles(@Body HashMap<String, Object> request);

    /**
     * 下发冷链温度设置
     *
     * @return 下发结果
     */
    @POST("/prod-api/coldChain/setting/sendTemp")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> sendColdChainTemp(@Body ColdChainAlarmSetRequest request);

    /**
     * 获取冷链系统上一次设置信息
     *
     * @return 获取冷链系统上一次设置信息
     */
    @GET("/prod-api/coldChain/setting/getRecordByPlate/{plate}")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<ColdChainVehicleOverRecordItemBean>> getColdChainRecordByPlate(@Path("plate") String plate);

    /**
     * 温度监控报告列表
     *
     * @return 温度监控报告列表
     */
    @POST("/prod-api/coldChain/report/web/list")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<ColdChainTempReportResponse>> listColdChainTempReport(@Body HashMap<String, Object> request);

    /**
     * 导出冷链温度报告
     *
     * @return 报告文件流
     */
    @POST("/prod-api/coldChain/report/app/export")
    @Streaming
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<ResponseBody> exportColdChainReport(@Body HashMap<String, Object> params);

    /**
     * 需要升级的OTA数量
     *
     * @return 数量
     */
    @GET("/prod-api/basic/v1/ota/needUpdateCount")
    Observable<BaseResponse<Integer>> getOtaNeedUpdateCount();

    /**
     * 用户OTA升级列表
     *
     * @return 升级列表
     */
    @GET("/prod-api/basic/v1/ota/userUpgradeList")
    Observable<BaseListResponse<OtaUpgradeItemBean>> listOtaUpgrades();

    /**
     * 车辆详情
     *
     * @param vehicleId 车辆id
     * @return 车辆详情
     */
    @GET("/prod-api/basic/monitor/vehicle/getVehicleDetail")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleDetailBean>> getVehicleDetail(@Query("vehicleId") String vehicleId);

    /**
     * 冷链车辆超温信息-查询车队车辆统计
     *
     * @return 冷链车辆超温信息-查询车队车辆统计
     */
    @POST("/prod-api/coldChain/overTempSummary/listGroup")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<ColdChainOverSummaryBean>> listOverTempSummary(@Body HashMap<String, Object> params);

    /**
     * 冷链车辆超温信息-查询车队车辆超温信息
     *
     * @return 冷链车辆超温信息-查询车队车辆超温信息
     */
    @POST("/prod-api/coldChain/overTempMsg/list")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<ColdChainOverResponse>> listOverTempMessages(@Body HashMap<String, Object> params);

    /**
     * 冷链车辆设置信息-查询车队车辆设置信息
     *
     * @return 冷链车辆设置信息-查询车队车辆设置信息
     */
    @POST("/prod-api/coldChain/setting/vehicle/list")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<BaseRowResponse<ColdChainVehicleOverRecordItemBean>>> listColdChainSettingVehicles(@Body HashMap<String, Object> params);

    /**
     * 冷链车辆最新消息
     *
     * @return 冷链车辆最新消息
     */
    @POST("/prod-api/coldChain/report/lastMsg")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<BaseRowResponse<ColdChainVehicleBean>>> listColdChainLastMessages(@Body HashMap<String, Object> params);

    /**
     * 冷链数据分享
     *
     * @return 冷链数据分享
     */
    @POST("/prod-api/coldChain/h5/share")
    @Headers("Content-Type:application/json;charset=UTF-8")
    Observable<BaseResponse<ColdChainDataShareResponse>> createColdChainShare(@Body HashMap<String, Object> params);
}
