/*
 * Wraps PdiCheckApi in a lazily created shared instance and turns plain arguments into the maps
 * the endpoints expect. Each method builds a fresh HashMap per call. The paged queries fix
 * pageSize at 10, and most order and detail requests add the caller's status as checkNode. Methods
 * that already take a bean or single ids forward them straight to the Retrofit proxy. Nothing is
 * sent until the returned Observable is subscribed.
 */
package app.dms;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoUploadResponse;
import com.zaldevik.wit.iov.bean.insider.LoadingPortBean;
import com.zaldevik.wit.iov.bean.insider.PdiCheckOrderBean;
import com.zaldevik.wit.iov.bean.insider.PdiCheckOrderRequest;
import com.zaldevik.wit.iov.bean.insider.PdiCheckOrderStopResponse;
import com.zaldevik.wit.iov.bean.insider.PdiCheckVehicleBean;
import com.zaldevik.wit.iov.bean.insider.PdiCheckVehicleResponse;

import java.util.HashMap;

import io.reactivex.Observable;

public class PdiCheckClient {
    /**
     * Retrofit proxy built once in the constructor and shared by every call on this client.
     */
    public final PdiCheckApi api;
    /**
     * Declared volatile so that the double-checked read in getInstance sees a fully constructed
     * client, not a partly initialized one.
     */
    public static volatile PdiCheckClient instance;

    public PdiCheckClient() {
        // The base URL is read only once, so a client keeps whatever getDmsBaseUrl returned when
        // it was built. A later change to that value reaches only clients constructed afterwards.
        api = ServiceGenerator.createService(PdiCheckApi.class, ApiConst.getDmsBaseUrl());
    }

    /**
     * The unsynchronized check skips the lock once the instance exists. The second check inside
     * the lock stops two threads that both saw null from each building a client.
     */
    public static PdiCheckClient getInstance() {
        if (instance == null) {
            synchronized (PdiCheckClient.class) {
                if (instance == null) {
                    instance = new PdiCheckClient();
                }
            }
        }
        return instance;
    }

    /**
     * These values become query parameters, so a null userId or status fails the request. Example:
     * page 2, user "u1", status "N" gives userId=u1, pages=2, pageSize=10, checkNode=N; the page
     * number goes under the key pages.
     */
    public Observable<BaseResponse<BaseListResponse<PdiCheckOrderBean>>> queryOrderPage(
            int page, String userId, String status) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("userId", userId);
        body.put("pages", page);
        body.put("pageSize", 10);
        body.put("checkNode", status);
        return api.queryOrderPage(body);
    }

    /**
     * All six filters go out as query parameters, so any null one fails the request.
     */
    public Observable<BaseResponse<BaseListResponse<PdiCheckOrderBean>>> searchOrders(
            String vin, int page, String poNo, String checkPerson, String poStatus, String status) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("vin", vin);
        body.put("pages", page);
        body.put("pageSize", 10);
        body.put("poNo", poNo);
        body.put("checkPerson", checkPerson);
        body.put("poStatus", poStatus);
        body.put("checkNode", status);
        return api.searchOrders(body);
    }

    public Observable<BaseResponse<BaseListResponse<PdiCheckVehicleBean>>> queryAllDetails(
            String poId, int page) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("poId", poId);
        body.put("pages", page);
        body.put("pageSize", 10);
        return api.queryAllDetails(body);
    }

    public Observable<BaseResponse<BaseListResponse<PdiCheckVehicleBean>>> queryVehiclePage(
            int page, String poId, String status) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("poId", poId);
        body.put("pages", page);
        body.put("pageSize", 10);
        body.put("checkNode", status);
        return api.queryVehiclePage(body);
    }

    public Observable<BaseResponse<PdiCheckVehicleResponse>> getCheckDetail(String id, String status) {
        return api.getCheckDetail(id, status);
    }

    public Observable<BaseResponse<PdiCheckOrderStopResponse>> stopOrder(String id, String status) {
        return api.stopOrder(id, status);
    }

    public Observable<BaseListResponse<PdiCheckVehicleBean>> selectVehiclesByVin(String vin) {
        return api.selectVehiclesByVin(vin);
    }

    public Observable<BaseListResponse<LoadingPortBean>> listLoadingPorts() {
        return api.listLoadingPorts();
    }

    /**
     * POST bodies are serialized by the converter instead of being checked for nulls the way query
     * maps are. How a null reason or status appears in the JSON therefore depends on that
     * converter.
     */
    public Observable<BaseResponse<Object>> terminateOrder(String reason, String poId, String userId, String status) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("terminateReason", reason);
        body.put("poId", poId);
        body.put("userId", userId);
        body.put("checkNode", status);
        return api.terminateOrder(body);
    }

    public Observable<BaseResponse<Object>> applyOrder(PdiCheckOrderRequest request) {
        return api.applyOrder(request);
    }

    /**
     * Passes the caller's map through unchanged, so the caller owns the key names and values. The
     * response data is a String, not Object.
     */
    public Observable<BaseResponse<String>> addPdiDetail(HashMap<String, Object> body) {
        return api.addDetail(body);
    }

    public Observable<BaseResponse<Object>> removeDetail(String id, String status) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("detailId", id);
        body.put("checkNode", status);
        return api.removeDetail(body);
    }

    public Observable<BaseResponse<Object>> saveDetail(String id, String userId, String userName, String checkPhone, String status) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("detailId", id);
        body.put("userId", userId);
        body.put("userName", userName);
        body.put("checkPhone", checkPhone);
        body.put("checkNode", status);
        return api.saveDetail(body);
    }

    public Observable<BaseResponse<DmsPhotoUploadResponse>> uploadPhoto(DmsPhotoBean request) {
        return api.uploadPhoto(request);
    }

    /**
     * The id is sent as relationId alongside fileId and checkNode, while removeFaultPhotos below
     * sends only the relationId and no node.
     */
    public Observable<BaseResponse<Object>> removePhoto(String id, String fileId, String status) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("relationId", id);
        body.put("fileId", fileId);
        body.put("checkNode", status);
        return api.removePhoto(body);
    }

    public Observable<BaseResponse<Object>> removeFaultPhotos(String id) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("relationId", id);
        return api.removeFaultPhotos(body);
    }

    /**
     * completeOrder keys its body by poId while completeDetail keys by detailId, so each route
     * receives its id under a different name.
     */
    public Observable<BaseResponse<Object>> completeOrder(String id, String status) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("poId", id);
        body.put("checkNode", status);
        return api.completeOrder(body);
    }

    public Observable<BaseResponse<Object>> completeDetail(String id, String status) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("detailId", id);
        body.put("checkNode", status);
        return api.completeDetail(body);
    }
}
