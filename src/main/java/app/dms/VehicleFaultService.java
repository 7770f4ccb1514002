/*
 * Exposes the defect-vehicle endpoints (fault count, alarm push list and alarm ignore) through a
 * lazily created shared instance bound to the DMS OAuth URL. The push-list call looks up its own
 * user id from the logged-in account. The count call takes the user id from the caller, and the
 * ignore call forwards a caller-built map as the JSON body.
 */
package app.dms;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.base.util.AccountInfoUtils;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultAmountBean;
import com.zaldevik.wit.iov.bean.insider.VehicleFaultPushResponse;

import java.util.HashMap;

import io.reactivex.Observable;

/**
 * 缺陷车辆管理服务
 * 提供缺陷数量、推送列表、忽略告警等功能
 */
public class VehicleFaultService {
    public static volatile VehicleFaultService instance;
    public final VehicleFaultApi mVehicleFaultApi;

    public VehicleFaultService() {
        mVehicleFaultApi = ServiceGenerator.createService(VehicleFaultApi.class, ApiConst.getDmsOauthUrl());
    }

    /**
     * Same double-checked lazy creation as the other DMS services.
     */
    public static VehicleFaultService getInstance() {
        if (instance == null) {
            synchronized (VehicleFaultService.class) {
                if (instance == null) {
                    instance = new VehicleFaultService();
                }
            }
        }
        return instance;
    }



    /**
     * 获取车辆缺陷数量
     * 接口：/dms.web/business/rest/api/lqzx/get-vehicle-fault-amount
     */
    public Observable<BaseResponse<VehicleFaultAmountBean>> getVehicleFaultAmount(String userId) {
        return mVehicleFaultApi.getVehicleFaultAmount(userId);
    }





    /**
     * 忽略告警通知
     */
    public Observable<BaseResponse<Boolean>> ignoreAlarm(HashMap<String, Object> params) {
        // The map is serialized as is, so the caller decides its keys.
        return mVehicleFaultApi.ignoreAlarmNotify(params);
    }

    /**
     * 获取缺陷推送列表
     */
    public Observable<BaseResponse<VehicleFaultPushResponse>> getVehicleFaultPushList(int pageNum, int pageSize) {
        // 获取当前登录用户的UID
        String userId = AccountInfoUtils.getAccountUid();
        // Retrofit omits a @Query parameter whose value is null, so if no uid is available the
        // list request goes out without userId.
        return mVehicleFaultApi.queryAlarmNotifyList(userId, pageNum, pageSize);
    }
}
