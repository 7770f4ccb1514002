/*
 * Builds request parameters for the vehicle logistics endpoints (pending pick-ups, rejection
 * handling, batch collection, delivery and shipment) and hands them to LogisticsApi. It does this
 * through a lazily created shared instance whose proxy targets the DMS OAuth URL. Paged queries
 * put their map in the query string. Batch actions send the selected LogisticsShipmentBean list
 * under sendPlanList in a JSON body, together with any location or driver fields. Several
 * arguments are stored under keys that differ from their Java names, so the map key, not the
 * parameter name, decides what the server receives.
 */
package app.dms;

import android.text.TextUtils;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoUploadResponse;
import com.zaldevik.wit.iov.bean.insider.InsiderListResponse;
import com.zaldevik.wit.iov.bean.insider.LogisticsShipmentBean;
import com.zaldevik.wit.iov.bean.insider.RejectProcessDetailsBean;
import com.zaldevik.wit.iov.bean.insider.RejectProcessItemBean;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Observable;

/**
 * 整车物流服务
 * 提供待办取车、在途运输、驳车处理等功能
 */
public class LogisticsService {

    /**
     * Read by getInstance; volatile so a thread that sees it non-null also sees the built api
     * field.
     */
    public static volatile LogisticsService instance;
    public final LogisticsApi api;

    public LogisticsService() {
        // Unlike FaultMarkService, this proxy is bound to the DMS OAuth URL rather than the base
        // URL.
        api = ServiceGenerator.createService(LogisticsApi.class, ApiConst.getDmsOauthUrl());
    }

    /**
     * Double-checked creation: a cheap null test, then a second test under the class lock, so
     * concurrent first calls build one instance.
     */
    public static LogisticsService getInstance() {
        if (instance == null) {
            synchronized (LogisticsService.class) {
                if (instance == null) {
                    instance = new LogisticsService();
                }
            }
        }
        return instance;
    }

    /**
     * 获取待取车界面
     * GET /dms.web/business/rest/api/lqzx/getPendingVehicleReceiptData
     */
    public Observable<BaseResponse<InsiderListResponse<LogisticsShipmentBean>>> getPendingVehicleReceipts(
            String userId,
            String yardId,
            int pageNum,
            int pageSize,
            int second,
            String shippingPhone,
            String shippingName) {
        HashMap<String, Object> params = new HashMap<>();
        // The userId argument is sent as the vin filter, yardId as orgId and second as type.
        params.put("vin", userId);
        params.put("orgId", yardId);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("type", second);
        // The driver filters are added only when non-empty, so a null or "" phone or name leaves
        // the key out. The other five keys are always present, and Retrofit refuses a null value
        // in a query map. These two keys begin with a capital letter, unlike driverName and
        // driverPhone in shipVehicles.
        if (!TextUtils.isEmpty(shippingPhone)) {
            params.put("DriverPhone", shippingPhone);
        }
        if (!TextUtils.isEmpty(shippingName)) {
            params.put("DriverName", shippingName);
        }
        return api.queryPendingReceipts(params);
    }

    /**
     * 驳车详情和签名界面
     * GET /dms.web/business/rest/api/lqzx/getRejectDetail
     */
    public Observable<BaseResponse<RejectProcessDetailsBean>> getRejectDetail(String rejectId) {
        return api.getRejectDetail(rejectId);
    }

    /**
     * 驳车列表界面
     * GET /dms.web/business/rest/api/lqzx/getManageRejectData
     */
    public Observable<BaseResponse<InsiderListResponse<RejectProcessItemBean>>> getRejectList(
            String yardId,
            String vin,
            int pageNum,
            int pageSize) {
        HashMap<String, Object> params = new HashMap<>();
        // Paging is chosen by the caller here; for example, pageNum 1 with pageSize 20 asks for
        // the first twenty rejections at that orgId.
        params.put("orgId", yardId);
        params.put("vin", vin);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        return api.queryRejectPage(params);
    }

    /**
     * 批量上车
     * POST /dms.web/business/rest/api/lqzx/batchVehicleCollection
     */
    public Observable<BaseResponse<Object>> batchCollectVehicles(List<LogisticsShipmentBean> filteredList) {
        HashMap<String, Object> params = new HashMap<>();
        // Only the selected plan list is sent, with no location fields, unlike
        // confirmDeliveryVehicles.
        params.put("sendPlanList", filteredList);
        return api.submitCollection(params);
    }

    /**
     * 确认签收
     * POST /dms.web/business/rest/api/lqzx/batchVehicleDelivery
     */
    public Observable<BaseResponse<Object>> confirmDeliveryVehicles(
            List<LogisticsShipmentBean> filteredList,
            String latitude,
            String longitude) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sendPlanList", filteredList);
        // Coordinates are passed as strings and written exactly as given.
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        return api.deliverVehicles(params);
    }

    /**
     * 确认发车
     * POST /dms.web/business/rest/api/lqzx/batchVehicleShipment
     */
    public Observable<BaseResponse<Object>> shipVehicles(
            List<LogisticsShipmentBean> filteredList,
            String orderNumber,
            String orderNumber2,
            String shippingPhone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sendPlanList", filteredList);
        // Mapping: orderNumber becomes driverName, orderNumber2 becomes driverPhone, and
        // shippingPhone becomes plate.
        params.put("driverName", orderNumber);
        params.put("driverPhone", orderNumber2);
        params.put("plate", shippingPhone);
        return api.shipVehicles(params);
    }

    /**
     * 处理驳车
     * POST /dms.web/business/rest/api/lqzx/manageReject
     */
    public Observable<BaseResponse<Object>> handleReject(
            String rejectId,
            String rejectType,
            String negContent,
            String userId,
            List<String> fileIdList) {
        HashMap<String, Object> params = new HashMap<>();
        // The photo ids travel as a JSON array under fileIdList, alongside the decision fields in
        // the same body.
        params.put("rejectId", rejectId);
        params.put("rejectType", rejectType);
        params.put("negContent", negContent);
        params.put("userId", userId);
        params.put("fileIdList", fileIdList);
        return api.manageReject(params);
    }

    /**
     * 驳车删除照片
     * POST /dms.web/business/rest/api/lqzx/rejectRemove
     */
    public Observable<BaseResponse<Object>> rejectRemove(String fileId) {
        // Same body shape as FaultMarkService.removePhoto, but sent to the rejectRemove endpoint.
        HashMap<String, Object> params = new HashMap<>();
        params.put("fileId", fileId);
        return api.removeReject(params);
    }

    /**
     * 驳车上传照片
     * POST /dms.web/business/rest/api/lqzx/rejectUpload
     */
    public Observable<BaseResponse<DmsPhotoUploadResponse>> rejectUpload(DmsPhotoBean params) {
        // The caller-built DmsPhotoBean becomes the JSON body unchanged.
        return api.uploadRejectPhoto(params);
    }
}
