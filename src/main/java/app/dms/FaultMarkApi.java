package app.dms;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoBean;
import com.zaldevik.wit.iov.bean.insider.DmsPhotoUploadResponse;
import com.zaldevik.wit.iov.bean.insider.FaultMarkAddRequest;
import com.zaldevik.wit.iov.bean.insider.FaultMarkListItemBean;
import com.zaldevik.wit.iov.bean.insider.FaultMarkProcessBean;
import com.zaldevik.wit.iov.bean.insider.FaultMarkVehicleDetailBean;
import com.zaldevik.wit.iov.bean.insider.FaultMarkVehicleDetailResponse;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 缺陷标记相关 REST API 接口
 */
public interface FaultMarkApi {

    /**
     * ADD_DETAIL
     */
    @GET("/dms.web/business/rest/api/hw-pdi/work-order-fault/add-detail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<FaultMarkProcessBean>> getAddDetail(@Query("detailId") String detailId, @Query("classifyId") String classifyId);

    /**
     * WORK_INFO
     */
    @GET("/dms.web/business/rest/api/hw-pdi/work-order-fault/detail/work-info")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<FaultMarkVehicleDetailResponse> getWorkInfo(@Query("detailId") String detailId);

    /**
     * SAVE_FAULT - 保存故障描述
     */
    @POST("/dms.web/business/rest/api/hw-pdi/work-order-fault/save-fault")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<FaultMarkProcessBean>> saveFault(@Body FaultMarkAddRequest params);

    /**
     * MANAGE_DETAIL - 获取故障处理详情
     */
    @GET("/dms.web/business/rest/api/hw-pdi/work-order-fault/manage-detail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<FaultMarkProcessBean>> getManageDetail(@Query("faultId") String faultId);

    /**
     * 上传故障照片
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/api/hw-pdi/work-order-fault/photo-upload")
    Observable<BaseResponse<DmsPhotoUploadResponse>> uploadPhoto(@Body DmsPhotoBean params);

    /**
     * 删除照片
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/api/hw-pdi/work-order-fault/photo-remove")
    Observable<BaseResponse<Object>> removePhoto(@Body HashMap<String, Object> params);

    /**
     * QUERY_PAGE_FOR_FAULT
     */
    @GET("/dms.web/business/rest/api/hw-pdi/work-order-fault/page-detail/for-fault")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<BaseListResponse<FaultMarkListItemBean>>> queryFaultPageForFault(@QueryMap HashMap<String, Object> params);

    /**
     * QUERY_FAULT_DETAIL_BY_STATUS
     */
    @GET("/dms.web/business/rest/api/hw-pdi/work-order-fault/page-query/by-status")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<BaseListResponse<FaultMarkVehicleDetailBean>>> queryFaultDetailByStatus(@QueryMap HashMap<String, Object> params);

    /**
     * COMPLETE_FAULT - 完成故障反馈
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/api/hw-pdi/work-order-fault/complete-fault")
    Observable<BaseResponse<Object>> completeFault(@Body HashMap<String, Object> params);
}
