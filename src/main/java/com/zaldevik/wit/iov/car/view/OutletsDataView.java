/*
 * A view contract with one callback that receives a list of outlet beans.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.OutletsBean;

import java.util.List;

public interface OutletsDataView {
    void setDatas(List<OutletsBean> list);
}
