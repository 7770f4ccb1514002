/*
 * Declares the Retrofit endpoints for driver training, products and home page search. Requests
 * that take a HashMap are POSTs whose map is serialized into the body by the Retrofit converter.
 * Lookups by id are GETs with named query parameters. Some POSTs declare a JSON Content-Type
 * header while getTrainingTaskList and saveVideoProgress declare none. Responses are unwrapped
 * into BaseResponse around the bean each call names. saveVideoProgress returns an Integer and
 * saveTrainingLog returns a Boolean.
 */
package app.api3;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.bean.message.DriverTrainingTaskCountBean;
import com.zaldevik.wit.iov.bean.message.HomeSearchOtherResult;
import com.zaldevik.wit.iov.bean.message.LearnVideoListResult;
import com.zaldevik.wit.iov.bean.message.ProductInfoBean;
import com.zaldevik.wit.iov.bean.message.ProductListResult;
import com.zaldevik.wit.iov.bean.message.TrainingTaskDetailResponse;
import com.zaldevik.wit.iov.bean.message.TrainingTaskListResponse;
import com.zaldevik.wit.iov.bean.message.TrainingVideoUrlResponse;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TrainingApiService {

    /**
     * 获取培训任务列表
     *
     * @param parameters 查询参数
     * @return BaseResponse<TrainingTaskListResponse> 培训任务列表响应
     */
    @POST("/prod-api/app/driver/driverTraining/task/list")
    Observable<BaseResponse<TrainingTaskListResponse>> getTrainingTaskList(@Body HashMap<String, Object> parameters);

    /**
     * 获取培训任务详情
     *
     * @param taskId 任务ID
     * @param type   任务类型
     * @return BaseResponse<TrainingTaskDetailResponse> 培训任务详情响应
     */
    @GET("/prod-api/app/driver/driverTraining/task/detailApp")
    Observable<BaseResponse<TrainingTaskDetailResponse>> getTrainingTaskDetail(
            @Query("taskId") String taskId,
            @Query("type") String type
    );

    /**
     * 获取培训视频播放地址
     *
     * @param videoId    视频ID
     * @param sourceType 源类型
     * @return BaseResponse<TrainingVideoUrlResponse> 培训视频播放地址响应
     */
    @GET("/prod-api/app/driver/driverTraining/trainingVideoUrl")
    Observable<BaseResponse<TrainingVideoUrlResponse>> getTrainingVideoUrl(
            @Query("videoId") String videoId,
            @Query("sourceType") String sourceType
    );

    /**
     * 保存视频播放进度
     *
     * @return BaseResponse<Integer> 培训视频播放进度响应
     */
    @POST("/prod-api/app/driver/driverTraining/video/progress/saveApp")
    Observable<BaseResponse<Integer>> saveVideoProgress(@Body HashMap<String, Object> parameters);


    /**
     * 视频任务保存播放日志
     */
    @GET("/prod-api/app/driver/driverTraining/training-log/saveLogApp")
    Observable<BaseResponse<Boolean>> saveTrainingLog(@Query("taskId") String taskId);


    /**
     * 获取产品详情
     */
    @GET("/prod-api/app/driver/product/productDetail")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<ProductInfoBean>> getProductDetail(@Query("id") String productId);

    /**
     * 获取商品列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/prod-api/app/driver/product/productList")
    Observable<BaseResponse<ProductListResult>> getProductList(@Body HashMap<String,Object> parameters);


    /**
     * 获取培训任务数量
     * @return BaseResponse<DriverTrainingTaskCountBean> 培训任务数量响应
     */
    @GET("/prod-api/app/driver/driverTraining/taskCount")
    Observable<BaseResponse<DriverTrainingTaskCountBean>> getTrainingTaskCount();

    /**
     * 获取其他首页搜索结果
     * @param parameters 查询参数
     * @return BaseResponse<HomeSearchOtherResult> 其他首页搜索结果响应
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/prod-api/app/driver/homePage/select/other")
    Observable<BaseResponse<HomeSearchOtherResult>> getHomeSearchOther(@Body HashMap<String, Object> parameters);

    /**
     * 获取首页学习视频列表
     * @param parameters 查询参数
     * @return BaseResponse<LearnVideoListResult> 学习视频列表响应
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/prod-api/app/driver/learnVideo/list")
    Observable<BaseResponse<LearnVideoListResult>> getLearnVideoList(@Body HashMap<String, Object> parameters);


}
