/*
 * Gives the app one shared client for its general backend calls: version checks, area and city
 * lists, user permission menus, dealer search and the home page popup. getInstance creates the
 * client on first use, and its constructor builds the AppApiService proxy from ServiceGenerator.
 * Each client method then forwards to a single service method, passing arguments through or fixing
 * one.
 */
package app.api3;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.account.PermissionMenuBean;
import com.zaldevik.wit.iov.bean.base.AppVersionUpdateResponse;
import com.zaldevik.wit.iov.bean.base.PageIndexBean;
import com.zaldevik.wit.iov.bean.car.OutletsBean;
import com.zaldevik.wit.iov.bean.common.AppVersionBean;
import com.zaldevik.wit.iov.bean.common.CityBean;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * Wraps AppApiService built on ApiConst's base URL. Each method returns an Observable and does not
 * execute the request.
 */
public class AppApiClient {

    /**
     * The proxy every method here forwards to. It is set once in the constructor and is public, so
     * callers can also reach service methods directly.
     */
    public final AppApiService service;

    // 单例模式
    public static volatile AppApiClient instance;

    /**
     * The constructor is public, so code can build extra clients next to the shared one. Each
     * extra client creates its own service proxy.
     */
    public AppApiClient() {
        service = ServiceGenerator.createService(AppApiService.class, ApiConst.getBaseUrl());
    }

    /**
     * 获取AppApiClient单例实例
     *
     * @return AppApiClient实例
     */
    public static AppApiClient getInstance() {
        // The first check skips the lock once the instance exists. The second check inside the
        // lock means two threads that both saw null still create only one client. The volatile
        // field makes the fully built client visible to other threads.
        if (instance == null) {
            synchronized (AppApiClient.class) {
                if (instance == null) {
                    instance = new AppApiClient();
                }
            }
        }
        return instance;
    }


    /**
     * 获取客户端版本信息
     *
     * @return Observable<BaseResponse < AppVersionUpdateResponse>> 版本信息响应
     */
    public Observable<BaseResponse<AppVersionUpdateResponse>> getAppVersionUpdate() {
        // The appType query is fixed to "2", so callers cannot ask for properties of another app
        // type.
        return service.getAppProperties("2");
    }


    /**
     * 通过父级id查询区域列表
     *
     * @param parentId 父级id
     * @return Observable<BaseIovListResponse < CityBean>> 区域列表响应
     */
    public Observable<BaseIovListResponse<CityBean>> getCityList(int parentId) {
        // This sends the same request as getAreaList with the same argument, so the two methods
        // return identical results.
        return service.getAreaList(parentId);
    }

    /**
     * 通过父级id查询区域列表
     *
     * @param parentId 父级id
     * @return Observable<BaseIovListResponse < CityBean>> 区域列表响应
     */
    public Observable<BaseIovListResponse<CityBean>> getAreaList(int parentId) {
        return service.getAreaList(parentId);
    }


    /**
     * 获取版本信息
     */
    public Observable<BaseResponse<AppVersionBean>> getAppVersion(String brand) {
        // The brand becomes the "brand" query parameter of getLatestVersion.
        return service.getLatestVersion(brand);
    }

    /**
     * 获取用户权限菜单
     */
    public Observable<BaseListResponse<PermissionMenuBean>> getUserMenus() {
        return service.getUserMenus();
    }

    /**
     * 查找经销商接口
     */
    public Observable<BaseIovListResponse<OutletsBean>> getOutlets(HashMap<String, Object> parameters) {
        // This writes into the caller's map, so the map must be non-null and mutable. gpsIgnore=1
        // replaces any value the caller set, and the caller sees the added key afterwards.
        parameters.put("gpsIgnore", 1);
        return service.findOutlets(parameters);
    }

    /**
     * 城市接口
     */
    public Observable<BaseIovListResponse<CityBean>> getRootCities() {
        // Unlike getAreaList, this takes no parentId and asks the root-list endpoint.
        return service.getRootAreaList();
    }

    /**
     * 获取首页弹窗内容
     */
    public Observable<BaseResponse<PageIndexBean>> getNewestPage(){
        return service.getNewestPage();
    }
}
