/*
 * Describes one warning occurrence as a vin, a warning type and a start and end time, stored
 * exactly as set.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

//{"vin":"vin","warnType":"1","startTime":0,"endTime":0}
public class ColdChainWarnItemBean implements Serializable {
    /**
     * Both times are boxed Long and null until set; nothing checks that endTime is not before
     * startTime.
     */
    private Long endTime;
    private Long startTime;
    private String vin;
    private String warnType;

    public Long getEndTime() {
        return endTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getVin() {
        return vin;
    }

    public String getWarnType() {
        return warnType;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setWarnType(String warnType) {
        this.warnType = warnType;
    }
}
