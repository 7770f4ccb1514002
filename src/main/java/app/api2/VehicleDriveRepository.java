/*
 * Wraps the Retrofit DriveAnalysisService created by ServiceGenerator and builds the parameter
 * maps for OTA records, driving analysis, speed reports, trip reports, driving behaviors and
 * inspection results. Single instance via double-checked locking; each method returns the
 * service's Observable untouched, so nothing runs until subscribed.
 */
package app.api2;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;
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
import java.util.List;
import io.reactivex.Observable;


public class VehicleDriveRepository {
    public final DriveAnalysisService api;
    /**
     * Volatile so the unlocked null check in getInstance never sees a half-built repository.
     */
    public static volatile VehicleDriveRepository instance;

    public static VehicleDriveRepository getInstance() {
        if (null == instance) {
            synchronized (VehicleDriveRepository.class) {
                if (null == instance) {
                    instance = new VehicleDriveRepository();
                }
            }
        }
        return instance;
    }

    public VehicleDriveRepository() {
        api = ServiceGenerator.createService(DriveAnalysisService.class, ApiConst.getBaseUrl());
    }

    public Observable<BaseResponse<OtaRecordBean>> getOtaRecord(String taskId) {
        return api.getOtaRecordDetail(taskId);
    }

    public Observable<BaseListResponse<OtaRecordBean>> getOtaRecordList(String vin) {
        return api.getOtaRecordList(vin);
    }

    public Observable<BaseListResponse<BadDriveHabitBean>> getBadDriveHabits() {
        return api.getBadDriveTypes();
    }

    /**
     * The date list is sent under statDate, and the type under badDriveType.
     */
    public Observable<BaseResponse<VehicleDriveAnalysisResponse>> getDriveAnalysis(List<String> dateList, String vin, String type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("statDate", dateList);
        params.put("vin", vin);
        params.put("badDriveType", type);
        return api.getDriveAnalysis(params);
    }

    public Observable<BaseResponse<VehicleDriveOverviewResponse>> getDriveOverview(List<String> dateList, String vin) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("statDate", dateList);
        params.put("vin", vin);
        return api.getDriveOverview(params);
    }

    public Observable<BaseResponse<VehicleSpeedReportResponse>> getSpeedReport(List<String> dateList, String vin) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("statDate", dateList);
        params.put("vin", vin);
        return api.getSpeedReport(params);
    }

    /**
     * flag, taskId and vin go to the OTA operate endpoint unchanged, and the result is a boolean
     * wrapped in BaseResponse.
     */
    public Observable<BaseResponse<Boolean>> updateTaskFlag(int flag, String taskId, String vin) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("flag", flag);
        params.put("taskId", taskId);
        params.put("vin", vin);
        return api.operateOta(params);
    }

    /**
     * timeType is an int and reportTime a string, both sent as given. This method does not check
     * that they agree with each other.
     */
    public Observable<BaseResponse<DriveAnalysisReport>> getDriveAnalysisReport(String vin, int timeType, String reportTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        params.put("timeType", timeType);
        params.put("reportTime", reportTime);
        return api.getDriveAnalysisReport(params);
    }

    /**
     * An empty trip id is left out, which asks for the last trip.
     */
    public Observable<BaseResponse<SingleTripReport>> getSingleTripReport(String vin, String tripId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        // A null trip id is left out of the map in the same way as an empty one.
        if (tripId != null && !tripId.isEmpty()) {
            params.put("tripId", tripId);
        }
        return api.getSingleTripReport(params);
    }

    /**
     * The window is sent under startTime and endTime as raw longs.
     */
    public Observable<BaseListResponse<DriveBehaviorResponse>> getDriveBehaviors(String vin, long startTime, long endTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        return api.getDriveBehaviors(params);
    }

    public Observable<BaseResponse<FaultResult>> getInspectionResult(String vin) {
        return api.getInspectionResult(vin);
    }
}
