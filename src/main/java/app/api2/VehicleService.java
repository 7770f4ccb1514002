package app.api2;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.account.AvatarPathBean;
import com.zaldevik.wit.iov.bean.base.OcrResponse;
import com.zaldevik.wit.iov.bean.car.BatteryPreheatingBean;
import com.zaldevik.wit.iov.bean.car.CarAuthEntity;
import com.zaldevik.wit.iov.bean.car.CarAuthRequest;
import com.zaldevik.wit.iov.bean.car.CarControlAirConditionAccessor;
import com.zaldevik.wit.iov.bean.car.CarControlDoorAccessor;
import com.zaldevik.wit.iov.bean.car.CarControlEngineAccessor;
import com.zaldevik.wit.iov.bean.car.CarControlInfoBean;
import com.zaldevik.wit.iov.bean.car.CarControlRequest;
import com.zaldevik.wit.iov.bean.car.CarControlResponse;
import com.zaldevik.wit.iov.bean.car.CarControlUdsDtcAccessor;
import com.zaldevik.wit.iov.bean.car.CarHealthItem;
import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.ChargingRecordResponse;
import com.zaldevik.wit.iov.bean.car.DirectServiceManagerBean;
import com.zaldevik.wit.iov.bean.car.DriveAnalysisRanking;
import com.zaldevik.wit.iov.bean.car.DriveTripTrajData;
import com.zaldevik.wit.iov.bean.car.EvaluationRequest;
import com.zaldevik.wit.iov.bean.car.MaintenanceApplyBean;
import com.zaldevik.wit.iov.bean.car.MaintenanceBean;
import com.zaldevik.wit.iov.bean.car.MaintenanceFirstBean;
import com.zaldevik.wit.iov.bean.car.MtaDeviceOnlineBean;
import com.zaldevik.wit.iov.bean.car.MtaLiveLinkItemBean;
import com.zaldevik.wit.iov.bean.car.MtaRealtimeLocationBean;
import com.zaldevik.wit.iov.bean.car.MtaSessionRequest;
import com.zaldevik.wit.iov.bean.car.MvsInvoiceResult;
import com.zaldevik.wit.iov.bean.car.OcrResult;
import com.zaldevik.wit.iov.bean.car.OcrVehicleRequest;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.bean.car.RescueBean;
import com.zaldevik.wit.iov.bean.car.RescueDetailsBean;
import com.zaldevik.wit.iov.bean.car.RescueEvaluateBean;
import com.zaldevik.wit.iov.bean.car.SendMsgToTBoxRequest;
import com.zaldevik.wit.iov.bean.car.TripReportItemBean;
import com.zaldevik.wit.iov.bean.car.TripReportListStatistics;
import com.zaldevik.wit.iov.bean.car.VehicleAcBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.car.VehicleBindBean;
import com.zaldevik.wit.iov.bean.car.VehicleBindRequest;
import com.zaldevik.wit.iov.bean.car.VehicleBindResponse;
import com.zaldevik.wit.iov.bean.car.VehicleChargeSnapshotBean;
import com.zaldevik.wit.iov.bean.car.VehicleChargeTspVo;
import com.zaldevik.wit.iov.bean.car.VehicleLicenseResult;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;


import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import io.reactivex.Observable;

/**
 * vehicle management service api
 */
public interface VehicleService {

    /**
     * bind vehicle
     *
     * @param vehicleBindRequest request
     * @param type path of the bind operation
     * @return is bind success ?
     */
    @POST("/prod-api/app/driver/vehicle/user/{type}")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>>
    bindVehicleByType(@Body VehicleBindRequest vehicleBindRequest, @Path("type") String type);

    /**
     * add authorizer
     * @param carAuthEntity request
     * @return is success ?
     */
    @POST("/prod-api/app/driver/vehicle/user/addAuthorizer")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> addAuthorizer(@Body CarAuthRequest carAuthEntity);

    /**
     * send authorizer code
     * @param phone phone
     * @return is success ?
     */
    @GET("/prod-api/app/driver/vehicle/user/sendAuthorizerCode")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> sendAuthorizerCode(@Query("phone") String phone);

    /**
     * seek video playback
     * @param vin vin
     * @param mtaSessionRequest request
     * @return is success ?
     */
    @POST("/prod-api/app/driver/vehicle/user/mtaVodSeek")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> seekVideoPlayback(@Query("vin") String vin,
                                                                @Body MtaSessionRequest mtaSessionRequest);

    /**
     * check authorizer code
     * @param hashMap parameter
     * @return is success ?
     */
    @POST("/prod-api/app/driver/vehicle/user/checkAuthorizerCode")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> checkAuthorizerCode(@Body HashMap<String, Object> hashMap);

    /**
     * check bind
     * @param hashMap parameter
     * @return response
     */
    @POST("/prod-api/app/driver/vehicle/user/checkBind")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleBindResponse>> checkBind(@Body HashMap<String, String> hashMap);

    /**
     * recognize vehicle license
     * @return response
     */
    @POST
    @Headers({"Content-Type: application/json;charset=UTF-8","Add-INFO: true"})
    Observable<OcrResult<VehicleLicenseResult>>
    recognizeVehicleLicense(@Url String url, @Header("X-Auth-Token")String ocrAccessToken, @Body OcrVehicleRequest vehicleRequest);

    /**
     * recognize MVS invoice
     *
     * @return response
     */
    @POST
    @Headers({"Content-Type: application/json;charset=UTF-8","Add-INFO: true"})
    Observable<OcrResult<MvsInvoiceResult>>
    recognizeInvoice(@Url String url, @Header("X-Auth-Token")String ocrAccessToken, @Body OcrVehicleRequest vehicleRequest);

    /**
     * recognize invoice
     *
     * @param hashMap parameter
     * @return response
     */
    @POST("/prod-api/comm-saas-cloud/ocr/getOcrBillData")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> recognizeBill(@Body HashMap<String, Object> hashMap);

    /**
     * recognize license
     *
     * @param hashMap parameter
     * @return response
     */
    @POST("/prod-api/comm-saas-cloud/ocr/getOcrLicenseData")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> recognizeLicense(@Body HashMap<String, Object> hashMap);

    /**
     * close the MTA session
     *
     * @param vin                vin
     * @param mtaSessionRequest param
     * @return success?
     */
    @POST("/prod-api/app/driver/vehicle/user/mtaSessionClose")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>>
    closeMtaSession(@Query("vin") String vin, @Body MtaSessionRequest mtaSessionRequest);

    /**
     * check authorizer
     *
     * @return response
     */
    @POST("/prod-api/app/driver/vehicle/user/checkAuthorizer")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> checkAuthorizer(@Body CarAuthRequest carAuthRequest);

    /**
     * check vehicle bind by phone code
     *
     * @return is bind
     */
    @POST("/prod-api/app/driver/vehicle/user/checkBindByPhoneCode")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> checkBindByPhoneCode(@Body HashMap<String, Object> params);

    /**
     * pause video playback
     * @param vin vin
     * @param mtaSessionRequest request
     * @return is success ?
     */
    @POST("/prod-api/app/driver/vehicle/user/mtaVodPause")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> pauseVideoPlayback(@Query("vin") String vin,
                                                                 @Body MtaSessionRequest mtaSessionRequest);

    /**
     * delete authorizer
     *
     * @return delete success?
     */
    @POST("/prod-api/app/driver/vehicle/user/delAuthorizer")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> deleteAuthorizer(@Body HashMap<String, Object> params);

    /**
     * resume video playback
     * @param vin vin
     * @param mtaSessionRequest request
     * @return is success ?
     */
    @POST("/prod-api/app/driver/vehicle/user/mtaVodResume")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> resumeVideoPlayback(@Query("vin") String vin,
                                                                  @Body MtaSessionRequest mtaSessionRequest);

    /**
     * cancel battery preheat
     *
     * @param hashMap parameter
     * @return response
     */
    @POST("/prod-api/app/driver/v1/customer/vehicleAccessGateway/cancelBatteryTempApp")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> cancelBatteryPreheat(@Body HashMap<String, Object> hashMap);

    /**
     * apply maintenance
     *
     * @param body MaintenanceApplyBean
     * @return response
     */
    @POST("/prod-api/app/driver/mainTenance/maintenanceApply")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<MaintenanceBean>> applyMaintenance(@Body MaintenanceApplyBean body);

    /**
     * cancel apply maintenance
     *
     * @param hashMap HashMap
     * @return response
     */
    @POST("/prod-api/app/driver/mainTenance/cancelApply")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> cancelMaintenanceApply(@Body HashMap<String, Object> hashMap);

    /**
     * controlling the battery preheat
     *
     * @param hashMap parameter
     * @return response
     */
    @POST("/prod-api/app/driver/v1/customer/vehicleAccessGateway/controlBatteryTempApp")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> controlBatteryPreheat(@Body HashMap<String, Object> hashMap);

    /**
     * query air command status
     *
     * @param hashMap query conditions
     * @return response
     */
    @POST("/prod-api/app/driver/v1/customer/vehicleAccessGateway/control/appSearchAirCommand")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<CarControlInfoBean>>
    queryAirCommandStatus(@Body HashMap<String, Object> hashMap);

    /**
     * query power on/off status
     *
     * @param hashMap parameter
     * @return CarControlInfoBean
     */
    @POST("/prod-api/app/driver/v1/customer/vehicleAccessGateway/control/appSearchVehiclePowerOnOff")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<CarControlInfoBean>>
    queryPowerStatus(@Body HashMap<String, Object> hashMap);

    /**
     * query control vehicle information
     *
     * @param hashMap HashMap
     * @return response
     */
    @POST("/prod-api/app/driver/v1/customer/vehicleAccessGateway/control/appSearchInfouds")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<CarControlInfoBean>>
    queryVehicleInfo(@Body HashMap<String, Object> hashMap);

    /**
     * query vehicle door lock status
     *
     * @param hashMap parameter
     * @return response
     */
    @POST("/prod-api/app/driver/v1/customer/vehicleAccessGateway/control/appSearchDoorLockUnlock")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<CarControlInfoBean>>
    queryDoorLockStatus(@Body HashMap<String, Object> hashMap);

    /**
     * collect outlet shop
     *
     * @param hashMap HashMap
     * @return response
     */
    @POST("/prod-api/app/driver/dealer/app/collect")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> collectOutlet(@Body HashMap<String, Object> hashMap);

    /**
     * uncollect outlet shop
     *
     * @param hashMap HashMap
     * @return response
     */
    @POST("/prod-api/app/driver/dealer/app/unCollect")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> uncollectOutlet(@Body HashMap<String, Object> hashMap);

    /**
     * read DTCs
     *
     * @param carControlRequest CarControlRequest
     * @return response
     */
    @POST("/prod-api/app/driver/v1/customer/vehicleAccessGateway/control/diagnosis/udsReadDtc")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<CarControlResponse>>
    readDtcs(@Body CarControlRequest<CarControlUdsDtcAccessor> carControlRequest);

    /**
     * clear DTCs
     *
     * @param carControlRequest CarControlRequest
     * @return response
     */
    @POST("/prod-api/app/driver/v1/customer/vehicleAccessGateway/control/diagnosis/udsCleanDtc")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<CarControlResponse>>
    clearDtcs(@Body CarControlRequest<CarControlUdsDtcAccessor> carControlRequest);

    /**
     * unbind vehicle
     *
     * @param hashMap parameter
     * @return unbind success?
     */
    @POST("/prod-api/app/driver/vehicle/user/unBind")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> unbindVehicle(@Header("userId") String userId, @Body HashMap<String, Object> hashMap);

    /**
     * send msg to tbox (get TBOX code)
     *
     * @param sendMsgToTBoxRequest SendMsgToTBoxRequest
     * @return response
     */
    @POST("/prod-api/tsp-control/v1/control/sendSmsCode")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>>
    sendControlSmsCode(@Body SendMsgToTBoxRequest sendMsgToTBoxRequest);

    /**
     * evaluate rescue
     * @param request param
     * @return response
     */
    @POST("/prod-api/app/driver/rescue/rescueEvaluate")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<String>> evaluateRescue(@Body RescueEvaluateBean request);

    /**
     * send bind sms code
     *
     * @param telephone telephone number
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/sendBindByPhoneCode")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> sendBindSmsCode(@Query("phone") String telephone);

    /**
     * get the charged list
     *
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/charge/page")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseIovListResponse<VehicleChargeTspVo>> getChargePage(@QueryMap HashMap<String, Object> paramsMap);

    /**
     * get charge snapshots
     *
     * @param vin vin
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/charge/getSnapShots")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleChargeSnapshotBean>> getChargeSnapshot(@Query("vin") String vin);

    /**
     * get collect shop list
     *
     * @param paramsMap HashMap
     * @return response
     */
    @GET("/prod-api/app/driver/dealer/app/collectList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseIovListResponse<OutletsBean>> getCollectedOutlets(@QueryMap HashMap<String, Object> paramsMap);

    /**
     * get maintenance detail
     *
     * @param appointmentNo appointmentNo
     * @return response
     */
    @GET("/prod-api/app/driver/mainTenance/maintencanceDetail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<MaintenanceBean>> getMaintenanceDetail(@Query("appointmentNum") String appointmentNo);

    /**
     * get the authorizer list
     *
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/authorizerList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseListResponse<CarAuthEntity>> getAuthorizerList(@Query("vin") String vin);

    /**
     * get the authorizer history
     *
     * @param paramsMap HashMap
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/authorizerHistory")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseIovListResponse<CarAuthEntity>> getAuthorizerHistory(@QueryMap HashMap<String, Object> paramsMap);

    /**
     * get the authorizer info
     *
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/authorizerInfo")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<CarAuthEntity>> getAuthorizerInfo(@Query("vin")String vin);

    /**
     * get basic information of vehicles
     *
     * @param vin vin
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/vehicleInfo")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleBean>> getVehicleInfo(@Query("vin") String vin);

    /**
     * get the temp info list
     *
     * @param hashMap parameter
     * @return response
     */
    @POST("/prod-api/app/driver/v1/customer/vehicleAccessGateway/getBatteryTempList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseIovListResponse<BatteryPreheatingBean>> getBatteryPreheatList(@Body HashMap<String, Object> hashMap);

    /**
     * get vehicle air conditioner
     *
     * @param vin vin
     * @return response
     */
    @GET("/prod-api/app/driver/v1/customer/vehicleAccessGateway/getVehicleAC")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleAcBean>> getVehicleAirConditioner(@Query("vin") String vin);

    /**
     * get charging record list
     *
     * @param paramsMap HashMap
     * @return response
     */
    @GET("/prod-api/charging/chargingRecord/page/v2")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<ChargingRecordResponse>> getChargingRecords(@QueryMap HashMap<String, Object> paramsMap);

    /**
     * drive analysis ranking info
     *
     * @param paramsMap HashMap
     * @return response
     */
    @GET("/prod-api/app/driver/drive/analysis/app/drivingAnalysis/ranking/query")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<DriveAnalysisRanking>> getDriveAnalysisRanking(@QueryMap HashMap<String, Object> paramsMap);

    /**
     * direct service managers
     *
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/directServiceManagers")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<List<DirectServiceManagerBean>>> getDirectServiceManagers();

    /**
     * get the travel calendar
     *
     * @param vin vin
     * @return response
     */
    @GET("/prod-api/app/driver/v1/api/vehicleApp/travelCalendar")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseListResponse<String>> getTravelCalendar(@Query("vin") String vin);

    /**
     * get telephone of rescue emergency
     *
     * @return response
     */
    @GET("/prod-api/app/driver/rescue/getTelephone")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<String>> getRescueTelephone();

    /**
     * get my maintenance detail list
     *
     * @param paramsMap HashMap
     * @return response
     */
    @GET("/prod-api/app/driver/mainTenance/myMaintencanceList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseIovListResponse<MaintenanceBean>> getMyMaintenanceList(@QueryMap HashMap<String, Object> paramsMap);

    /**
     * get the address info of vehicle
     *
     * @param vin vin
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/getAddressInfoByVin")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<CarLocationBean>> getVehicleAddress(@Query("vin") String vin);

    /**
     * get default vehicle address info
     *
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/getDefaultAddressInfo")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<CarLocationBean>> getDefaultVehicleAddress();

    /**
     * get the information of vin
     *
     * @param vin vin
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/getVehicleInfoByVin")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleBean>> getVehicleInfoByVin(@Query("vin") String vin);

    /**
     * get default vehicle
     *
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/getDefault")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleBean>> getDefaultVehicle();

    /**
     * my rescue requests, paged
     *
     * @param paramsMap pageNum and pageSize
     * @return one page of rescue requests
     */
    @GET("/prod-api/app/driver/rescue/myRescueList")
    Observable<BaseIovListResponse<RescueBean>> getMyRescueList(@QueryMap HashMap<String, Object> paramsMap);

    /**
     * get the rescue detail info
     *
     * @param uniqueId uniqueId
     * @return response
     */
    @GET("/prod-api/app/driver/rescue/myRescueDetail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<RescueDetailsBean>> getRescueDetail(@Query("uniqueId") String uniqueId);

    /**
     * get device online status
     *
     * @param vin vehicle identification No.
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/mtaDeviceOnline")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<MtaDeviceOnlineBean>> getDeviceOnlineStatus(@Query("vin") String vin);

    /**
     * get live links
     *
     * @param vin vehicle identification No.
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/mtaLiveLinks")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<List<MtaLiveLinkItemBean>>> getLiveLinks(@Query("vin") String vin);

    /**
     * get the playback links of video
     *
     * @param vin          vin code
     * @param startTime    start time
     * @param endTime      end time
     * @param channelValue channel value
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/mtaPlaybackLinks")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<List<MtaLiveLinkItemBean>>> getPlaybackLinks(@Query("vin") String vin,
                                                                                  @Query("startTime") String startTime,
                                                                                  @Query("endTime") String endTime,
                                                                                  @Query("channels") String channelValue);

    /**
     * get REAL-time location
     *
     * @param vin vehicle identification No.
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/mtaRealtimeLocation")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<MtaRealtimeLocationBean>> getRealtimeLocation(@Query("vin") String vin);

    /**
     * get my vehicle list
     *
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/bindList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseListResponse<VehicleBean>> getVehicleList();

    /**
     * get unbind vehicle list
     *
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/unbindList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseListResponse<VehicleBindBean>> getUnboundVehicles(@Query("phone") String telephone);

    /**
     * get unbind vehicle info
     *
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/unBindVehicleInfo")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleBindResponse>> getUnbindVehicleInfo(@Query("vin") String vin);

    /**
     * get auth token for ocr access
     *
     * @return response
     */
    @POST("/prod-api/app/driver/ocr/token")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<OcrResponse>> getOcrToken();

    /**
     * whether bind
     *
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/isBind")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> isVehicleBound();

    /**
     * get my bind list
     *
     * @return response
     */
    @GET("/prod-api/app/driver/vehicle/user/changeBindList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseListResponse<VehicleBean>> getChangeBindList();

    /**
     * get single trip statistics
     *
     * @return response
     */
    @GET("/prod-api/app/driver/trip/track/singleTrip/statistics")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<TripReportListStatistics>> getTripStatistics(@QueryMap HashMap<String, Object> params);

    /**
     * get trip report detail info
     * @param params map params
     * @return response
     */
    @GET("/prod-api/app/driver/trip/track/findByTripIdAndVin")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<TripReportItemBean>> getTripReportItem(@QueryMap HashMap<String, Object> params);

    /**
     * get trip report detail trajectory
     * @param params map params
     * @return response
     */
    @GET("/prod-api/app/driver/drive/analysis/app/singleTrip/line")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<List<DriveTripTrajData>>> getTripTrajectory(@QueryMap HashMap<String, Object> params);

    /**
     * get trip report list
     * @param params map params
     * @return response
     */
    @GET("/prod-api/app/driver/trip/track/listapp")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseIovListResponse<TripReportItemBean>> getTripReportList(@QueryMap HashMap<String, Object> params);

    /**
     * set default vehicle
     *
     * @param hashMap parameter
     * @return response
     */
    @POST("/prod-api/app/driver/vehicle/user/changeDefaultVehicle")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> setDefaultVehicle(@Body HashMap<String, Object> hashMap);

    /**
     * change set plate number of your vehicle
     *
     * @param hashMap parameter
     * @return response
     */
    @POST("/prod-api/app/driver/vehicle/user/setPlateNo")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> setPlateNumber(@Body HashMap<String, Object> hashMap);

    /**
     * control the door of vehicle
     *
     * @param carControlRequest CarControlRequest
     * @return response
     */
    @POST("/prod-api/app/driver/v1/customer/vehicleAccessGateway/control/controlDoorNew")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<CarControlResponse>>
    controlDoor(@Body CarControlRequest<CarControlDoorAccessor> carControlRequest);

    /**
     * control start/stop of the engine
     *
     * @param carControlRequest CarControlRequest
     * @return response
     */
    @POST("/prod-api/app/driver/v1/customer/vehicleAccessGateway/control/controlEngineNew")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<CarControlResponse>>
    controlEngine(@Body CarControlRequest<CarControlEngineAccessor> carControlRequest);

    /**
     * control start/stop process of the engine for PEPS
     *
     * @param carControlRequest CarControlRequest
     * @return response
     */
    @POST("/prod-api/app/driver/v1/customer/vehicleAccessGateway/control/controlPepsNew")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<CarControlResponse>>
    controlPepsEngine(@Body CarControlRequest<CarControlEngineAccessor> carControlRequest);

    /**
     * control the air conditioner
     *
     * @param carControlRequest CarControlRequest
     * @return response
     */
    @POST("/prod-api/app/driver/v1/customer/vehicleAccessGateway/control/controlAcNew")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<CarControlResponse>>
    controlAirConditioner(@Body CarControlRequest<CarControlAirConditionAccessor> carControlRequest);

    /**
     * get list of fault info
     *
     * @param vin vehicle identification number
     * @return response
     */
    @GET("/prod-api/app/driver/faultInfo/getFaultPage/selectFaultInfoForApp")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseListResponse<CarHealthItem>> getFaultInfoList(@Query("vin")String vin);

    /**
     * add maintenance card
     *
     * @param maintenanceFirstBean MaintenanceFirstBean
     * @return response
     */
    @POST("/prod-api/basic/maintenanceCard/add")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>>
    addMaintenanceCard(@Body MaintenanceFirstBean maintenanceFirstBean);

    /**
     * verify maintenance card
     *
     * @param vin Vehicle identification number
     * @return response
     */
    @GET("/prod-api/basic/maintenanceCard/verification")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<MaintenanceFirstBean>> verifyMaintenanceCard(@Query("vin")String vin);

    /**
     * assess the service
     *
     * @param serviceRequestBean EvaluationRequest
     * @return response
     */
    @POST("/prod-api/app/driver/mainTenance/maintenanceEvaluate")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Boolean>> evaluateMaintenance(@Body EvaluationRequest serviceRequestBean);

    @POST("/prod-api/app/driver/cert/upload")
    @Multipart
    Observable<BaseResponse<AvatarPathBean>> uploadCertificate(@Part MultipartBody.Part fileInfo,
                                                     @Part MultipartBody.Part filePart);

}
