/*
 * A view contract with one callback that receives a list of charging record beans.
 */
package com.zaldevik.wit.iov.car.view;

import com.zaldevik.wit.iov.bean.car.ChargingRecordBean;

import java.util.List;

public interface ChargingRecordView {

    void setChargingRecord(List<ChargingRecordBean> beans);
}
