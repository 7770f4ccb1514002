/*
 * Gathers fault statistics for one vehicle. It holds the vehicle's vin, plate and series, its
 * region, province and dealer, the owner's name and phone, a fault total, a record total and a
 * list of per-code fault entries. Accessors store and return values unchanged.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class FaultStatisticsItem implements Serializable {

    //车架号
    private String vin;
    //车牌号
    private String plateNo;
    //车系
    private String seriesName;
    //大区
    private String regionName;
    //省份
    private String provinceName;
    //经销商
    private String dealerName;
    //车主
    private String ownerName;
    //车主电话
    private String ownerPhone;
    //故障总数
    private Integer totalFaultCount;
    //总记录数
    private Integer total;
    //故障列表
    private List<FaultCountInfo> faultList;

    public String getDealerName() {
        return dealerName;
    }

    /**
     * Returns the list reference given to setFaultList, not a copy, so changing it changes this
     * bean's contents; null until set.
     */
    public List<FaultCountInfo> getFaultList() {
        return faultList;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getSeriesName() {
        return seriesName;
    }

    /**
     * total and totalFaultCount are separate nullable Integers, and nothing here derives either
     * from faultList. For example, three entries with faultCount 2, 1 and 4 do not make
     * totalFaultCount 7 unless the filler sets it.
     */
    public Integer getTotal() {
        return total;
    }

    public Integer getTotalFaultCount() {
        return totalFaultCount;
    }

    public String getVin() {
        return vin;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public void setFaultList(List<FaultCountInfo> faultList) {
        this.faultList = faultList;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    /**
     * Accepts null or any integer, with no check against the list length or the per-entry counts.
     */
    public void setTotalFaultCount(Integer totalFaultCount) {
        this.totalFaultCount = totalFaultCount;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
