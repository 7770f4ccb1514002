/*
 * Mutable paging query for energy monitoring: page number and size, a list of VINs, an optional
 * energy type and a statistics date string.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * 能耗监控分页查询条件
 */
public class VehicleMonitorEnergyListRequest implements Serializable {

    private int pageNum;
    private int pageSize;
    private List<String> vinList;
    /**
     * Boxed, so it can be left null. pageNum and pageSize, by contrast, are primitives that
     * default to 0 when not set.
     */
    private Integer energyType;
    /**
     * A plain String whose date format is not checked here.
     */
    private String statDate;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<String> getVinList() {
        return vinList;
    }

    public void setVinList(List<String> vinList) {
        this.vinList = vinList;
    }

    public Integer getEnergyType() {
        return energyType;
    }

    public void setEnergyType(Integer energyType) {
        this.energyType = energyType;
    }

    public String getStatDate() {
        return statDate;
    }

    public void setStatDate(String statDate) {
        this.statDate = statDate;
    }
}
