/*
 * Declares the HTTP endpoints for driving statistics, OTA upgrade records and the one-key vehicle
 * check as a Retrofit interface. Retrofit builds the implementation, and each method returns an
 * RxJava Observable that emits the server's wrapped response. POST methods take a HashMap that is
 * sent as the request body with a JSON content-type header. GET methods turn their arguments into
 * query parameters, either one named value or a whole map.
 */
package app.api2;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.bean.car.BadDriveHabitBean;
import com.zaldevik.wit.iov.bean.car.DriveAnalysisReport;
import com.zaldevik.wit.iov.bean.car.DriveBehaviorResponse;
import com.zaldevik.wit.iov.bean.car.FaultResult;
import com.zaldevik.wit.iov.bean.car.OtaRecordBean;
import com.zaldevik.wit.iov.bean.car.SingleTripReport;
import com.zaldevik.wit.iov.bean.car.VehicleDriveAnalysisResponse;
import com.zaldevik.wit.iov.bean.car.VehicleDriveOverviewResponse;
import com.zaldevik.wit.iov.bean.car.VehicleSpeedReportResponse;

import java.util.HashMap;


import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import io.reactivex.Observable;

public interface DriveAnalysisService {

    /**
     * The map keys become the JSON field names of the body, so callers must use the names the
     * server reads; getSpeedReport and getDriveAnalysis below follow the same rule.
     */
    @POST("/prod-api/app/driver/drive/analysis/app/overview")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleDriveOverviewResponse>> getDriveOverview(@Body HashMap<String, Object> params);

    @POST("/prod-api/app/driver/drive/analysis/app/speedReport")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleSpeedReportResponse>> getSpeedReport(@Body HashMap<String, Object> params);

    @POST("/prod-api/app/driver/drive/analysis/app/driveAnalysis")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleDriveAnalysisResponse>> getDriveAnalysis(@Body HashMap<String, Object> params);

    /**
     * Takes no arguments; the dictionary type it fetches is fixed in the path itself.
     */
    @GET("/prod-api/system/dict/data/type/bad_drive_type")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseListResponse<BadDriveHabitBean>> getBadDriveTypes();

    /**
     * Retrofit leaves a null vin out of the URL instead of sending an empty value.
     */
    @GET("/prod-api/basic/v1/ota/getAppOtaRecordList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseListResponse<OtaRecordBean>> getOtaRecordList(@Query("vin") String vin);

    /**
     * What to operate on and how comes only from the body map; the answer is a Boolean inside
     * BaseResponse.
     */
    @POST("/prod-api/basic/v1/ota/upgradeOperate")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> operateOta(@Body HashMap<String, Object> params);

    /**
     * The Java parameter is named id but is sent as the query parameter recordId; a null id drops
     * the parameter.
     */
    @GET("/prod-api/basic/v1/ota/getAppOtaRecordDetail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<OtaRecordBean>> getOtaRecordDetail(@Query(value = "recordId") String id);

    /** Driving report of one day, month or year (timeType 1, 2, 3) for the older driving-data screens. */
    @GET("/prod-api/app/driver/drive/analysis/app/drivingAnalysis/report/query")
    Observable<BaseResponse<DriveAnalysisReport>> getDriveAnalysisReport(@QueryMap HashMap<String, Object> params);

    /** Report of one trip by id; without an id, of the vehicle's last trip. */
    @GET("/prod-api/app/driver/drive/analysis/app/singleTrip/report")
    Observable<BaseResponse<SingleTripReport>> getSingleTripReport(@QueryMap HashMap<String, Object> params);

    /** Driving events (rapid acceleration, sharp slowdown, sharp bend) between two times. */
    @GET("/prod-api/app/driver/drive/analysis/app/singleTrip/behavior")
    Observable<BaseListResponse<DriveBehaviorResponse>> getDriveBehaviors(@QueryMap HashMap<String, Object> params);

    /** One-key vehicle check: score and the checked items. */
    @GET("/prod-api/app/driver/faultInfo/inspection")
    Observable<BaseResponse<FaultResult>> getInspectionResult(@Query("vin") String vin);
}
