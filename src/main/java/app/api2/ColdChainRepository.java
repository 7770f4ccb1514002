/*
 * Turns plain method arguments into the request maps and beans that ColdChainApi expects, then
 * returns the API's Observable unchanged. No threading, retrying or response handling is added
 * here. One shared instance is built lazily by getInstance. Its constructor creates the Retrofit
 * service once, and every method reuses it. The map keys are the server's field names, so renaming
 * a key changes the request that goes out.
 */
package app.api2;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.car.CarControlRequest;
import com.zaldevik.wit.iov.bean.car.CarControlResponse;
import com.zaldevik.wit.iov.bean.car.CarRemoteRecordBean;
import com.zaldevik.wit.iov.bean.car.ColdChainAppInfoBean;
import com.zaldevik.wit.iov.bean.car.ColdChainControlAppAccessor;
import com.zaldevik.wit.iov.bean.car.ColdChainFaultBean;
import com.zaldevik.wit.iov.bean.car.ColdChainInfoBean;
import com.zaldevik.wit.iov.bean.car.ColdChainTempBean;
import com.zaldevik.wit.iov.bean.car.ColdChainWarnItemBean;
import com.zaldevik.wit.iov.bean.car.ColdChainWarnSetBean;
import com.zaldevik.wit.iov.bean.manager.ColdChainDataShareResponse;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import io.reactivex.Observable;


public class ColdChainRepository {
    /**
     * Built once in the constructor and never reassigned, so the base URL read at construction
     * stays fixed for this object's lifetime.
     */
    public final ColdChainApi api;
    /**
     * Declared volatile so that a thread skipping the lock in getInstance sees a fully constructed
     * repository, not a partly initialized one.
     */
    public static volatile ColdChainRepository instance;

    /**
     * Uses double-checked locking. The first null check avoids taking the lock once the instance
     * exists. The second check, inside the lock, stops two threads that both saw null from each
     * building a repository.
     */
    public static ColdChainRepository getInstance() {
        if (null == instance) {
            synchronized (ColdChainRepository.class) {
                if (null == instance) {
                    instance = new ColdChainRepository();
                }
            }
        }
        return instance;
    }

    public ColdChainRepository() {
        api = ServiceGenerator.createService(ColdChainApi.class, ApiConst.getBaseUrl());
    }

    /**
     * Sends a reservation request: the time goes under startTime and the temperature under
     * temperature, with no unit conversion or range check applied here.
     */
    public Observable<BaseResponse<Object>> reportTemperature(String vin, long date, int selectedTemperature) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        params.put("startTime", date);
        params.put("temperature", selectedTemperature);
        return api.reserveColdMachine(params);
    }

    /**
     * Passes the task id to the cancel endpoint as the only body field.
     */
    public Observable<BaseResponse<Object>> cancelExport(String taskId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("taskId", taskId);
        return api.cancelColdMachine(params);
    }

    /**
     * The hour argument is sent under the plural key hours. Both lists are put into the map as
     * given, so a null list is sent as whatever the JSON converter makes of null.
     */
    public Observable<BaseResponse<ColdChainDataShareResponse>> shareData(int hour
            , long startTime
            , long endTime
            , List<String> plateList
            , List<Integer> typeList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("plateList", plateList);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("hours", hour);
        params.put("typeList", typeList);
        return api.shareTsp(params);
    }

    public Observable<ResponseBody> exportData(long startTime,
                                            long endTime,
                                            int times,
                                            List<String> plates,
                                            List<String> prodes) {
        HashMap<String, Object> params = new HashMap<>();
        // Unlike the other methods, the times and the interval are converted to strings here, so
        // the body carries them as text. For example, startTime 1000 is sent as "1000".
        params.put("startTime", String.valueOf(startTime));
        params.put("endTime", String.valueOf(endTime));
        // The key is written timeTnterval, and the server field must match that exact spelling.
        params.put("timeTnterval", String.valueOf(times));
        params.put("plates", plates);
        params.put("prodes", prodes);

        // The body is streamed, so the caller must read and close the ResponseBody to release the
        // connection.
        return api.exportReport(params);
    }

    public Observable<BaseResponse<Object>> addWarnSetting(ColdChainWarnSetBean bean) {
        return api.addColdMachineWarn(bean);
    }

    public Observable<BaseResponse<Object>> enableControl(String id, boolean enable) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // The flag is sent as a JSON boolean, not as 0 or 1.
        params.put("enable", enable);
        return api.enableControl(params);
    }

    /**
     * pageNum and pageSize are passed through without checks. Which page number comes first is
     * decided by the server.
     */
    public Observable<BaseIovListResponse<ColdChainWarnSetBean>> getWarnSettings(String vin, int pageNum, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return api.getWarnList(params);
    }


    public Observable<BaseResponse<CarControlResponse>> controlColdChain(CarControlRequest<ColdChainControlAppAccessor> req) {
        return api.controlColdMachine(req);
    }

    public Observable<BaseIovListResponse<ColdChainAppInfoBean>> getColdChainList(String vin, int pageNum, int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return api.getColdMachineList(params);
    }


    /**
     * Combines paging with a time window. The window is sent under startTime and endTime, in
     * whatever unit the caller uses.
     */
    public Observable<BaseIovListResponse<ColdChainWarnItemBean>> getWarnItems(String vin, int pageNum, int pageSize, long startTime, long endTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        return api.getColdMachineWarnList(params);
    }

    public Observable<BaseListResponse<ColdChainFaultBean>> getFaultInfo(String vin) {
        return api.getColdFaultInfoByVin(vin);
    }

    public Observable<BaseResponse<ColdChainInfoBean>> getColdChainInfo(String vin) {
        return api.getColdMachineByVin(vin);
    }

    /**
     * last becomes startTime and next becomes endTime, so the caller must pass them in that order.
     */
    public Observable<BaseListResponse<ColdChainTempBean>> getTempHistory(String vin, long last, long next) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        params.put("startTime", last);
        params.put("endTime", next);
        return api.getColdMachineHisList(params);
    }

    /**
     * The time window goes under startDate and endDate here, unlike the startTime and endTime keys
     * used elsewhere. These map entries are sent as URL query parameters rather than a JSON body.
     */
    public Observable<BaseIovListResponse<CarRemoteRecordBean>> getRemoteRecords(String vin, int pageNumber, int pageSize, long startMillis, long endMillis, List<Integer> mRemoteTypeIndex) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vin", vin);
        params.put("pageNum", pageNumber);
        params.put("pageSize", pageSize);
        params.put("startDate", startMillis);
        params.put("endDate", endMillis);
        // Each type goes as its own subtypeList parameter; a null or empty list leaves it out.
        return api.getRemoteControlInfo(params, mRemoteTypeIndex);
    }
}
