/*
 * Bundles a vehicle-info response and a car-location response into one object so both can be
 * passed along together.
 */
package com.zaldevik.wit.iov.car.entity;

import com.tencent.cloud.iov.kernel.model.BaseResponse;
import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.VehicleBean;

import java.io.Serializable;

/**
 * 车辆信息
 */
public class VehicleMainDataBean implements Serializable {
    /**
     * Both fields are final and set only in the constructor, so the pair cannot be swapped later;
     * nothing checks either response for null.
     */
    private final BaseResponse<VehicleBean> vehicleBeanResponse;
    private final BaseResponse<CarLocationBean> carLocationBeanResponse;

    public VehicleMainDataBean(BaseResponse<VehicleBean> vehicleBeanResponse, BaseResponse<CarLocationBean> carLocationBeanResponse) {
        this.vehicleBeanResponse = vehicleBeanResponse;
        this.carLocationBeanResponse = carLocationBeanResponse;
    }

    public BaseResponse<CarLocationBean> getCarLocationBeanResponse() {
        return carLocationBeanResponse;
    }

    public BaseResponse<VehicleBean> getVehicleBeanResponse() {
        return vehicleBeanResponse;
    }
}
