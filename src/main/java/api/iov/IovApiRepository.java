/*
 * Wraps IovApiService behind one shared instance so callers get each endpoint as an RxJava
 * Observable. Most methods pass their arguments straight through. queryFinanceList builds the POST
 * body itself, and getBanners fixes the display query value. Callers build the search maps for the
 * discovery, service-document and service-rights calls. The annotations on IovApiService decide
 * whether each map goes into the URL or the body.
 */
package api.iov;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.bean.BaseIovListResponse;
import com.zaldevik.wit.iov.base.constant.ApiConst;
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
import java.util.List;

import io.reactivex.Observable;

/**
 * API请求仓库
 *
 */
public class IovApiRepository {
    /**
     * Marked volatile so that a thread reading it outside the lock in getInstance sees a fully
     * built repository rather than a partly initialised one.
     */
    public static volatile IovApiRepository instance;

    /**
     * Created once per repository in the constructor; every request method delegates to it.
     */
    public final IovApiService api;

    public static IovApiRepository getInstance() {
        //双重校验机制实现单例
        if (null == instance) {
            synchronized (IovApiRepository.class) {
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building a repository.
                if (null == instance) {
                    instance = new IovApiRepository();
                }
            }
        }
        return instance;
    }
    /**
     * Asks ServiceGenerator for an IovApiService implementation bound to ApiConst's base URL,
     * which is read only once, here at construction.
     */
    public IovApiRepository(){
        //初始化网络请求服务
        api=ServiceGenerator.createService(IovApiService.class,ApiConst.getBaseUrl());
    }

    /**
     * 获取指标信息
     */
    public Observable<BaseIovListResponse<DashboardBean>> getDashboard(){
        return api.getDashboardIndicators();
    }

    /**
     * 财金-获取金融贷款机构列表
     */
    public Observable<BaseListResponse<FinanceItemBean>> getFinanceInstitutions(){
        return api.getFinanceInstitutions();
    }

    /**
     * 金融-车型列表接口
     */
    public Observable<BaseListResponse<VehicleModelItemBean>> getVehicleModels(){
        return api.getVehicleModels();
    }

    public Observable<BaseListResponse<FinanceItemBean>> queryFinanceList(List<FinanceMateBean> mates){
        HashMap<String, Object> params=new HashMap<>();
        // The list is wrapped under the single key financeList and sent as the JSON POST body of
        // appListQuery, so the server receives an object with one financeList field.
        params.put("financeList",mates);
        return api.queryFinanceApps(params);
    }

    /**
     * 获取服务权益列表
     */
    public Observable<BaseResponse<ServiceRightsListResult>> getServiceRights(HashMap<String, Object> searchMap){
        return api.getServiceRights(searchMap);
    }

    /**
     * 金融-获取区域联系方式
     */
    public Observable<BaseListResponse<ContactItemBean>> getRegionContacts(String id,String city,String cityCode,
                                                                        String district,String districtCode,
                                                                        String province,String provinceCode){
        // Each argument becomes its own query parameter, and Retrofit leaves out any parameter
        // whose value is null, so callers can pass null for unknown region fields.
        return api.getRegionContacts(id,city,cityCode,district,districtCode,province,provinceCode);
    }
    public Observable<BaseListResponse<FinanceMateBean>> getFinanceMates(){
        return api.getFinanceMates();
    }

    /**
     * 获取公告信息接口
     */
    public Observable<BaseIovListResponse<BannerBean>> getBanners(){
        // The display value is fixed to "1", so every banner request carries display=1.
        return api.getBanners("1");
    }
    public Observable<BaseResponse<DiscoverItemBean>> getDiscoverDetail(String noticeId){
        return api.getDiscoverDetail(noticeId);
    }

    public Observable<BaseIovListResponse<DiscoverItemBean>> getDiscoverPage(HashMap<String, Object> searchMap){
        return api.getDiscoverPage(searchMap);
    }

    public Observable<BaseIovListResponse<DiscoverItemBean>> getDiscoverRecommend(HashMap<String, Object> searchMap){
        return api.getDiscoverRecommend(searchMap);
    }

    /**
     * 获取服务手册接口
     */
    public Observable<BaseIovListResponse<DiscoverServiceItemBean>> getServiceDocs(HashMap<String, Object> searchMap){
        return api.getServiceDocs(searchMap);
    }
}
