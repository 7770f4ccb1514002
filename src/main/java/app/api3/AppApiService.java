/*
 * Declares the Retrofit endpoints behind AppApiClient. Every method is a GET whose path starts
 * with "/". Retrofit therefore resolves each path from the host of the base URL, not relative to
 * any path segment in it. Scalar arguments become named query parameters, and findOutlets' map
 * adds one query parameter per entry. Most methods declare a JSON Content-Type header.
 * getAppProperties instead sends "Add-Cookie: true".
 */
package app.api3;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.bean.account.PermissionMenuBean;
import com.zaldevik.wit.iov.bean.base.AppVersionUpdateResponse;
import com.zaldevik.wit.iov.bean.base.PageIndexBean;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.bean.common.AppVersionBean;
import com.zaldevik.wit.iov.bean.common.CityBean;

import java.util.HashMap;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit leaves out a query parameter whose value is null, so a null brand or appType sends no
 * parameter at all. The int parentId is always sent. Responses deserialize into BaseResponse for
 * single objects, or into BaseListResponse or BaseIovListResponse for lists.
 */
public interface AppApiService {

    /**
     * 通过父级ID获取区域列表
     *
     * @param parentId 父级ID
     * @return Observable<BaseIovListResponse < CityBean>> 区域列表响应
     */
    @GET("/prod-api/basic/v1/basedata/area/list")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseIovListResponse<CityBean>> getAreaList(@Query("parentId") int parentId);


    /**
     * 获取APP版本更新信息
     *
     * @param appType 应用类型
     * @return Observable<BaseResponse < AppVersionUpdateResponse>> 应用版本信息响应
     */
    @Headers("Add-Cookie: true")
    @GET("/tsp-opt/opt/v1/app-version/getProperties")
    Observable<BaseResponse<AppVersionUpdateResponse>> getAppProperties(@Query("appType") String appType);


    /**
     * 最新版本获取
     * @param brand 品牌
     */
    @GET("/prod-api/app/driver/app/version/getLatestVersion")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<AppVersionBean>> getLatestVersion(@Query("brand") String brand);

    /**
     * 获取用户权限菜单
     */
    @GET("/prod-api/system/menu/getUserMenus")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseListResponse<PermissionMenuBean>> getUserMenus();

    /**
     * 查找经销商接口
     */
    @GET("/prod-api/app/driver/dealer/app/findList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseIovListResponse<OutletsBean>> findOutlets(@QueryMap HashMap<String,Object> parameters);

    /**
     * 城市接口
     */
    @GET("/prod-api/basic/v1/basedata/area/rootList")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseIovListResponse<CityBean>> getRootAreaList();


    /**
     * 获取首页弹窗内容
     */
    @GET("/prod-api/basic/pageManage/newestPage")
    @Headers("Content-Type: application/json;charset=UTF-8")
    Observable<BaseResponse<PageIndexBean>> getNewestPage();
}
