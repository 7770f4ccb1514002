/*
 * Holds an end address, an end time and end coordinates as plain fields with getters and setters
 * and no logic. All four are boxed or reference types, so any value not set reads as null, and
 * this code fixes no unit for the Long time.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class FaultHistoryBean implements Serializable {
    private String address;
    private Long createTimeEnd;
    private Double latitudeEnd;
    private Double longitudeEnd;

    public String getAddress() {
        return this.address;
    }

    public Long getCreateTimeEnd() {
        return this.createTimeEnd;
    }

    public Double getLatitudeEnd() {
        return this.latitudeEnd;
    }

    public Double getLongitudeEnd() {
        return this.longitudeEnd;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCreateTimeEnd(Long createTimeEnd) {
        this.createTimeEnd = createTimeEnd;
    }

    public void setLatitudeEnd(Double latitudeEnd) {
        this.latitudeEnd = latitudeEnd;
    }

    public void setLongitudeEnd(Double longitudeEnd) {
        this.longitudeEnd = longitudeEnd;
    }
}
