package app.dms;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoUploadResponse;
import com.zaldevik.wit.iov.bean.insider.InsiderListResponse;
import com.zaldevik.wit.iov.bean.insider.LogisticsShipmentBean;
import com.zaldevik.wit.iov.bean.insider.RejectProcessDetailsBean;
import com.zaldevik.wit.iov.bean.insider.RejectProcessItemBean;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * DMS 整车物流 REST API
 */
public interface LogisticsApi {

    /**
     * 获取待取车界面
     */
    @GET("/dms.web/business/rest/api/lqzx/getPendingVehicleReceiptData")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<InsiderListResponse<LogisticsShipmentBean>>> queryPendingReceipts(@QueryMap HashMap<String, Object> params);

    /**
     * 驳车详情和签名界面
     */
    @GET("/dms.web/business/rest/api/lqzx/getRejectDetail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<RejectProcessDetailsBean>> getRejectDetail(@Query("rejectId") String rejectId);

    /**
     * 驳车列表界面
     */
    @GET("/dms.web/business/rest/api/lqzx/getManageRejectData")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<InsiderListResponse<RejectProcessItemBean>>> queryRejectPage(@QueryMap HashMap<String, Object> params);

    /**
     * 批量上车
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/api/lqzx/batchVehicleCollection")
    Observable<BaseResponse<Object>> submitCollection(@Body HashMap<String, Object> params);

    /**
     * 确认签收
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/api/lqzx/batchVehicleDelivery")
    Observable<BaseResponse<Object>> deliverVehicles(@Body HashMap<String, Object> params);

    /**
     * 确认发车
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/api/lqzx/batchVehicleShipment")
    Observable<BaseResponse<Object>> shipVehicles(@Body HashMap<String, Object> params);

    /**
     * 处理驳车
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/api/lqzx/manageReject")
    Observable<BaseResponse<Object>> manageReject(@Body HashMap<String, Object> params);

    /**
     * 驳车删除照片
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/api/lqzx/rejectRemove")
    Observable<BaseResponse<Object>> removeReject(@Body HashMap<String, Object> params);

    /**
     * 驳车上传照片
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/api/lqzx/rejectUpload")
    Observable<BaseResponse<DmsPhotoUploadResponse>> uploadRejectPhoto(@Body DmsPhotoBean params);
}
