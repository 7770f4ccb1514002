/*
 * A view contract that receives two lists of vehicle bindings, one for successful bindings and one
 * general list.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.VehicleBindBean;

import java.util.List;

public interface VehicleBindListView {
    void setDatas(List<VehicleBindBean> successList, List<VehicleBindBean> list);
}
