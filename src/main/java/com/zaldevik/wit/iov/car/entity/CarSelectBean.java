/*
 * Holds a vehicle's plate number and VIN as one selectable item, and gives IBottomData a display
 * name that prefers the plate and falls back to the VIN.
 */
package com.zaldevik.wit.iov.car.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.cloud.uikit.listener.IBottomData;
import com.zaldevik.wit.iov.base.util.WitComUtils;
import com.zaldevik.wit.iov.bean.car.VehicleBean;

/**
 * 车辆选择实体
 */
public class CarSelectBean implements IBottomData {
    private String plateNo;
    private String vin;

    public CarSelectBean(String plateNo, String vin) {
        this.plateNo = plateNo;
        this.vin = vin;
    }

    public CarSelectBean() {
    }

    /**
     * An empty or null plate becomes an empty string; any other plate goes through
     * WitComUtils.showPointPlate, so plateNo may differ from the raw value.
     */
    public CarSelectBean(@NonNull VehicleBean vehicleBean) {
        plateNo = TextUtils.isEmpty(vehicleBean.getPlateNo()) ? "" : WitComUtils.showPointPlate(vehicleBean.getPlateNo());
        vin = vehicleBean.getVin();
    }

    /**
     * Example: an empty plateNo with a set vin returns the VIN, and both empty or null return an
     * empty string, so the result is never null.
     */
    @Override
    public String getName() {
        if (!TextUtils.isEmpty(getPlateNo())) {
            return getPlateNo();
        } else if (!TextUtils.isEmpty(getVin())) {
            return getVin();
        } else {
            return "";
        }
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getVin() {
        return vin;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
