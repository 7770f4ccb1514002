/*
 * Groups a list of GbFieldValueBean entries with a current time, a protocol string and a VIN, as
 * plain fields with getters and setters.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class GbFieldHistoryBean implements Serializable {
    private Long currentTime;
    private List<GbFieldValueBean> list;
    private String protocol;
    private String vin;

    public Long getCurrentTime() {
        return this.currentTime;
    }

    public List<GbFieldValueBean> getList() {
        return this.list;
    }

    public String getProtocol() {
        return this.protocol;
    }

    public String getVin() {
        return this.vin;
    }

    public void setCurrentTime(Long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getList.
     */
    public void setList(List<GbFieldValueBean> list) {
        this.list = list;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
