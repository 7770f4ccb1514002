/*
 * Carries the filter and paging values for a driver training list query, with plain accessors.
 * pageNum starts at 1 and pageSize at 10 through field initializers. Every other field is null
 * until set, so an untouched request holds only the paging values.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class DriverTrainingListRequest implements Serializable {
    /**
     * Null and empty are different states for these list filters; code building the query should
     * treat both before reading the contents.
     */
    private List<String> driverIds;
    private String driverName;
    private String driverPhone;
    /**
     * The dates are raw strings. Nothing here checks their format or that startDate comes before
     * endDate.
     */
    private String endDate;
    private Long fleetId;
    private Long groupId;
    /**
     * These defaults apply to every new instance. The setters accept any int, including 0 or
     * negative, with no check.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String startDate;
    /**
     * Holds Integer status codes; the list may hold several codes, or none, or be null.
     */
    private List<Integer> taskStatus;
    private List<String> vinList;

    public List<String> getDriverIds() {
        return driverIds;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public String getEndDate() {
        return endDate;
    }

    public Long getFleetId() {
        return fleetId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStartDate() {
        return startDate;
    }

    public List<Integer> getTaskStatus() {
        return taskStatus;
    }

    public List<String> getVinList() {
        return vinList;
    }

    public void setDriverIds(List<String> driverIds) {
        this.driverIds = driverIds;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFleetId(Long fleetId) {
        this.fleetId = fleetId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTaskStatus(List<Integer> taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setVinList(List<String> vinList) {
        this.vinList = vinList;
    }
}
