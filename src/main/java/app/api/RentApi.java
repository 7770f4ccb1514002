/*
 * Rental-order and repayment gateway: a Retrofit RentService built once against ApiConst's base
 * URL and held by a lazily created singleton. Callers reach it in two ways, through the instance's
 * wrappers, which build the JSON maps or the multipart body, or straight through getService, as
 * RentOrderApi does for order detail and contract preview. List calls post a caller-built filter
 * map as JSON and get rows back inside BaseRowResponse; statistics and detail calls are plain
 * GETs. uploadFile is the one call whose response is not wrapped in BaseResponse.
 */
package app.api;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.base.BaseRowResponse;
import com.zaldevik.wit.iov.bean.manager.DeparturePhotoBean;
import com.zaldevik.wit.iov.bean.manager.RentOrderDetailBean;
import com.zaldevik.wit.iov.bean.manager.RentOrderListBean;
import com.zaldevik.wit.iov.bean.manager.RentOrderStatisticsBean;
import com.zaldevik.wit.iov.bean.manager.RentRepaymentDetailBean;
import com.zaldevik.wit.iov.bean.manager.RentRepaymentListBean;
import com.zaldevik.wit.iov.bean.manager.RentRepaymentStatisticsBean;
import com.zaldevik.wit.iov.bean.manager.SignTaskPreviewBean;
import com.zaldevik.wit.iov.bean.message.UploadFileResponse;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 车辆租赁订单与还款接口。
 */
public class RentApi {

    /**
     * 租赁订单与还款的 Retrofit 接口。
     */
    public interface RentService {

        /**
         * The JSON content type is set only on the map-bodied POSTs; the upload call leaves it off
         * so the multipart body can set its own type and boundary.
         */
        @POST("/prod-api/basic/rentalOrder/list")
        @Headers("Content-Type:application/json;charset=UTF-8")
        Observable<BaseResponse<BaseRowResponse<RentOrderListBean>>> getRentOrderList(@Body Map<String, Object> params);

        @GET("/prod-api/basic/rentalOrder/statistics")
        Observable<BaseResponse<RentOrderStatisticsBean>> getRentOrderStatistics();

        /**
         * Retrofit URL-encodes orderNo into the path and throws if it is null.
         */
        @GET("/prod-api/basic/rentalOrder/{orderNo}")
        Observable<BaseResponse<RentOrderDetailBean>> getRentOrderDetail(@Path("orderNo") String orderNo);

        @GET("/prod-api/basic/rentalOrder/signTaskPreview/{orderNo}")
        Observable<BaseResponse<SignTaskPreviewBean>> getSignTaskPreview(@Path("orderNo") String orderNo);

        @POST("/prod-api/basic/rentalOrder/vehicle/departurePhotos")
        @Headers("Content-Type:application/json;charset=UTF-8")
        Observable<BaseResponse<Object>> saveDeparturePhotos(@Body Map<String, Object> params);

        @POST("/prod-api/basic/rentalRepayment/list")
        @Headers("Content-Type:application/json;charset=UTF-8")
        Observable<BaseResponse<BaseRowResponse<RentRepaymentListBean>>> getRentRepaymentList(@Body Map<String, Object> params);

        @GET("/prod-api/basic/rentalRepayment/statistics")
        Observable<BaseResponse<RentRepaymentStatisticsBean>> getRentRepaymentStatistics();

        @GET("/prod-api/basic/rentalRepayment/{id}")
        Observable<BaseResponse<RentRepaymentDetailBean>> getRepaymentDetail(@Path("id") String id);

        @POST("/prod-api/basic/rentalRepayment/confirm")
        @Headers("Content-Type:application/json;charset=UTF-8")
        Observable<BaseResponse<Object>> submitRepayment(@Body Map<String, Object> params);

        @POST("/prod-api/basic/rentalOrder/upload")
        Observable<UploadFileResponse> uploadFile(@Body MultipartBody multipartBody);
    }

    /**
     * Private and volatile, so the singleton can only be reached through getInstance's
     * double-checked locking.
     */
    private static volatile RentApi instance;

    private final RentService service;

    private RentApi() {
        service = ServiceGenerator.createService(RentService.class, ApiConst.getBaseUrl());
    }

    public static RentApi getInstance() {
        if (instance == null) {
            synchronized (RentApi.class) {
                if (instance == null) {
                    instance = new RentApi();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the singleton if needed and exposes the raw service, so endpoints with no wrapper
     * here, such as order detail, contract preview and the repayment list and statistics, can
     * still be called.
     */
    public static RentService getService() {
        return getInstance().service;
    }

    public Observable<BaseResponse<BaseRowResponse<RentOrderListBean>>> getRentOrderList(Map<String, Object> params) {
        return service.getRentOrderList(params);
    }

    public Observable<BaseResponse<RentOrderStatisticsBean>> getRentOrderStatistics() {
        return service.getRentOrderStatistics();
    }

    /**
     * 保存车辆的全部发车照片（整体替换）。
     */
    public Observable<BaseResponse<Object>> saveDeparturePhotos(String vehicleId, List<DeparturePhotoBean> photos) {
        HashMap<String, Object> params = new HashMap<>();
        // The vehicle id is sent under the key id, next to the photo list under departurePhotos.
        params.put("id", vehicleId);
        params.put("departurePhotos", photos);
        return service.saveDeparturePhotos(params);
    }

    /**
     * The path becomes a File without any check; a missing file is not noticed here but when
     * OkHttp writes the body during the request.
     */
    public Observable<UploadFileResponse> uploadFile(String path) {
        File file = new File(path);
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        // Built as a whole form-type MultipartBody to match the @Body parameter of uploadFile,
        // with the image under form field "file" and the file's own name.
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestBody)
                .build();
        return service.uploadFile(body);
    }

    public Observable<BaseResponse<RentRepaymentDetailBean>> getRepaymentDetail(String id) {
        return service.getRepaymentDetail(id);
    }

    /**
     * 确认一期还款：实际还款日与备注。
     */
    public Observable<BaseResponse<Object>> submitRepayment(String id, String actualRepaymentDate, String remark) {
        // Null arguments still go into the map as null values; how they are sent depends on the
        // converter that ServiceGenerator installs.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("actualRepaymentDate", actualRepaymentDate);
        params.put("remark", remark);
        return service.submitRepayment(params);
    }
}
