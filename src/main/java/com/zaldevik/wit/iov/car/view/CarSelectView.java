/*
 * A view contract that receives the outcome of a car selection and the list of selectable cars
 * with a selection flag.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.car.entity.CarSelectBean;

import java.util.List;

public interface CarSelectView {

    void setResult(boolean selectStatus);

    void setCarList(List<CarSelectBean> list, boolean isSelect);
}
