/*
 * Declares the Retrofit endpoints for service work orders. They cover listing and detail, choosing
 * service staff and vehicles, dispatch, creating an order with the activities looked up by VIN,
 * updates, and the photos attached to an order. All but two calls are POSTs carrying a JSON body,
 * either a map or a typed request bean; the two photo lookups are GETs with a single query value.
 * Each method yields an RxJava Observable, and WorkOrderClient supplies the arguments.
 */
package app.dms;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Paths start with a slash, so Retrofit resolves them against only the scheme and host of the base
 * URL that WorkOrderClient passes in.
 */
public interface WorkOrderApi {
    @POST("/dms.web/business/rest/api/workOrder/new/queryWorkOrderList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<WorkOrderListResponse>> queryWorkOrderList(
            @Body HashMap<String, Object> params);

    /**
     * The detail lookup returns one record but is a POST, with the order id in a JSON body rather
     * than a query parameter.
     */
    @POST("/dms.web/business/rest/api/workOrder/new/queryWorkOrderMsg")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<WorkOrderDetailResponse>> getWorkOrderDetail(
            @Body HashMap<String, Object> request);

    @POST("/dms.web/business/rest/api/workOrder/new/workOrderServiceUser")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<WorkOrderSelectPeopleBean>> queryServicePeople(
            @Body HashMap<String, Object> params);

    @POST("/dms.web/business/rest/api/workOrder/new/statusWorkOrderDispatch")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> dispatchWorkOrder(
            @Body WorkOrderDispatchRequest request);

    /**
     * listVehiclesByVin and getActivityByVin return the list envelope bare, without the
     * BaseResponse wrapper the other calls use.
     */
    @POST("/dms.web/business/rest/api/workOrder/new/listSelectVin")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseListResponse<DMSVehicleBean>> listVehiclesByVin(
            @Body HashMap<String, Object> params);

    @POST("/dms.web/business/rest/api/workOrder/new/addWorkOrderMsgNew")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> addWorkOrderMsg(
            @Body WorkOrderApplyRequest request);

    @POST("/dms.web/business/rest/api/workOrder/new/workOrderServerCar")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<WorkOrderSelectVehicleBean>> queryServerVehicles(
            @Body HashMap<String, Object> params);

    @POST("/dms.web/business/rest/api/workOrder/new/getActivityByVin")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseListResponse<WorkOrderActivityBean>> getActivityByVin(
            @Body HashMap<String, Object> params);

    @GET("/dms.web/business/rest/api/fileUp/new/queryPicInfoList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<WorkOrderPhotoResponse>> getPhotoList(
            @Query("id") String id);

    @GET("/dms.web/business/rest/api/fileUp/new/queryPicInfoByFileId")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<DmsPhotoBean>> getPhotoInfo(
            @Query("fileId") String fileId);

    /**
     * Takes the same request bean as PdiCheckApi.uploadPhoto but posts it to the fileUp route.
     */
    @POST("/dms.web/business/rest/api/fileUp/new/photoUpLoadApp")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<DmsPhotoUploadResponse>> uploadPhoto(
            @Body DmsPhotoBean request);

    @POST("/dms.web/business/rest/api/fileUp/new/photo-remove")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> removePhoto(
            @Body HashMap<String, Object> params);

    /**
     * Takes a typed request bean for the change, and the response carries no typed data.
     */
    @POST("/dms.web/business/rest/api/workOrder/new/workOrderInfoChange")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> updateWorkOrder(
            @Body WorkOrderProcessRequest request);
}
