/*
 * Carries the filter, paging and sorting inputs of a fault statistics query as a plain mutable
 * object. Each field has one getter and one setter that read or write it directly, with no
 * validation and no derived values. Paging starts as the first page of ten rows with paging
 * switched on, and those defaults hold only until a setter overwrites them.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class FaultStatisticsRequest  implements Serializable {

    /**
     * Starts at 1 and is never checked here, so zero, negative or null page numbers pass through
     * as given.
     */
    private Integer pageNum = 1;

    private Integer pageSize = 10;

    /**
     * Boxed, so setIsPageQuery(null) replaces the TRUE default with null, and readers must handle
     * that case before unboxing.
     */
    private Boolean isPageQuery = Boolean.TRUE;

    /**
     * No unit or ordering is enforced here, so nothing requires startTime to be below endTime.
     */
    private Long startTime;

    private Long endTime;

    private String seriesName;

    /**
     * Single-value and list forms exist side by side for vin, faultCode and faultLevel; this class
     * stores each one independently and never reconciles them.
     */
    private List<String> vinList;

    private String vin;

    private String faultCode;

    private List<String> faultCodeList;

    private String faultLevel;

    /**
     * Levels in this list are Integer while faultLevel is a String, so moving between the two
     * forms needs a conversion.
     */
    private List<Integer> faultLevelList;

    /**
     * orderBy and orderSort are free text stored as given; no allowed set of columns or directions
     * is enforced here.
     */
    private String orderBy;

    private String orderSort;

    public Long getEndTime() {
        return endTime;
    }

    public String getFaultCode() {
        return faultCode;
    }

    /**
     * Returns the stored list itself, not a copy, so edits made through it change this request.
     */
    public List<String> getFaultCodeList() {
        return faultCodeList;
    }

    public String getFaultLevel() {
        return faultLevel;
    }

    public List<Integer> getFaultLevelList() {
        return faultLevelList;
    }

    public Boolean getIsPageQuery() {
        return isPageQuery;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public String getOrderSort() {
        return orderSort;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public Long getStartTime() {
        return startTime;
    }

    public String getVin() {
        return vin;
    }

    public List<String> getVinList() {
        return vinList;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public void setFaultCodeList(List<String> faultCodeList) {
        this.faultCodeList = faultCodeList;
    }

    public void setFaultLevel(String faultLevel) {
        this.faultLevel = faultLevel;
    }

    public void setFaultLevelList(List<Integer> faultLevelList) {
        this.faultLevelList = faultLevelList;
    }

    public void setIsPageQuery(Boolean isPageQuery) {
        this.isPageQuery = isPageQuery;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public void setOrderSort(String orderSort) {
        this.orderSort = orderSort;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setVinList(List<String> vinList) {
        this.vinList = vinList;
    }
}
