/*
 * Declares the Retrofit endpoints for cold-machine data: machine lists and details, faults,
 * temperature history, control, reservation and cancellation, alarm settings, report export, data
 * sharing and remote-control records. ColdChainRepository turns this interface into a live service
 * through ServiceGenerator and fills in the request bodies and query maps. Each method sends a
 * JSON Content-Type header and returns an RxJava Observable, so the request runs only when that
 * Observable is subscribed. Most paths sit under /prod-api/app/driver/v1, while the export and
 * share calls sit under /prod-api/coldChain.
 */
package app.api2;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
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


import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import io.reactivex.Observable;

/**
 * Three response wrappers appear here: BaseResponse for a single object, and BaseListResponse or
 * BaseIovListResponse for lists, depending on the endpoint. Callers must unwrap the one that
 * matches the method they call. HashMap bodies are serialized as JSON objects keyed by the map's
 * string keys. exportReport is marked Streaming, so it returns the raw ResponseBody instead of a
 * parsed bean. getRemoteControlInfo sends everything as query parameters, from the map and the
 * separate subtypeList argument.
 */
public interface ColdChainApi {

    /// 冷链相关接口
    @POST("/prod-api/app/driver/v1/coldMachine/getColdMachineList")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseIovListResponse<ColdChainAppInfoBean>> getColdMachineList(@Body HashMap<String, Object> params);

    /**
     * The vin goes into the URL query string, not a body, so it is sent even though this is a GET.
     * The result is a single ColdChainInfoBean wrapped in BaseResponse, while the list endpoints
     * above and below use list wrappers.
     */
    @GET("/prod-api/app/driver/v1/coldMachine/getColdMachineByVin")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse<ColdChainInfoBean>> getColdMachineByVin(@Query("vin") String vin);

    //获取当前车辆故障信息
    @GET("/prod-api/app/driver/v1/coldMachine/getColdFaultInfoByVin")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseListResponse<ColdChainFaultBean>> getColdFaultInfoByVin(@Query("vin") String vin);

    //获取温度历史列表
    @POST("/prod-api/app/driver/v1/coldMachine/getColdMachineHisList")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseListResponse<ColdChainTempBean>> getColdMachineHisList(@Body HashMap<String, Object> params);

    //控制冷机
    @POST("/prod-api/app/driver/v1/coldMachine/controlColdMachineApp")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse<CarControlResponse>> controlColdMachine(@Body CarControlRequest<ColdChainControlAppAccessor> request);

    //新增冷机告警设置
    @POST("/prod-api/app/driver/v1/coldMachine/coldMachineWarnAdd")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse<Object>> addColdMachineWarn(@Body ColdChainWarnSetBean bean);

    //冷机预约
    @POST("/prod-api/app/driver/v1/coldMachine/controlColdMachineAppReservation")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse<Object>> reserveColdMachine(@Body HashMap<String, Object> params);

    //取消冷机任务
    @POST("/prod-api/app/driver/v1/coldMachine/cancelColdMachineApp")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse<Object>> cancelColdMachine(@Body HashMap<String, Object> params);

    //获取告警列表
    @POST("/prod-api/app/driver/v1/coldMachine/getColdMachineWarnList")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseIovListResponse<ColdChainWarnItemBean>> getColdMachineWarnList(@Body HashMap<String, Object> params);

    //获取告警设置列表
    @POST("/prod-api/app/driver/v1/coldMachine/coldMachineWarnList")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseIovListResponse<ColdChainWarnSetBean>> getWarnList(@Body HashMap<String, Object> params);

    //控制使能
    @POST("/prod-api/app/driver/v1/coldMachine/controlEnable")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse<Object>> enableControl(@Body HashMap<String, Object> params);

    //导出报表
    @POST("/prod-api/coldChain/report/app/exportTsp")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @Streaming
    Observable<ResponseBody> exportReport(@Body HashMap<String, Object> params);

    //数据共享
    @POST("/prod-api/coldChain/h5/shareTsp")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseResponse<ColdChainDataShareResponse>> shareTsp(@Body HashMap<String, Object> params);

    //获取远程控车记录
    @GET("/prod-api/app/driver/v1/customer/vehicleAccessGateway/controlInfo")
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    Observable<BaseIovListResponse<CarRemoteRecordBean>> getRemoteControlInfo(@QueryMap HashMap<String, Object> params, @Query("subtypeList") List<Integer> subtypeList);

}
