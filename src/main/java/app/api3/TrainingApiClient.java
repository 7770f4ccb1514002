/*
 * Gives shared access to the training backend: task lists and counts, product details and lists,
 * home page search and learning video lists. Its singleton and constructor follow the same
 * double-checked pattern as the other API clients, with a TrainingApiService proxy built on
 * ApiConst's base URL. Each method forwards its arguments unchanged to one service call. Map
 * arguments are posted as request bodies by the service. The public service field also exposes
 * endpoints this class does not wrap, such as task detail, video URLs, video progress and training
 * logs.
 */
package app.api3;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.message.DriverTrainingTaskCountBean;
import com.zaldevik.wit.iov.bean.message.HomeSearchOtherResult;
import com.zaldevik.wit.iov.bean.message.LearnVideoListResult;
import com.zaldevik.wit.iov.bean.message.ProductInfoBean;
import com.zaldevik.wit.iov.bean.message.ProductListResult;
import com.zaldevik.wit.iov.bean.message.TrainingTaskListResponse;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Holds no per-request state: each method only returns the service's Observable for that call.
 */
public class TrainingApiClient {

    /**
     * Set once in the constructor. Every wrapper method delegates to this proxy.
     */
    public final TrainingApiService service;

    // 单例模式
    public static volatile TrainingApiClient instance;

    /**
     * Each construction builds a new service proxy, so direct new calls do not share getInstance's
     * proxy.
     */
    public TrainingApiClient() {
        service = ServiceGenerator.createService(TrainingApiService.class, ApiConst.getBaseUrl());
    }

    /**
     * 获取TrainingApiClient单例实例
     *
     * @return TrainingApiClient实例
     */
    public static TrainingApiClient getInstance() {
        // The unlocked null check keeps later calls lock-free. The recheck inside the synchronized
        // block stops two racing threads from creating two clients.
        if (instance == null) {
            synchronized (TrainingApiClient.class) {
                if (instance == null) {
                    instance = new TrainingApiClient();
                }
            }
        }
        return instance;
    }


    /**
     * 获取培训任务列表
     *
     * @param parameters 查询参数
     * @return BaseResponse<TrainingTaskListResponse> 培训任务列表响应
     */
    public Observable<BaseResponse<TrainingTaskListResponse>> getTrainingTaskList(HashMap<String, Object> parameters) {
        // The caller's map becomes the JSON body of a POST, not a query string, so its keys must
        // match the body fields the endpoint reads.
        return service.getTrainingTaskList(parameters);
    }

    /**
     * 获取产品详情
     */
    public Observable<BaseResponse<ProductInfoBean>> getProductDetail(String productId) {
        // productId is sent as the "id" query parameter.
        return service.getProductDetail(productId);
    }

    /**
     * 获取商品列表
     */
    public Observable<BaseResponse<ProductListResult>> getProductList(HashMap<String, Object> parameters) {
        return service.getProductList(parameters);
    }

    /**
     * 获取培训任务数量
     *
     * @return BaseResponse<DriverTrainingTaskCountBean> 培训任务数量响应
     */
    public Observable<BaseResponse<DriverTrainingTaskCountBean>> getTrainingTaskCount() {
        // This call takes no parameters, so any user scoping comes from the request's headers or
        // session, not from arguments.
        return service.getTrainingTaskCount();
    }


    /**
     * 获取其他首页搜索结果
     * @param parameters 查询参数
     * @return BaseResponse<HomeSearchOtherResult> 首页搜索结果响应
     */
    public Observable<BaseResponse<HomeSearchOtherResult>> getHomeSearchOther(HashMap<String, Object> parameters) {
        // The map is posted unchanged as the request body.
        return service.getHomeSearchOther(parameters);
    }

    /**
     * 获取学习视频列表
     * @param parameters 查询参数
     * @return BaseResponse<LearnVideoListResult> 学习视频列表响应
     */
    public Observable<BaseResponse<LearnVideoListResult>> getLearnVideoList(HashMap<String, Object> parameters) {
        // This works like getHomeSearchOther: the caller's map is posted as the body of the
        // learn-video list request.
        return service.getLearnVideoList(parameters);
    }
}
