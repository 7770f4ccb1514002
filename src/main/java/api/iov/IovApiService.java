/*
 * Declares HTTP endpoints as Retrofit methods, each returning an RxJava Observable of one of three
 * response wrappers. They cover the dashboard, banner, discovery news, service document, service
 * rights and finance calls. Every path starts with a slash, so Retrofit resolves it against the
 * host of the base URL and drops any path the base URL carries. GET methods send their inputs as
 * query parameters, while queryFinanceApps and getServiceRights serialise a map as the request
 * body. Every method declares a JSON Content-Type header.
 */
package api.iov;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.account.DashboardBean;
import com.zaldevik.wit.iov.bean.message.BannerBean;
import com.zaldevik.wit.iov.bean.message.ContactItemBean;
import com.zaldevik.wit.iov.bean.message.DiscoverItemBean;
import com.zaldevik.wit.iov.bean.message.DiscoverServiceItemBean;
import com.zaldevik.wit.iov.bean.message.FinanceItemBean;
import com.zaldevik.wit.iov.bean.message.FinanceMateBean;
import com.zaldevik.wit.iov.bean.message.ServiceRightsListResult;
import com.zaldevik.wit.iov.bean.message.VehicleModelItemBean;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The wrapper type depends on the endpoint. Most list calls return BaseIovListResponse or
 * BaseListResponse, while getDiscoverDetail and getServiceRights return BaseResponse holding a
 * single object, so a new method must match the shape its endpoint returns. In the QueryMap
 * methods, each map entry becomes one query parameter named by its key, with the value converted
 * to a string. Retrofit rejects a null key or null value there, so callers must drop such entries
 * before passing the map.
 */
public interface IovApiService {
    /**
     * 获取指标信息
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("/prod-api/basic/dashboardIndicator/list")
    Observable<BaseIovListResponse<DashboardBean>> getDashboardIndicators();

    /**
     * 获取公告信息接口
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("/prod-api/basic/banner/list")
    Observable<BaseIovListResponse<BannerBean>> getBanners(@Query("display") String display);

    /**
     * 车圈-获取探索详情接口
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("/prod-api/basic/discoveryNews/detail")
    Observable<BaseResponse<DiscoverItemBean>> getDiscoverDetail(@Query("id") String noticeId);

    /**
     * 车圈-获取探索车圈接口
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("/prod-api/basic/discoveryNews/selectPage")
    Observable<BaseIovListResponse<DiscoverItemBean>> getDiscoverPage(@QueryMap HashMap<String, Object> searchMap);

    /**
     * 车圈-获取热门推荐接口
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("/prod-api/basic/discoveryNews/selectRecommend")
    Observable<BaseIovListResponse<DiscoverItemBean>> getDiscoverRecommend(@QueryMap HashMap<String, Object> searchMap);

    /**
     * 服务-获取服务手册接口
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("/prod-api/basic/serviceDoc/list")
    Observable<BaseIovListResponse<DiscoverServiceItemBean>> getServiceDocs(@QueryMap HashMap<String, Object> searchMap);
    /**
     * 财金-按申请机构查询金融机构列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/prod-api/basic/matchManage/appListQuery")
    Observable<BaseListResponse<FinanceItemBean>> queryFinanceApps(@Body HashMap<String, Object> searchMap);
    /**
     * 获取服务权益列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("/prod-api/app/driver/appServiceRights/list")
    Observable<BaseResponse<ServiceRightsListResult>> getServiceRights(@Body HashMap<String, Object> searchMap);
    /**
     * 金融-车型列表接口
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("/prod-api/basic/financeCalculation/vehicleModelList")
    Observable<BaseListResponse<VehicleModelItemBean>> getVehicleModels();
    /**
     * 财金-获取金融贷款机构列表
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("/prod-api/basic/financeCalculation/institutionList")
    Observable<BaseListResponse<FinanceItemBean>> getFinanceInstitutions();

    /**
     * 金融-获取区域联系方式
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("/prod-api/basic/financeCalculation/getRegionContacts")
    Observable<BaseListResponse<ContactItemBean>> getRegionContacts(@Query("id") String id, @Query("city") String city,
                                                                 @Query("cityCode") String cityCode, @Query("district") String district,
                                                                 @Query("districtCode") String districtCode,@Query("province") String province,
                                                                 @Query("provinceCode") String provinceCode);
    /**
     * 财金-获取申请机构接口
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @GET("/prod-api/basic/matchManage/appList")
    Observable<BaseListResponse<FinanceMateBean>> getFinanceMates();
}
