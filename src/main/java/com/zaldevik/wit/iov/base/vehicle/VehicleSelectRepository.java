/*
 * Lazily built singleton that creates the VehicleSelectService client once through
 * ServiceGenerator against ApiConst's base URL. Its two methods pass the service's Observables
 * straight through, so every caller shares one client and gets its data by subscribing.
 */
package com.zaldevik.wit.iov.base.vehicle;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.tencent.cloud.iov.kernel.service.ServiceGenerator;
import com.zaldevik.wit.iov.base.constant.ApiConst;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeResponse;
import io.reactivex.Observable;


public final class VehicleSelectRepository {

    /**
     * volatile makes sure no other thread sees a half-built instance through the unlocked first
     * check in getInstance.
     */
    private static volatile VehicleSelectRepository sInstance = null;
    private final VehicleSelectService service;

    private VehicleSelectRepository() {
        service = ServiceGenerator.createService(VehicleSelectService.class, ApiConst.getBaseUrl());
    }

    public static VehicleSelectRepository getInstance() {
        if (sInstance == null) {
            synchronized (VehicleSelectRepository.class) {
                // The check is repeated inside the lock because two threads can both pass the
                // outer check; only the first one to take the lock builds the instance.
                if (sInstance == null) {
                    sInstance = new VehicleSelectRepository();
                }
            }
        }
        return sInstance;
    }

    public Observable<BaseListResponse<VehicleBean>> getVehicleList() {
        return service.getVehicleList();
    }

    public Observable<BaseResponse<VehicleTreeResponse>> getVehicleTreeInfo() {
        return service.getVehicleTreeInfo();
    }
}
