/*
 * Describes a shared link for cold-chain data: its URL, an effectiveTime text, a start and end
 * timestamp, a list of integer data types and the plates covered.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class ColdChainDataShareResponse implements Serializable {

    private String url;

    private String effectiveTime;

    /**
     * Primitive long, so an unset start or end reads back as 0, not null.
     */
    private long startTime; // 开始时间戳
    private long endTime;   // 结束时间戳

    /**
     * Integer type codes. An empty or null list is stored as is.
     */
    private List<Integer> typeList;

    /**
     * 车牌号列表
     */
    private List<String> plateList;

    public String getEffectiveTime() {
        return effectiveTime;
    }

    /**
     * Returns the raw stored value. A value of 0 cannot be told apart from one that was never set.
     */
    public long getEndTime() {
        return endTime;
    }

    public List<String> getPlateList() {
        return plateList;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<Integer> getTypeList() {
        return typeList;
    }

    public String getUrl() {
        return url;
    }

    /**
     * effectiveTime is free text and is not derived from startTime or endTime.
     */
    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setPlateList(List<String> plateList) {
        this.plateList = plateList;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTypeList(List<Integer> typeList) {
        this.typeList = typeList;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
