/*
 * Declares the Retrofit endpoints for PDI check work orders and their per-vehicle detail records.
 * Each endpoint returns an RxJava Observable that Retrofit's call adapter turns into one HTTP
 * exchange when it is subscribed. Paged list queries are GETs whose parameters come from a map,
 * and single lookups take individual query or path values. Changes such as apply, terminate, add,
 * remove, save or complete a detail, and upload or remove photos are POSTs with JSON bodies.
 * PdiCheckClient builds the maps and beans these methods receive.
 */
package app.dms;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every path begins with a slash, which Retrofit treats as absolute: it keeps only the scheme and
 * host of the base URL passed to ServiceGenerator and drops any path that base URL carries.
 */
public interface PdiCheckApi {
    /**
     * Retrofit encodes each map entry as a query parameter and fails the request if the map holds
     * a null key or value, so callers must give every key they add a value. The Content-Type
     * header is sent even though a GET carries no body.
     */
    @GET("/dms.web/business/rest/api/hw-pdi/work-order/page-query")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<BaseListResponse<PdiCheckOrderBean>>> queryOrderPage(
            @QueryMap HashMap<String, Object> params);

    @GET("/dms.web/business/rest/api/hw-pdi/work-order/page-all")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<BaseListResponse<PdiCheckOrderBean>>> searchOrders(
            @QueryMap HashMap<String, Object> params);

    @GET("/dms.web/business/rest/api/hw-pdi/work-order/page-all-detail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<BaseListResponse<PdiCheckVehicleBean>>> queryAllDetails(
            @QueryMap HashMap<String, Object> params);

    @GET("/dms.web/business/rest/api/hw-pdi/work-order-detail/page-query")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<BaseListResponse<PdiCheckVehicleBean>>> queryVehiclePage(
            @QueryMap HashMap<String, Object> params);

    @GET("/dms.web/business/rest/api/hw-pdi/work-order-detail/check-detail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<PdiCheckVehicleResponse>> getCheckDetail(
            @Query("detailId") String detailId, @Query("checkNode") String status);

    /**
     * Terminates through a GET with the order id in the path, and Retrofit refuses a null path
     * value, unlike the null-tolerant checkNode query. terminateOrder below is a separate POST
     * route that also carries a reason and a user.
     */
    @GET("/dms.web/business/rest/api/hw-pdi/work-order/terminate/{poId}")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<PdiCheckOrderStopResponse>> stopOrder(
            @Path("poId") String poId, @Query("checkNode") String status);

    /**
     * This call and listLoadingPorts return the list envelope directly instead of wrapping it in
     * BaseResponse, so their callers read results from a different response shape.
     */
    @GET("/dms.web/business/rest/api/hw-pdi/work-order-detail/list-select-vin")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseListResponse<PdiCheckVehicleBean>> selectVehiclesByVin(
            @Query("vin") String vin);

    @GET("/dms.web/web/rest/api/hw-pdi/work-order/select-port")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseListResponse<LoadingPortBean>> listLoadingPorts();

    @POST("/dms.web/business/rest/api/hw-pdi/work-order/terminate")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> terminateOrder(@Body HashMap<String, Object> params);

    /**
     * The typed request object is sent as the JSON body, serialized by the converter that
     * ServiceGenerator installs.
     */
    @POST("/dms.web/business/rest/api/hw-pdi/work-order/apply")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> applyOrder(@Body PdiCheckOrderRequest request);

    @POST("/dms.web/business/rest/api/hw-pdi/work-order-detail/add")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<String>> addDetail(@Body HashMap<String, Object> params);

    @POST("/dms.web/business/rest/api/hw-pdi/work-order-detail/remove")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> removeDetail(@Body HashMap<String, Object> params);

    @POST("/dms.web/business/rest/api/hw-pdi/work-order-detail/save")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> saveDetail(@Body HashMap<String, Object> params);

    @POST("/dms.web/business/rest/api/hw-pdi/work-order-detail/photo-upload")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<DmsPhotoUploadResponse>> uploadPhoto(
            @Body DmsPhotoBean request);

    @POST("/dms.web/business/rest/api/hw-pdi/work-order-detail/photo-remove")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> removePhoto(@Body HashMap<String, Object> params);

    /**
     * Takes only a relation id in its body, whereas photo-remove also names a single fileId.
     */
    @POST("/dms.web/business/rest/api/hw-pdi/work-order-detail/photo-remove-all/by-fault")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> removeFaultPhotos(@Body HashMap<String, Object> params);

    @POST("/dms.web/business/rest/api/hw-pdi/work-order/complete")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> completeOrder(@Body HashMap<String, Object> params);

    @POST("/dms.web/business/rest/api/hw-pdi/work-order-detail/complete")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<Object>> completeDetail(@Body HashMap<String, Object> params);
}
