/*
 * Wraps WorkOrderApi in a lazily created shared instance aimed at the URL from
 * ApiConst.getDmsOauthUrl, not the base URL PdiCheckClient uses. Methods that take scalar
 * arguments pack them into a new HashMap per call, using the key names the server reads. Methods
 * that take a request bean or a single query value forward it unchanged. The request runs only
 * once a caller subscribes to the returned Observable.
 */
package app.dms;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.insider.DMSVehicleBean;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoUploadResponse;
import com.zaldevik.wit.iov.bean.insider.WorkOrderActivityBean;
import com.zaldevik.wit.iov.bean.insider.WorkOrderApplyRequest;
import com.zaldevik.wit.iov.bean.insider.WorkOrderDetailResponse;
import com.zaldevik.wit.iov.bean.insider.WorkOrderDispatchRequest;
import com.zaldevik.wit.iov.bean.insider.WorkOrderListResponse;
import com.zaldevik.wit.iov.bean.insider.WorkOrderPhotoResponse;
import com.zaldevik.wit.iov.bean.insider.WorkOrderProcessRequest;
import com.zaldevik.wit.iov.bean.insider.WorkOrderSelectPeopleBean;
import com.zaldevik.wit.iov.bean.insider.WorkOrderSelectVehicleBean;

import java.util.HashMap;

import io.reactivex.Observable;

public class WorkOrderClient {
    public final WorkOrderApi api;
    /**
     * volatile guarantees that a thread passing the unlocked null check in getInstance sees the
     * client fully constructed.
     */
    public static volatile WorkOrderClient instance;

    public WorkOrderClient() {
        // The URL is captured once, and a client keeps it for its lifetime.
        api = ServiceGenerator.createService(WorkOrderApi.class, ApiConst.getDmsOauthUrl());
    }

    /**
     * The second null check inside the lock stops two racing threads from each constructing a
     * client.
     */
    public static WorkOrderClient getInstance() {
        if (instance == null) {
            synchronized (WorkOrderClient.class) {
                if (instance == null) {
                    instance = new WorkOrderClient();
                }
            }
        }
        return instance;
    }

    /**
     * pageSize is fixed at 10 and the page number is sent under pages. search and searchKey both
     * go in, and because they are body entries a null in either is not rejected by Retrofit.
     */
    public Observable<BaseResponse<WorkOrderListResponse>> queryWorkOrders(
            int page, String orgCode, String workStatus, String search, String searchKey) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("pages", page);
        body.put("pageSize", 10);
        body.put("orgCode", orgCode);
        body.put("workStatus", workStatus);
        body.put("search", search);
        body.put("searchKey", searchKey);
        return api.queryWorkOrderList(body);
    }

    public Observable<BaseResponse<WorkOrderDetailResponse>> getWorkOrderDetail(String workId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("workId", workId);
        return api.getWorkOrderDetail(body);
    }

    public Observable<BaseListResponse<WorkOrderActivityBean>> queryActivities(String vin) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("vin", vin);
        return api.getActivityByVin(body);
    }

    public Observable<BaseResponse<Object>> addWorkOrderMsg(WorkOrderApplyRequest request) {
        return api.addWorkOrderMsg(request);
    }

    public Observable<BaseListResponse<DMSVehicleBean>> listVehiclesByVin(String vin) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("vin", vin);
        return api.listVehiclesByVin(body);
    }

    /**
     * Here the caller chooses pageSize. The free-text term is sent as searchMsg, whereas
     * queryServicePeople below sends its term as search, so the two maps use different keys.
     */
    public Observable<BaseResponse<WorkOrderSelectVehicleBean>> queryServerVehicles(String orgCode, String search, int page, int pageSize) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("orgCode", orgCode);
        body.put("searchMsg", search);
        body.put("pages", page);
        body.put("pageSize", pageSize);
        return api.queryServerVehicles(body);
    }

    public Observable<BaseResponse<WorkOrderSelectPeopleBean>> queryServicePeople(String orgCode, String search, int page, int pageSize) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("orgCode", orgCode);
        body.put("search", search);
        body.put("pages", page);
        body.put("pageSize", pageSize);
        return api.queryServicePeople(body);
    }

    public Observable<BaseResponse<Object>> dispatchWorkOrder(WorkOrderDispatchRequest request) {
        return api.dispatchWorkOrder(request);
    }

    public Observable<BaseResponse<DmsPhotoBean>> getPhotoInfo(String fileId) {
        return api.getPhotoInfo(fileId);
    }

    public Observable<BaseResponse<DmsPhotoUploadResponse>> uploadPhoto(DmsPhotoBean request) {
        return api.uploadPhoto(request);
    }

    public Observable<BaseResponse<WorkOrderPhotoResponse>> getPhotoList(String id) {
        return api.getPhotoList(id);
    }

    /**
     * Only fileId goes in the body, unlike PdiCheckClient.removePhoto, which also sends relationId
     * and checkNode to a different route.
     */
    public Observable<BaseResponse<Object>> removePhoto(String fileId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("fileId", fileId);
        return api.removePhoto(body);
    }

    public Observable<BaseResponse<Object>> updateWorkOrder(WorkOrderProcessRequest request) {
        return api.updateWorkOrder(request);
    }
}
