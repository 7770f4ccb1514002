/*
 * Carries the filters and paging for a vehicle income list query: date filters, a main-driver name
 * keyword, fleet and group ids, single or listed, a settlement flag and a list of frame numbers.
 * All filter fields start null, and only the paging fields have defaults. Nothing here validates
 * or combines the filters.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆收益记录-列表入参 JavaBean
 */
public class VehicleIncomeListRequest implements Serializable {

    /**
     * 日期筛选
     */
    private List<String> date;

    /**
     * (主)司机姓名
     */
    private String driverNameKeyword;

    /**
     * 车组查询,车队查询
     */
    private List<String> fleetGroupId;

    /**
     * 车队 id
     */
    private String fleetId;

    /**
     * 车组 id
     */
    private String groupId;

    /**
     * 收益日期结束时间
     */
    private String incomeDateEnd;

    /**
     * 收益日期开始时间
     */
    private String incomeDateStart;

    /**
     * 是否结算
     */
    private Integer isSettlement ;
    /**
     * 页数
     */
    private Integer pageNum = 1;

    /**
     * 每页显示数量
     */
    private Integer pageSize = 10;

    /**
     * 车架号信息
     */
    private List<String> vinList;

    /**
     * Date filter as a list of strings; this class sets no count or order for its entries, and
     * incomeDateStart and incomeDateEnd give a separate pair of bounds.
     */
    public List<String> getDate() {
        return date;
    }

    public String getDriverNameKeyword() {
        return driverNameKeyword;
    }

    /**
     * Mixed list of fleet and group ids, held alongside the single fleetId and groupId fields with
     * no rule here on which takes priority.
     */
    public List<String> getFleetGroupId() {
        return fleetGroupId;
    }

    public String getFleetId() {
        return fleetId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIncomeDateEnd() {
        return incomeDateEnd;
    }

    public String getIncomeDateStart() {
        return incomeDateStart;
    }

    /**
     * Settlement filter; it starts null, unlike the paging fields, which carry defaults.
     */
    public Integer getIsSettlement() {
        return isSettlement;
    }

    /**
     * Defaults to 1, so a request that never sets the page asks for the first page.
     */
    public Integer getPageNum() {
        return pageNum;
    }

    /**
     * Defaults to 10 rows per page; with pageNum 3 that is rows 21 to 30 if pages count from 1.
     */
    public Integer getPageSize() {
        return pageSize;
    }

    public List<String> getVinList() {
        return vinList;
    }

    public void setDate(List<String> date) {
        this.date = date;
    }

    public void setDriverNameKeyword(String driverNameKeyword) {
        this.driverNameKeyword = driverNameKeyword;
    }

    public void setFleetGroupId(List<String> fleetGroupId) {
        this.fleetGroupId = fleetGroupId;
    }

    public void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIncomeDateEnd(String incomeDateEnd) {
        this.incomeDateEnd = incomeDateEnd;
    }

    public void setIncomeDateStart(String incomeDateStart) {
        this.incomeDateStart = incomeDateStart;
    }

    public void setIsSettlement(Integer isSettlement) {
        this.isSettlement = isSettlement;
    }

    /**
     * Accepts null or zero without checks, and null replaces the default of 1.
     */
    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setVinList(List<String> vinList) {
        this.vinList = vinList;
    }
}
