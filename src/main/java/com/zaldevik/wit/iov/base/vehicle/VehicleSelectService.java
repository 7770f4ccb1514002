/*
 * Retrofit interface for two GET endpoints that send a JSON content-type header and emit parsed
 * responses as RxJava Observables. It is package-private, so other packages reach it only through
 * VehicleSelectRepository.
 */
package com.zaldevik.wit.iov.base.vehicle;

import com.tencent.cloud.iov.kernel.model.BaseListResponse;
import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.bean.car.VehicleBean;
import com.zaldevik.wit.iov.bean.manager.VehicleTreeResponse;


import retrofit2.http.GET;
import retrofit2.http.Headers;
import io.reactivex.Observable;

interface VehicleSelectService {

    /**
     * The leading slash makes Retrofit resolve the path from the host root and drop any path
     * segment in the base URL.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @GET("/prod-api/app/driver/vehicle/user/bindList")
    Observable<BaseListResponse<VehicleBean>> getVehicleList();

    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @GET("/prod-api/basic/monitor/vehicle/treeInfo")
    Observable<BaseResponse<VehicleTreeResponse>> getVehicleTreeInfo();
}
