/*
 * Holds the filter and paging settings for a query of authorization records: optional plate, task
 * status, authorization status and authorizer name filters, plus a page size and page number that
 * start at 10 and 1.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class AuthFilterBean implements Serializable {
    private String plate;//车牌号
    private String taskStatus;//任务状态
    private String authStatus;//授权状态
    private String authorizerName;//授权人姓名
    /**
     * Starts at 10, so a caller that never sets a size still gets a bounded page.
     */
    private int pageSize = 10;
    /**
     * Starts at 1 rather than 0 when the caller leaves it unset.
     */
    private int pageNum = 1;
    public String getAuthStatus() {
        return authStatus;
    }

    public String getAuthorizerName() {
        return authorizerName;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPlate() {
        return plate;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthorizerName(String authorizerName) {
        this.authorizerName = authorizerName;
    }

    /**
     * No range check is done here, so zero or negative page numbers and sizes are kept exactly as
     * passed.
     */
    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }
}
