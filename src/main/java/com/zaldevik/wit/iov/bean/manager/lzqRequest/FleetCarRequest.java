/*
 * Mutable paging query for the cars of a fleet or group.
 */
package com.zaldevik.wit.iov.bean.manager.lzqRequest;

import java.io.Serializable;

/**
 * 车队（或分组）车辆分页查询；id 为车队 id
 */
public class FleetCarRequest implements Serializable {

    private String id;
    /**
     * pageNum and pageSize are ints that default to 0 and are not range-checked, so an unset page
     * size is sent as 0.
     */
    private int pageNum;
    private int pageSize;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
}
