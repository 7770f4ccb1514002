/*
 * Declares the Retrofit endpoints of the vehicle back office, where each method maps one HTTP call
 * to an RxJava Observable of the decoded response wrapper. POST methods take a JSON body, which is
 * mostly a HashMap whose keys are filled by InsiderDataService, the caller that owns the request
 * shapes. GET methods take typed query parameters instead. The interface holds no state, and
 * Retrofit builds the implementation against a base URL. Every path starts with a slash, so
 * Retrofit resolves it against the host of the base URL and drops any path the base URL carries.
 */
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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit implements this at runtime, and each method's annotations define the request. Renaming
 * a Java method changes nothing on the wire, but editing a path, query name or header changes what
 * is sent.
 */
public interface InsiderApi {

    /**
     * The Content-Type header is fixed per method. The HashMap body is serialized by the converter
     * configured where the Retrofit instance is built, so its keys become JSON field names exactly
     * as given.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/v1/vehicle/findVehicleRecordExtendInfo")
    Observable<BaseResponse<VehicleKeyComResponse>> getVehicleKeyCom(@Body HashMap<String, Object> params);

    /**
     * Returns the list directly inside BaseResponse, while the location endpoints use
     * BaseListResponse. The declared type decides how the response JSON is decoded, so it must
     * follow the server's shape.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/iov/device/vehicleStatus/jt/getGbFieldHistoryForApp")
    Observable<BaseResponse<List<GbFieldHistoryBean>>> getGbFieldHistory(@Body HashMap<String, Object> params);

    /**
     * Both time values are marked encoded, so Retrofit inserts them into the URL without
     * percent-encoding. Callers must pass strings that are already URL-safe, for example writing a
     * space as %20. The vin is still encoded normally.
     */
    @GET("/dms.web/business/rest/forwarding/iov/device/vehicle_monitor/getTripTrajectory")
    Observable<BaseListResponse<TripTrajectoryPointBean>> getTripTrajectory(@Query("vin") String vin,
            @Query(value = "startTime", encoded = true) String startTime,
            @Query(value = "endTime", encoded = true) String endTime);

    @GET("/dms.web/business/rest/forwarding/iov/device/workConditionField/groupList")
    Observable<BaseResponse<List<WorkConditionGroupBean>>> getWorkConditionGroups(@Query("protocolCode") String protocolCode);

    /**
     * This is the only POST here whose body is a typed bean rather than a map, so the field names
     * come from TboxChangeApplyBean as the converter maps them. The Object payload type leaves the
     * response data unbound to any specific class.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/v1/tboxChange/change")
    Observable<BaseResponse<Object>> submitTboxChange(@Body TboxChangeApplyBean requestBody);

    /**
     * Takes the same body shape as getEvVehicleLocations, and only the fv path segment differs.
     * The service therefore builds both maps with the same three keys.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-hbase-proxy/vehicleStatus/fv/vehicle/getVehicleLocation")
    Observable<BaseListResponse<TripTrajectoryPointBean>> getFvVehicleLocations(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-shadow/vehicleStatus/fv/getVehicleStatus")
    Observable<BaseResponse<VehicleStatusResponse>> getFvVehicleStatus(@Body HashMap<String, Object> params);

    /**
     * pageNum and pageSize are ints sent as decimal query values. InsiderDataService always asks
     * for page 1 with a page size of 100000.
     */
    @GET("/dms.web/business/rest/forwarding/iov/device/workConditionField/list")
    Observable<BaseResponse<WorkConditionFieldPageBean>> getWorkConditionFields(@Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize,
            @Query("protocolCode") String protocolCode);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-insight-service/dataBase/getFaultByCodeLike")
    Observable<BaseResponse<FaultCodeResponse>> searchFaultsByCode(@Body HashMap<String, Object> params);

    /**
     * Takes no parameters, so Retrofit sends this POST with an empty body and the header only
     * labels the type.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/v1/fv/mapMonitor/findVehicleStatus")
    Observable<BaseResponse<VehicleTotalCountBean>> getFleetVehicleCount();

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-drive-analysis/ev/travelInfo/list")
    Observable<BaseResponse<InsiderListResponse<TrajectoryItemBean>>> getTravelInfo(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/v1/tboxChange/getSnList")
    Observable<BaseResponse<InsiderListResponse<String>>> getSnList(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/v1/vehicle/findVinListByDim")
    Observable<BaseResponse<SearchVinResponse>> findVinList(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-insight-service/dataBase/findFaultByDtcCode")
    Observable<BaseResponse<FaultCodeBean>> findFaultByDtcCode(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-hbase-proxy/vehicleStatus/ev/vehicle/getVehicleLocation")
    Observable<BaseListResponse<TripTrajectoryPointBean>> getEvVehicleLocations(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/vehicle/sale/saleRecord")
    Observable<BaseResponse<VehicleBrandInfoResponse>> getVehicleBrandInfo(@Body HashMap<String, Object> request);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-alert/faultInfo/getFaultPage")
    Observable<BaseResponse<InsiderListResponse<VehicleFaultBean>>> getFaultPage(@Body HashMap<String, Object> request);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-warning/faultInfo/getFaultVin")
    Observable<BaseResponse<InsiderListResponse<VehicleFaultListBean>>> getFaultVins(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-drive-analysis/trip/track/list")
    Observable<BaseResponse<InsiderListResponse<TrajectoryItemBean>>> getTripTrackList(@Body HashMap<String, Object> params);

    /**
     * Long query values are written as decimal text. Unlike getTripTrajectory, the times here are
     * numbers rather than pre-formatted strings.
     */
    @GET("/dms.web/business/rest/forwarding/iov/device/vehicle_monitor/findTripSegment")
    Observable<BaseListResponse<TripSegmentDayBean>> getTripSegments(@Query("vin") String vin,
            @Query("startTime") long startTime,
            @Query("endTime") long endTime);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/v1/tboxChange/getRecordList")
    Observable<BaseResponse<InsiderListResponse<EquipmentRecordBean>>> getEquipmentRecords(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/v1/tboxChange/getBaseInfo")
    Observable<BaseResponse<TboxChangeBean>> getTboxBaseInfo(@Body HashMap<String, Object> params);

    /**
     * Uses timeStart and timeEnd as query names, not the startTime and endTime used by the
     * neighbouring trip endpoints.
     */
    @GET("/dms.web/business/rest/forwarding/iov/device/vehicle_monitor/tripQuery")
    Observable<BaseResponse<TripQueryBean>> queryTrip(@Query("vin") String vin,
            @Query("timeStart") long timeStart,
            @Query("timeEnd") long timeEnd);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-drive-analysis/online")
    Observable<BaseResponse<InsiderListResponse<OnlineDurationBean>>> getOnlineDurations(@Body HashMap<String, Object> params);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-shadow/vehicleStatus/ev/getVehicleStatus")
    Observable<BaseResponse<VehicleStatusResponse>> getEvVehicleStatus(@Body HashMap<String, Object> params);

    /**
     * The trailing slash is part of the path and is sent as written.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-drive-analysis/vehicle/charge/")
    Observable<BaseResponse<InsiderListResponse<ChargingRecordBean>>> getChargingRecords(@Body HashMap<String, Object> params);

    /**
     * InsiderDataService.getTboxChangeBySn calls this with only an sn in the body. It shares its
     * response type with getTboxBaseInfo.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/api/tsp-bss/v1/tboxChange/getVin")
    Observable<BaseResponse<TboxChangeBean>> getTboxVin(@Body HashMap<String, Object> params);

}
