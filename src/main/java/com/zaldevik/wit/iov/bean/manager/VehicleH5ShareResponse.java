/*
 * Holds the share details for one vehicle's H5 page: how long the link stays valid, the link
 * address, and the vehicle's frame number. All three are strings that stay null until their
 * setters are called.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class VehicleH5ShareResponse implements Serializable {
    /**
     * 有效时间
     */
    private String effectiveTime;

    /**
     * H5链接地址
     */
    private String url;

    /**
     * 车架号
     */
    private String vin;

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public String getUrl() {
        return url;
    }

    public String getVin() {
        return vin;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
