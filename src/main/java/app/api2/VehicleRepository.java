/*
 * Wraps the VehicleService client behind one shared object for the request groups marked by the
 * section comments below. The service is built once in the constructor from the base URL that
 * ApiConst returns. getInstance creates the shared repository lazily with double-checked locking.
 * Each request method hands its arguments to one service call and returns that call's Observable
 * unchanged; some first pack loose arguments into a HashMap or multipart parts, and the two OCR
 * methods first build a full URL from a token response.
 */
package app.api2;

import androidx.annotation.NonNull;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.constant.ApiConst;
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

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;


import retrofit2.http.Body;
import io.reactivex.Observable;

public class VehicleRepository {
    /**
     * Holds the lazily created shared repository; volatile makes a thread that skips the lock in
     * getInstance see a fully constructed object rather than a partly built one.
     */
    public static volatile VehicleRepository instance;
    /**
     * Every request method below goes through this one client, so all of them use the base URL
     * read at construction; a later change in what ApiConst returns does not reach an existing
     * repository.
     */
    public final VehicleService service;

    public VehicleRepository() {
        String baseUrl = ApiConst.getBaseUrl();
        service = ServiceGenerator.createService(VehicleService.class, baseUrl);
    }

    /**
     * The first null check avoids taking the lock once the instance exists; the second, inside the
     * lock, stops two threads that both saw null from each building a repository.
     */
    public static VehicleRepository getInstance() {
        if (instance == null) {
            synchronized (VehicleRepository.class) {
                if (instance == null) {
                    instance = new VehicleRepository();
                }
            }
        }
        return instance;
    }

    // --- 车辆信息 ---
    public Observable<BaseResponse<VehicleBean>> getVehicle() {
        // Asks for the default vehicle with no argument; getVehicleById below selects a vehicle by
        // vin instead.
        return service.getDefaultVehicle();
    }

    public Observable<BaseListResponse<VehicleBean>> getVehicleList(){
        return service.getVehicleList();
    }

    /**
     * Returns the list from getChangeBindList, which is a different service call from the
     * getVehicleList used just above.
     */
    public Observable<BaseListResponse<VehicleBean>> getAllVehicles() {
        return service.getChangeBindList();
    }

    public Observable<BaseResponse<VehicleBean>> getVehicleById(String vin) {
        return service.getVehicleInfoByVin(vin);
    }

    /**
     * Passes the caller's map unchanged to the service's collectOutlet call, so its keys must
     * match what that call sends.
     */
    public Observable<BaseResponse<Boolean>> updateVehicleInfo(HashMap<String, Object> map) {
        return service.collectOutlet(map);
    }
    /**
     * Like the method above, forwards the map as is, here to recognizeBill; updateUserSetting
     * below does the same with recognizeLicense.
     */
    public Observable<BaseResponse<Boolean>> updateVehicleConfig(HashMap<String, Object> map) {
        return service.recognizeBill(map);
    }

    public Observable<BaseResponse<Boolean>> updateUserSetting(HashMap<String, Object> map) {
        return service.recognizeLicense(map);
    }


    // ---------------------------------------   车辆绑定  ---------------------------------------

    // 获取车辆绑定详情
    public Observable<BaseResponse<VehicleBindResponse>> getVehicleBindInfo(String vin) {
        // Passes only the vin, to getUnbindVehicleInfo, and returns the binding details it answers
        // with.
        return service.getUnbindVehicleInfo(vin);
    }


    /**
     * Sends only the vin, through sendBindSmsCode, and returns the server's Boolean result.
     */
    public Observable<BaseResponse<Boolean>> checkVehicleState(String vin) {
        return service.sendBindSmsCode(vin);
    }

    public Observable<BaseResponse<Boolean>> submitPhoneCode(@NonNull String phone, @NonNull String code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        return service.checkBindByPhoneCode(map);
    }

    /**
     * The keyword goes straight to getUnboundVehicles, with no trimming or empty check.
     */
    public Observable<BaseListResponse<VehicleBindBean>> getVehicleBindList(String keyword) {
        return service.getUnboundVehicles(keyword);
    }

    // 车辆绑定
    public Observable<BaseResponse<Boolean>> bindVehicle(VehicleBindRequest request, String type) {
        // type is passed to bindVehicleByType as an argument separate from the request object.
        return service.bindVehicleByType(request, type);
    }

    /**
     * Unlike bindVehicle, takes a string-only map and answers with a VehicleBindResponse from
     * checkBind instead of a Boolean.
     */
    public Observable<BaseResponse<VehicleBindResponse>> bindVehicleByMap(HashMap<String, String> map) {
        return service.checkBind(map);
    }

    /**
     * userId and the map are passed as two separate arguments to the service's unbindVehicle.
     */
    public Observable<BaseResponse<Boolean>> unbindVehicle(String userId, HashMap<String, Object> map) {
        return service.unbindVehicle(userId, map);
    }

    public Observable<BaseResponse<Boolean>> setPlateNumber(HashMap<String, Object> map) {
        return service.setPlateNumber(map);
    }


    // ---------------------------------------   车联、私桶  ---------------------------------------
    public Observable<BaseListResponse<CarHealthItem>> getCarHealthItems(String vin) {
        // The health items are whatever getFaultInfoList returns for the vin.
        return service.getFaultInfoList(vin);
    }

    /**
     * Takes no vin and asks for the default vehicle's address; getCarLocationById below asks by
     * vin.
     */
    public Observable<BaseResponse<CarLocationBean>> getCarLocation() {
        return service.getDefaultVehicleAddress();
    }

    public Observable<BaseResponse<CarLocationBean>> getCarLocationById(String vin) {
        return service.getVehicleAddress(vin);
    }



    /**
     * Paging and filter values stay in the caller's map; the result comes as BaseIovListResponse
     * rather than BaseListResponse.
     */
    public Observable<BaseIovListResponse<BatteryPreheatingBean>> getBatteryPreheatingList(HashMap<String, Object> params) {
        return service.getBatteryPreheatList(params);
    }

    /**
     * The argument names differ from the keys sent: weekDays goes out as frequency and timeRange
     * as startTime. For example, vin V1, 5 and 3600 give the map {vin=V1, frequency=5,
     * startTime=3600}.
     */
    public Observable<BaseResponse<Object>> createFrequencyTask(String vin, int weekDays, long timeRange) {
        HashMap<String, Object> _params = new HashMap<>();
        _params.put("vin", vin);
        _params.put("frequency", weekDays);
        _params.put("startTime", timeRange);
        return service.controlBatteryPreheat(_params);
    }

    /**
     * The id is the only entry in the map and is sent under the key taskId.
     */
    public Observable<BaseResponse<Object>> cancelControlTask(String id) {
        HashMap<String, Object> _params = new HashMap<>();
        _params.put("taskId", id);
        return service.cancelBatteryPreheat(_params);
    }




    // ---------------------------------------   认证相关  ---------------------------------------
    public Observable<BaseListResponse<CarAuthEntity>> getCarAuthList(String id) {
        return service.getAuthorizerList(id);
    }

    public Observable<BaseIovListResponse<CarAuthEntity>> getCarAuthEntities(HashMap<String, Object> map) {
        return service.getAuthorizerHistory(map);
    }

    public Observable<BaseResponse<CarAuthEntity>> getCarAuthDetail(String vin) {
        return service.getAuthorizerInfo(vin);
    }

    public Observable<BaseResponse<Boolean>> submitCarAuth(CarAuthRequest request) {
        return service.addAuthorizer(request);
    }

    /**
     * Passes only the vin to sendAuthorizerCode.
     */
    public Observable<BaseResponse<Boolean>> revokeAuth(String vin) {
        return service.sendAuthorizerCode(vin);
    }

    /**
     * The whole map goes to deleteAuthorizer unchanged.
     */
    public Observable<BaseResponse<Boolean>> updateVehicleAuth(HashMap<String, Object> map) {
        return service.deleteAuthorizer(map);
    }

    /**
     * Takes the same CarAuthRequest type as submitCarAuth but sends it to checkAuthorizer instead
     * of addAuthorizer.
     */
    public Observable<BaseResponse<Boolean>> requestCarAuth(CarAuthRequest request) {
        return service.checkAuthorizer(request);
    }

     /**
      * Builds the same phone and code map as submitPhoneCode but sends it to checkAuthorizerCode.
      */
     public Observable<BaseResponse<Boolean>> checkPhoneCode(String phone, String code) {
         HashMap<String, Object> map = new HashMap<>();
         map.put("phone", phone);
         map.put("code", code);
         return service.checkAuthorizerCode(map);
     }

    // ---------------------------------------   充电相关  ---------------------------------------
    public Observable<BaseIovListResponse<VehicleChargeTspVo>> getVehicleChargeList(HashMap<String, Object> params) {
        // Paging values come from the caller's params map as they are.
        return service.getChargePage(params);
    }

    public Observable<BaseResponse<VehicleChargeSnapshotBean>> getVehicleChargeSnapshot(String vin) {
        return service.getChargeSnapshot(vin);
    }

    public Observable<BaseResponse<ChargingRecordResponse>> getChargingRecords(HashMap<String, Object> map) {
        return service.getChargingRecords(map);
    }

    /**
     * statusId is sent under the key taskId, next to vin. getControlTaskInfo, getControlTaskDetail
     * and getControlTaskResult build the same two-key map for queryAirCommandStatus,
     * queryDoorLockStatus and queryPowerStatus.
     */
    public Observable<BaseResponse<CarControlInfoBean>> getControlTaskStatus(String vin, String statusId) {
        HashMap<String, Object> _params = new HashMap<>();
        _params.put("vin", vin);
        _params.put("taskId", statusId);
        return service.queryVehicleInfo(_params);
    }
    // ---------------------------------------   服务相关  ---------------------------------------
    public Observable<BaseIovListResponse<MaintenanceBean>> getMyMaintenanceList(HashMap<String, Object> params) {
        return service.getMyMaintenanceList(params);
    }

    public Observable<BaseResponse<MaintenanceBean>> getMaintenance(String vin) {
        return service.getMaintenanceDetail(vin);
    }

    /**
     * Forwards the map unchanged to setDefaultVehicle.
     */
    public Observable<BaseResponse<Boolean>> submitVehicleStatus(HashMap<String, Object> map) {
        return service.setDefaultVehicle(map);
    }

    /**
     * Passes the vin to verifyMaintenanceCard and returns the MaintenanceFirstBean it answers
     * with; submitFirstMaintenance sends that bean type back through addMaintenanceCard.
     */
    public Observable<BaseResponse<MaintenanceFirstBean>> getMaintenanceFirst(String vin) {
        return service.verifyMaintenanceCard(vin);
    }

    // 保存首保
    public Observable<BaseResponse<Object>> submitFirstMaintenance(MaintenanceFirstBean maintenance) {
        return service.addMaintenanceCard(maintenance);
    }

    /**
     * Calls getVehicleInfo, which is a different call from the getVehicleInfoByVin behind
     * getVehicleById.
     */
    public Observable<BaseResponse<VehicleBean>> getVehicleByVin(String vin) {
        return service.getVehicleInfo(vin);
    }

    // 预约
    public Observable<BaseResponse<MaintenanceBean>> applyMaintenance(MaintenanceApplyBean bean) {
        return service.applyMaintenance(bean);
    }

    // 取消预约
    public Observable<BaseResponse<Boolean>> cancelAppointment(String appointmentNum) {
        // The appointment number is the single map entry, keyed appointmentNum.
        HashMap<String, Object> map = new HashMap<>();
        map.put("appointmentNum", appointmentNum);
        return service.cancelMaintenanceApply(map);
    }

    /**
     * Takes no argument and returns the Boolean from isVehicleBound.
     */
    public Observable<BaseResponse<Boolean>> checkServiceStatus() {
        return service.isVehicleBound();
    }

    // 提交评价
    public Observable<BaseResponse<Boolean>> submitEvaluation(EvaluationRequest evaluation) {
        return service.evaluateMaintenance(evaluation);
    }

    public Observable<BaseResponse<RescueDetailsBean>> getRescueDetails(String rescueId) {
        return service.getRescueDetail(rescueId);
    }

    public Observable<BaseResponse<String>> submitRescueEvaluation(RescueEvaluateBean evaluation) {
        return service.evaluateRescue(evaluation);
    }

    public Observable<BaseIovListResponse<RescueBean>> getMyRescueList(HashMap<String, Object> params) {
        return service.getMyRescueList(params);
    }

    /**
     * Returns the String result of getRescueTelephone.
     */
    public Observable<BaseResponse<String>> getServiceToken() {
        return service.getRescueTelephone();
    }

    public Observable<BaseResponse<List<DirectServiceManagerBean>>> getDirectServiceManagers() {
        return service.getDirectServiceManagers();
    }

    // ---------------------------------------   行程相关  ---------------------------------------

    public Observable<BaseResponse<DriveAnalysisRanking>> getDriveAnalysisRanking(HashMap<String, Object> map) {
        return service.getDriveAnalysisRanking(map);
    }

    /**
     * The trajectory points come as a plain List inside BaseResponse rather than as a list
     * response type.
     */
    public Observable<BaseResponse<List<DriveTripTrajData>>> getDriveTripTrajectory(HashMap<String, Object> map) {
        return service.getTripTrajectory(map);
    }

    // 获取行程报告单
    public Observable<BaseResponse<TripReportItemBean>> getTripReport(HashMap<String, Object> map) {
        return service.getTripReportItem(map);
    }

    // 获取行程报告统计
    public Observable<BaseResponse<TripReportListStatistics>> getTripReportStatistics(HashMap<String, Object> map) {
        return service.getTripStatistics(map);
    }
    // 获取行程报告单列表
    public Observable<BaseIovListResponse<TripReportItemBean>> getTripReportList(HashMap<String, Object> map) {
        return service.getTripReportList(map);
    }




    // ---------------------------------------   视频、保留  ---------------------------------------
    public Observable<BaseResponse<MtaDeviceOnlineBean>> getMtaDeviceOnline(String vin) {
        // The video methods below all take the vin; getMtaLiveLinks also passes the start time,
        // end time and action strings through unchanged.
        return service.getDeviceOnlineStatus(vin);
    }

    public Observable<BaseResponse<List<MtaLiveLinkItemBean>>> getMtaLiveLinkItems(String vin) {
        return service.getLiveLinks(vin);
    }

    public Observable<BaseResponse<List<MtaLiveLinkItemBean>>> getMtaLiveLinks(String vin, String startTime, String endTime, String action) {
        return service.getPlaybackLinks(vin, startTime, endTime, action);
    }

    public Observable<BaseResponse<MtaRealtimeLocationBean>> getMtaRealtimeLocation(String vin) {
        return service.getRealtimeLocation(vin);
    }

    /**
     * Returns the OcrResponse type that recognizeVehicleLicense and recognizeMvsInvoice take as
     * input; its endpoint, project id and token fill their URL and request.
     */
    public Observable<BaseResponse<OcrResponse>> getOcrInfo() {
        return service.getOcrToken();
    }

    // 发送消息 T-Box
    public Observable<BaseResponse<Object>> sendMessageToTBox(SendMsgToTBoxRequest request) {
        // Forwards the request to sendControlSmsCode.
        return service.sendControlSmsCode(request);
    }

    public Observable<BaseResponse<VehicleAcBean>> getVehicleAc(String vin) {
        return service.getVehicleAirConditioner(vin);
    }

    /**
     * Each control method passes a CarControlRequest typed by its accessor class;
     * controlEngineStatus differs from controlEngine only in calling controlPepsEngine.
     */
    public Observable<BaseResponse<CarControlResponse>> controlAirCondition(CarControlRequest<CarControlAirConditionAccessor> request) {
        return service.controlAirConditioner(request);
    }


    public Observable<BaseIovListResponse<OutletsBean>> getOutlets(HashMap<String, Object> map) {
        return service.getCollectedOutlets(map);
    }

    public Observable<BaseResponse<CarControlResponse>> controlDoor(CarControlRequest<CarControlDoorAccessor> request) {
        return service.controlDoor(request);
    }

    public Observable<BaseResponse<CarControlResponse>> controlEngine(CarControlRequest<CarControlEngineAccessor> request) {
        return service.controlEngine(request);
    }

    public Observable<BaseResponse<CarControlResponse>> controlEngineStatus(CarControlRequest<CarControlEngineAccessor> request) {
        return service.controlPepsEngine(request);
    }


    /**
     * Returns the strings that getTravelCalendar gives for the vin.
     */
    public Observable<BaseListResponse<String>> getVehicleIdList(String vin) {
        return service.getTravelCalendar(vin);
    }



    // ---------------------------------------   识别相关  ---------------------------------------
    public Observable<OcrResult<VehicleLicenseResult>> recognizeVehicleLicense(
            OcrResponse response, OcrVehicleRequest ocrRequest) {
        String url = "https://{endpoint}/v2/{project_id}/ocr/vehicle-license"
                .replace("{endpoint}", response.getEndpoint())
                .replace("{project_id}", response.getProjectId());

        // The token from the same response is passed along with the built URL and the request
        // body.
        return service.recognizeVehicleLicense(url, response.getToken(), ocrRequest);
    }

    public Observable<OcrResult<MvsInvoiceResult>> recognizeMvsInvoice(
            OcrResponse response, OcrVehicleRequest ocrRequest) {
        // Builds the URL the same way as recognizeVehicleLicense, with the path ending in
        // mvs-invoice.
        String url = "https://{endpoint}/v2/{project_id}/ocr/mvs-invoice"
                .replace("{endpoint}", response.getEndpoint())
                .replace("{project_id}", response.getProjectId());

        return service.recognizeInvoice(url, response.getToken(), ocrRequest);
    }

    /**
     * Builds two multipart parts: the file under the field name file with its own file name, and
     * key as a plain form field named type. The File-based RequestBody reads the file only when
     * the body is written, so the file must still exist when the request is sent.
     */
    public Observable<BaseResponse<AvatarPathBean>> uploadAvatar(File file, String key) {
        // 创建 RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // 创建 MultipartBody.Part，参数名 "file" 需与后端一致
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        MultipartBody.Part type =
                MultipartBody.Part.createFormData("type", key);
        // Both parts go to uploadCertificate, file part first and type part second.
        return service.uploadCertificate(body, type);
    }

    /**
     * Forwards the map unchanged to uncollectOutlet.
     */
    public Observable<BaseResponse<Boolean>> setCarControlInfo(HashMap<String, Object> map) {
        return service.uncollectOutlet(map);
    }

    // ---------------------------------------   私桶功能（读取、清除故障码等）  ---------------------------------------
    public Observable<BaseResponse<CarControlInfoBean>> getControlTaskInfo(String vin, String taskId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("vin", vin);
        map.put("taskId", taskId);
        return service.queryAirCommandStatus(map);
    }

    /**
     * Passes the request to readDtcs; clearUdsDtc below sends the same request type to clearDtcs.
     */
    public Observable<BaseResponse<CarControlResponse>> controlUdsDtc(@Body CarControlRequest<CarControlUdsDtcAccessor> request) {
        return service.readDtcs(request);
    }

    public Observable<BaseResponse<CarControlResponse>> clearUdsDtc(@Body CarControlRequest<CarControlUdsDtcAccessor> request) {
        return service.clearDtcs(request);
    }

    public Observable<BaseResponse<CarControlInfoBean>> getControlTaskDetail(String vin, String taskId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("vin", vin);
        map.put("taskId", taskId);
        return service.queryDoorLockStatus(map);
    }

    public Observable<BaseResponse<CarControlInfoBean>> getControlTaskResult(String vin, String taskId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("vin", vin);
        map.put("taskId", taskId);
        return service.queryPowerStatus(map);
    }

    // ---------------------------------------   mta 方法  ---------------------------------------
    public Observable<BaseResponse<Object>> startMtaSession(String vin, MtaSessionRequest request) {
        // Passes vin and request on to closeMtaSession; the three methods below do the same with
        // resumeVideoPlayback, pauseVideoPlayback and seekVideoPlayback.
        return service.closeMtaSession(vin, request);
    }

    public Observable<BaseResponse<Object>> updateMtaSession(String vin, MtaSessionRequest request) {
        return service.resumeVideoPlayback(vin, request);
    }

    public Observable<BaseResponse<Object>> stopMtaSession(String vin, MtaSessionRequest request) {
        return service.pauseVideoPlayback(vin, request);
    }

    public Observable<BaseResponse<Object>> queryMtaSession(String vin, MtaSessionRequest request) {
        return service.seekVideoPlayback(vin, request);
    }

}
