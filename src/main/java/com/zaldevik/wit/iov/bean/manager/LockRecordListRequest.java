/*
 * Holds the paging and filter inputs for a paged trip-control record query. It defaults to page 1
 * with 10 rows per page until the setters change those values.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * 行程管控分页查询
 */
public class LockRecordListRequest  implements Serializable {
    /**
     * pageNum
     */
    private Integer pageNum = 1;
    /**
     * pageSize
     */
    private Integer pageSize = 10;

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 结束时间
     */
    private String endTime;

    /**
     * 车辆VIN
     */
    private List<String> vinList;

    /**
     * 车牌或车组
     */
    private String param;

    /**
     * 结果
     */
    private String result;

    /**
     * 行为
     */
    private Integer operateCategory;

    /**
     * Start and end times are Strings here, unlike the Long times in FaultStatisticsRequest, and
     * neither their format nor their order is checked.
     */
    public String getEndTime() {
        return endTime;
    }

    /**
     * operateCategory is an Integer filter here, while LockRecordItemBean holds it as a String, so
     * matching the two needs a conversion.
     */
    public Integer getOperateCategory() {
        return operateCategory;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getParam() {
        return param;
    }

    public String getResult() {
        return result;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this request.
     */
    public List<String> getVinList() {
        return vinList;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setOperateCategory(Integer operateCategory) {
        this.operateCategory = operateCategory;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVinList(List<String> vinList) {
        this.vinList = vinList;
    }
}
