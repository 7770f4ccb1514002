/*
 * Receives a finance item list and a vehicle model list through separate setters. Both parameters
 * are @NonNull, so callers should pass an empty list rather than null.
 */
package com.zaldevik.wit.iov.message.view;

import androidx.annotation.NonNull;

import com.zaldevik.wit.iov.bean.message.FinanceItemBean;
import com.zaldevik.wit.iov.bean.message.VehicleModelItemBean;

import java.util.List;

/**
 * 金融和车辆型号View接口
 */
public interface FinanceVehicleModelView {
    void setFinanceList(@NonNull List<FinanceItemBean> list);
    void setVehicleModelList(@NonNull List<VehicleModelItemBean> list);
}
