/*
 * Mutable point for a heat map. The coordinates are strings, so drawing needs parsing, e.g.
 * Double.parseDouble(getLatitude()), which throws on null and on text that is not a number.
 */
package com.zaldevik.wit.iov.bean.manager.lzqBean;

import java.io.Serializable;

/**
 * 热力图上的一个车辆位置（字符串坐标）
 */
public class LocationHotMapBean implements Serializable {

    private String latitude;
    private String longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
