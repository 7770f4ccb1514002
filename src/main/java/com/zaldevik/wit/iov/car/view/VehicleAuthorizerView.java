/*
 * A view contract for managing authorizations: it receives the vehicle and its authorizer list,
 * and showDelete gets the view to act on.
 */
package com.zaldevik.wit.iov.car.view;

import android.view.View;

import com.zaldevik.wit.iov.bean.car.CarAuthEntity;
import com.zaldevik.wit.iov.bean.car.VehicleBean;

import java.util.List;

public interface VehicleAuthorizerView {
    void setVehicleData(VehicleBean bean);

    void setAuthorizerList(List<CarAuthEntity> list);

    void showDelete(View view);
}
