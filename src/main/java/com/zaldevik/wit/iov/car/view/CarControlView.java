/*
 * A view contract for car control screens, with callbacks for a finished command tagged by its
 * source string, air-conditioning info and car location.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.CarLocationBean;
import com.zaldevik.wit.iov.bean.car.VehicleAcBean;

public interface CarControlView {

    void executionSuccess(String from);

    void setVehicleACInfo(VehicleAcBean ac);

    void setCarLocation(CarLocationBean loc);
}
