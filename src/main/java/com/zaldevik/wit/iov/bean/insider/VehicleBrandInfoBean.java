/*
 * Holds a vehicle's brand and model text, colour and sale status with plain accessors.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class VehicleBrandInfoBean implements Serializable {

    private String brandInfo; //品牌型号
    private String color; //颜色
    /**
     * A boxed Boolean with three states: true, false, or null when unset; if (getSaleStatus())
     * throws NullPointerException on null.
     */
    private Boolean saleStatus; //销售状态

    public String getBrandInfo() {
        return brandInfo;
    }

    public String getColor() {
        return color;
    }

    public Boolean getSaleStatus() {
        return saleStatus;
    }

    public void setBrandInfo(String brandInfo) {
        this.brandInfo = brandInfo;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSaleStatus(Boolean saleStatus) {
        this.saleStatus = saleStatus;
    }
}
