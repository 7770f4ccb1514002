/*
 * A view contract that receives binding response data and is told when a binding succeeds.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.VehicleBindResponse;

public interface VehicleBindView {

    void setResultSuccess();

    void initData(VehicleBindResponse response);
}
