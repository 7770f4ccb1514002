package app.dms;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.bean.insider.ChargingRecordBean;
import com.zaldevik.wit.iov.bean.insider.EquipmentRecordBean;
import com.zaldevik.wit.iov.bean.insider.FaultCodeBean;
import com.zaldevik.wit.iov.bean.insider.FaultCodeResponse;
import com.zaldevik.wit.iov.bean.insider.GbFieldHistoryBean;
import com.zaldevik.wit.iov.bean.insider.InsiderListResponse;
import com.zaldevik.wit.iov.bean.insider.OnlineDurationBean;
import com.zaldevik.wit.iov.bean.insider.SearchVinResponse;
import com.zaldevik.wit.iov.bean.insider.TboxChangeApplyBean;
import com.zaldevik.wit.iov.bean.insider.TboxChangeBean;
import com.zaldevik.wit.iov.bean.insider.TrajectoryItemBean;
import com.zaldevik.wit.iov.bean.insider.TrajectoryPointBean;
import com.zaldevik.wit.iov.bean.insider.TripQueryBean;
import com.zaldevik.wit.iov.bean.insider.TripSegmentDayBean;
import com.zaldevik.wit.iov.bean.insider.TripTrajectoryPointBean;
import com.zaldevik.wit.iov.bean.insider.VehicleBrandInfoResponse;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultBean;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultListBean;
import com.zaldevik.wit.iov.bean.insider.VehicleKeyComResponse;
import com.zaldevik.wit.iov.bean.insider.VehicleStatusResponse;
import com.zaldevik.wit.iov.bean.insider.VehicleTotalCountBean;
import com.zaldevik.wit.iov.bean.insider.WorkConditionFieldPageBean;
import com.zaldevik.wit.iov.bean.insider.WorkConditionGroupBean;

import java.util.HashMap;
import java.util.List;

import r9.b0_2;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path starts with "/", so Retrofit resolves it against the host of the base URL and drops
 * any path part the base URL has.
 */
public interface InsiderApi {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/v1/vehicle/findVehicleRecordExtendInfo")
    b0_2<BaseResponse<VehicleKeyComResponse>> getVehicleKeyCom(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/iov/device/vehicleStatus/jt/getGbFieldHistoryForApp")
    b0_2<BaseResponse<List<GbFieldHistoryBean>>> getGbFieldHistory(@Body HashMap<String, Object> params);

    /**
     * encoded = true stops Retrofit from percent-encoding startTime and endTime. Only vin is
     * encoded automatically.
     */
    @GET("/dms.web/business/rest/forwarding/iov/device/vehicle_monitor/getTripTrajectory")
    b0_2<BaseListResponse<TripTrajectoryPointBean>> getTripTrajectory(@Query("vin") String vin,
            @Query(value = "startTime", encoded = true) String startTime,
            @Query(value = "endTime", encoded = true) String endTime);

    /**
     * A GET with only query parameters, so no Content-Type header is declared.
     */
    @GET("/dms.web/business/rest/forwarding/iov/device/workConditionField/groupList")
    b0_2<BaseResponse<List<WorkConditionGroupBean>>> getWorkConditionGroups(@Query("protocolCode") String protocolCode);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/v1/tboxChange/change")
    b0_2<BaseResponse<Object>> submitTboxChange(@Body TboxChangeApplyBean requestBody);

    /**
     * Shares its body shape with getEvVehicleLocations; only the fv/ev path segment differs.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-hbase-proxy/vehicleStatus/fv/vehicle/getVehicleLocation")
    b0_2<BaseListResponse<TrajectoryPointBean>> getFvVehicleLocations(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-shadow/vehicleStatus/fv/getVehicleStatus")
    b0_2<BaseResponse<VehicleStatusResponse>> getFvVehicleStatus(@Body HashMap<String, Object> params);

    /**
     * pageNum and pageSize are query parameters here, not body fields as in the POST list calls.
     */
    @GET("/dms.web/business/rest/forwarding/iov/device/workConditionField/list")
    b0_2<BaseResponse<WorkConditionFieldPageBean>> getWorkConditionFields(@Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("protocolCode") String protocolCode);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-insight-service/dataBase/getFaultByCodeLike")
    b0_2<BaseResponse<FaultCodeResponse>> searchFaultsByCode(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/v1/fv/mapMonitor/findVehicleStatus")
    b0_2<BaseResponse<VehicleTotalCountBean>> getFleetVehicleCount();

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-drive-analysis/ev/travelInfo/list")
    b0_2<BaseResponse<InsiderListResponse<TrajectoryItemBean>>> getTravelInfo(@Body HashMap<String, Object> params);

    /**
     * The page items are plain strings rather than beans.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/v1/tboxChange/getSnList")
    b0_2<BaseResponse<InsiderListResponse<String>>> getSnList(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/v1/vehicle/findVinListByDim")
    b0_2<BaseResponse<SearchVinResponse>> findVinList(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-insight-service/dataBase/findFaultByDtcCode")
    b0_2<BaseResponse<FaultCodeBean>> findFaultByDtcCode(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-hbase-proxy/vehicleStatus/ev/vehicle/getVehicleLocation")
    b0_2<BaseListResponse<TrajectoryPointBean>> getEvVehicleLocations(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/vehicle/sale/saleRecord")
    b0_2<BaseResponse<VehicleBrandInfoResponse>> getVehicleBrandInfo(@Body HashMap<String, Object> request);

    /**
     * Served under tsp-alert, while getFaultVins below is under tsp-warning. Each takes its own
     * body keys.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-alert/faultInfo/getFaultPage")
    b0_2<BaseResponse<InsiderListResponse<VehicleFaultBean>>> getFaultPage(@Body HashMap<String, Object> request);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-warning/faultInfo/getFaultVin")
    b0_2<BaseResponse<InsiderListResponse<VehicleFaultListBean>>> getFaultVins(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-drive-analysis/trip/track/list")
    b0_2<BaseResponse<InsiderListResponse<TrajectoryItemBean>>> getTripTrackList(@Body HashMap<String, Object> params);

    @GET("/dms.web/business/rest/forwarding/iov/device/vehicle_monitor/findTripSegment")
    b0_2<BaseListResponse<TripSegmentDayBean>> getTripSegments(@Query("vin") String vin,
            @Query("startTime") long startTime,
            @Query("endTime") long endTime);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/v1/tboxChange/getRecordList")
    b0_2<BaseResponse<InsiderListResponse<EquipmentRecordBean>>> getEquipmentRecords(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/v1/tboxChange/getBaseInfo")
    b0_2<BaseResponse<TboxChangeBean>> getTboxBaseInfo(@Body HashMap<String, Object> params);

    @GET("/dms.web/business/rest/forwarding/iov/device/vehicle_monitor/tripQuery")
    b0_2<BaseResponse<TripQueryBean>> queryTrip(@Query("vin") String vin,
            @Query("timeStart") long timeStart,
            @Query("timeEnd") long timeEnd);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-drive-analysis/online")
    b0_2<BaseResponse<InsiderListResponse<OnlineDurationBean>>> getOnlineDurations(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-shadow/vehicleStatus/ev/getVehicleStatus")
    b0_2<BaseResponse<VehicleStatusResponse>> getEvVehicleStatus(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-drive-analysis/vehicle/charge/")
    b0_2<BaseResponse<InsiderListResponse<ChargingRecordBean>>> getChargingRecords(@Body HashMap<String, Object> params);

    /**
     * Reached through InsiderDataService.getTboxChangeBySn, which sends only sn.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/v1/tboxChange/getVin")
    b0_2<BaseResponse<TboxChangeBean>> getTboxVin(@Body HashMap<String, Object> params);

}
