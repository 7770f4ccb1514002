/*
 * A view contract with one callback that receives a list of car authorization entities.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.CarAuthEntity;

import java.util.List;

public interface CarAuthDataView {
    void setDatas(List<CarAuthEntity> list);
}
