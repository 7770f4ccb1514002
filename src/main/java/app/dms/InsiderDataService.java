/*
 * Wraps InsiderApi behind a process-wide singleton that turns plain arguments into request bodies
 * and returns the Retrofit Observables unchanged. Most methods build a fresh HashMap with the
 * field names the server expects, add fixed paging values, and delegate to the matching InsiderApi
 * method, while the rest pass their arguments straight through. No response is inspected or
 * transformed here, so error handling, threading and subscription are left to the caller. The only
 * shared state is the singleton and its api proxy, created once from the base URL returned by
 * ApiConst.getDmsOauthUrl().
 */
package app.dms;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;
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

public class InsiderDataService {

    /**
     * The constructor builds this Retrofit proxy and every call reuses it. Because the field is
     * final, an instance never switches base URL.
     */
    public final InsiderApi api;

    /**
     * volatile ensures that a reference written inside the lock in getInstance becomes visible
     * only after the object is fully constructed. The unlocked first check relies on this.
     */
    public static volatile InsiderDataService instance;

    public InsiderDataService() {
        // The base URL is read once here. Because getInstance keeps a single instance, a later
        // change to the value returned by ApiConst.getDmsOauthUrl() does not reach the shared
        // service.
        this.api = ServiceGenerator.createService(InsiderApi.class, ApiConst.getDmsOauthUrl());
    }

    /**
     * Uses double-checked locking. The first null check skips the lock once the instance exists,
     * and the second check, under the lock, stops two threads that both saw null from each
     * creating an instance.
     */
    public static InsiderDataService getInstance() {
        if (instance == null) {
            synchronized (InsiderDataService.class) {
                if (instance == null) {
                    instance = new InsiderDataService();
                }
            }
        }
        return instance;
    }

    /**
     * Always asks for the first 20 matches of a partial fault code, so later pages cannot be
     * requested through this method.
     */
    public Observable<BaseResponse<FaultCodeResponse>> searchFaultsByCode(String keyword) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("faultCode", keyword);
        requestBody.put("pageNum", 1);
        requestBody.put("pageSize", 20);
        return api.searchFaultsByCode(requestBody);
    }

    /**
     * Sends the keyword as vin and fixes pageNum to 1, so pageSize alone sets how many matches
     * come back.
     */
    public Observable<BaseResponse<SearchVinResponse>> findVinList(String keyword, int pageSize) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("vin", keyword);
        requestBody.put("pageNum", 1);
        requestBody.put("pageSize", pageSize);
        return api.findVinList(requestBody);
    }

    public Observable<BaseResponse<TripQueryBean>> queryTrip(String vin, long startTime, long endTime) {
        return api.queryTrip(vin, startTime, endTime);
    }

    public Observable<BaseResponse<Object>> submitTboxChange(TboxChangeApplyBean requestBody) {
        return api.submitTboxChange(requestBody);
    }

    public Observable<BaseListResponse<TripSegmentDayBean>> getTripSegments(String vin, long startTime, long endTime) {
        return api.getTripSegments(vin, startTime, endTime);
    }

    /**
     * The range keys are named startStartTime and endEndTime, so startTime maps to the former and
     * endTime to the latter. The page size is fixed at 10.
     */
    public Observable<BaseResponse<InsiderListResponse<ChargingRecordBean>>> getChargingRecords(String vin, int pageNum,
            long startTime, long endTime) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("vin", vin);
        requestBody.put("pageNum", pageNum);
        requestBody.put("pageSize", 10);
        requestBody.put("startStartTime", startTime);
        requestBody.put("endEndTime", endTime);
        return api.getChargingRecords(requestBody);
    }

    public Observable<BaseResponse<InsiderListResponse<EquipmentRecordBean>>> getEquipmentRecords(String vin, int pageNum) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("vin", vin);
        requestBody.put("pageNum", pageNum);
        requestBody.put("pageSize", 10);
        return api.getEquipmentRecords(requestBody);
    }

    /**
     * Returns at most 6 serial numbers from the first page, and passes type through unchanged.
     */
    public Observable<BaseResponse<InsiderListResponse<String>>> getSnList(String sn, int type) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("sn", sn);
        requestBody.put("type", type);
        requestBody.put("pageNum", 1);
        requestBody.put("pageSize", 6);
        return api.getSnList(requestBody);
    }

    public Observable<BaseResponse<FaultCodeBean>> findFaultByDtcCode(String faultCode) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("faultCode", faultCode);
        return api.findFaultByDtcCode(requestBody);
    }

    /**
     * fields goes into the map as a List and is serialized as a JSON array. HashMap accepts null
     * values, so a null list or protocol is stored as is, and the converter decides whether it is
     * sent.
     */
    public Observable<BaseResponse<List<GbFieldHistoryBean>>> getGbFieldHistory(String vin, long startTime, long endTime,
            String protocol, List<String> fields) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("vin", vin);
        requestBody.put("startTime", startTime);
        requestBody.put("endTime", endTime);
        requestBody.put("protocol", protocol);
        requestBody.put("fields", fields);
        return api.getGbFieldHistory(requestBody);
    }

    /**
     * Although named after the sn lookup, this calls the getTboxVin endpoint of InsiderApi with
     * only the sn in the body.
     */
    public Observable<BaseResponse<TboxChangeBean>> getTboxChangeBySn(String sn) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("sn", sn);
        return api.getTboxVin(requestBody);
    }

    /**
     * Carries two independent time windows, one for login and one for offline times. Each window
     * is sent as its own start and end keys, alongside a fixed page size of 10.
     */
    public Observable<BaseResponse<InsiderListResponse<OnlineDurationBean>>> getOnlineDurations(
            String vin,
            int pageNum,
            long loginStartTime,
            long loginEndTime,
            long offlineStartTime,
            long offlineEndTime) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("vin", vin);
        requestBody.put("pageNum", pageNum);
        requestBody.put("pageSize", 10);
        requestBody.put("loginStartTime", loginStartTime);
        requestBody.put("loginEndTime", loginEndTime);
        requestBody.put("offlineStartTime", offlineStartTime);
        requestBody.put("offlineEndTime", offlineEndTime);
        return api.getOnlineDurations(requestBody);
    }

    public Observable<BaseResponse<TboxChangeBean>> getTboxBaseInfo(String sn, String vin) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("sn", sn);
        requestBody.put("vin", vin);
        return api.getTboxBaseInfo(requestBody);
    }

    /**
     * Builds the same vin, startTime and endTime body as getFvVehicleLocations, and only the
     * endpoint differs.
     */
    public Observable<BaseListResponse<TripTrajectoryPointBean>> getEvVehicleLocations(String vin, long startTime,
            long endTime) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("vin", vin);
        requestBody.put("startTime", startTime);
        requestBody.put("endTime", endTime);
        return api.getEvVehicleLocations(requestBody);
    }

    public Observable<BaseListResponse<TripTrajectoryPointBean>> getFvVehicleLocations(String vin, long startTime,
            long endTime) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("vin", vin);
        requestBody.put("startTime", startTime);
        requestBody.put("endTime", endTime);
        return api.getFvVehicleLocations(requestBody);
    }

    /**
     * Filters on trip start time through startTimeBegin and startTimeEnd. getTripTrackList below
     * sends the same arguments under tripBeginTimeStart and tripBeginTimeEnd instead.
     */
    public Observable<BaseResponse<InsiderListResponse<TrajectoryItemBean>>> getTravelInfo(String vin, int pageNum,
            long begin, long end) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("vin", vin);
        requestBody.put("pageNum", pageNum);
        requestBody.put("pageSize", 10);
        requestBody.put("startTimeBegin", begin);
        requestBody.put("startTimeEnd", end);
        return api.getTravelInfo(requestBody);
    }

    public Observable<BaseResponse<InsiderListResponse<TrajectoryItemBean>>> getTripTrackList(String vin, int pageNum,
            long begin, long end) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("vin", vin);
        requestBody.put("pageNum", pageNum);
        requestBody.put("pageSize", 10);
        requestBody.put("tripBeginTimeStart", begin);
        requestBody.put("tripBeginTimeEnd", end);
        return api.getTripTrackList(requestBody);
    }

    /**
     * Passes the time strings through untouched. InsiderApi marks them encoded, so they must
     * already be URL-safe.
     */
    public Observable<BaseListResponse<TripTrajectoryPointBean>> getTripTrajectory(String vin, String startTime,
            String endTime) {
        return api.getTripTrajectory(vin, startTime, endTime);
    }

    public Observable<BaseResponse<VehicleBrandInfoResponse>> getVehicleBrandInfo(String vin) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("vin", vin);
        return api.getVehicleBrandInfo(requestBody);
    }

    /**
     * Always adds isTrusted set to true, which the caller cannot change. Paging is fixed at 10
     * items per page.
     */
    public Observable<BaseResponse<InsiderListResponse<VehicleFaultListBean>>> getFaultVins(String vin, String faultLevel,
            int pageNum, long startTime, long endTime) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("vin", vin);
        requestBody.put("faultLevel", faultLevel);
        requestBody.put("isTrusted", true);
        requestBody.put("pageNum", pageNum);
        requestBody.put("pageSize", 10);
        requestBody.put("startTime", startTime);
        requestBody.put("endTime", endTime);
        return api.getFaultVins(requestBody);
    }

    public Observable<BaseResponse<InsiderListResponse<VehicleFaultBean>>> getFaultPage(String vin, String faultLevel,
            int pageNum, int pageSize, long startTime, long endTime) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("vin", vin);
        requestBody.put("faultLevel", faultLevel);
        requestBody.put("pageNum", pageNum);
        requestBody.put("pageSize", pageSize);
        requestBody.put("startTime", startTime);
        requestBody.put("endTime", endTime);
        return api.getFaultPage(requestBody);
    }

    /**
     * Sends the same request as getFaultPage with pageSize fixed at 10. For example, pageNum 2
     * asks for items 11 to 20 when pages count from 1, as the fixed pageNum 1 elsewhere suggests.
     */
    public Observable<BaseResponse<InsiderListResponse<VehicleFaultBean>>> getFaultPageDefault(String vin, String faultLevel,
            int pageNum, long startTime, long endTime) {
        return getFaultPage(vin, faultLevel, pageNum, 10, startTime, endTime);
    }

    public Observable<BaseResponse<VehicleKeyComResponse>> getVehicleKeyCom(String vin) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("vin", vin);
        return api.getVehicleKeyCom(requestBody);
    }

    public Observable<BaseResponse<VehicleStatusResponse>> getEvVehicleStatus(String vin) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("vin", vin);
        return api.getEvVehicleStatus(requestBody);
    }

    public Observable<BaseResponse<VehicleStatusResponse>> getFvVehicleStatus(String vin) {
        HashMap<String, Object> requestBody = new HashMap<>();
        requestBody.put("vin", vin);
        return api.getFvVehicleStatus(requestBody);
    }

    public Observable<BaseResponse<VehicleTotalCountBean>> getFleetVehicleCount() {
        return api.getFleetVehicleCount();
    }

    /**
     * Requests page 1 with a page size of 100000 so the whole field list for the protocol arrives
     * in one response. Any entries beyond that count would not be fetched.
     */
    public Observable<BaseResponse<WorkConditionFieldPageBean>> getWorkConditionFields(String protocolCode) {
        return api.getWorkConditionFields(1, 100000, protocolCode);
    }

    /**
     * Passes the protocol code straight through as a query parameter.
     */
    public Observable<BaseResponse<List<WorkConditionGroupBean>>> getWorkConditionGroups(String protocolCode) {
        return api.getWorkConditionGroups(protocolCode);
    }

}
