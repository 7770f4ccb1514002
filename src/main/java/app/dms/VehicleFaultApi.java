package app.dms;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultAmountBean;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultPushResponse;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 缺陷车辆管理 REST API 接口
 */
public interface VehicleFaultApi {

    /**
     * 获取车辆缺陷数量
     * GET /dms.web/business/rest/api/lqzx/get-vehicle-fault-amount
     */
    @GET("/dms.web/business/rest/api/lqzx/get-vehicle-fault-amount")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleFaultAmountBean>> getVehicleFaultAmount(@Query("userId") String userId);

    /**
     * 忽略告警通知
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/dms.web/business/rest/forwarding/iov/alarm/notify/ignore")
    Observable<BaseResponse<Boolean>> ignoreAlarmNotify(@Body HashMap<String, Object> params);

    /**
     * 获取缺陷推送列表
     */
    @GET("/dms.web/business/rest/forwarding/iov/alarm/notify/list")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<VehicleFaultPushResponse>> queryAlarmNotifyList(
            @Query("userId") String userId,
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize
    );
}
