/*
 * Holds an order's creation date, creator name, po id, number and status, plus a list of
 * PdiCheckVehicleBean entries and a vin count, as plain fields with getters and setters and no
 * logic.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class PdiCheckOrderStopResponse implements Serializable {
    private String createDate;
    private String createName;
    private String poId;
    private String poNo;
    private String poStatus;
    private List<PdiCheckVehicleBean> vinList;
    /**
     * Kept as a String and set apart from vinList, so nothing here keeps it equal to the list's
     * size.
     */
    private String vinNum;

    public String getCreateDate() {
        return this.createDate;
    }

    public String getCreateName() {
        return this.createName;
    }

    public String getPoId() {
        return this.poId;
    }

    public String getPoNo() {
        return this.poNo;
    }

    public String getPoStatus() {
        return this.poStatus;
    }

    public List<PdiCheckVehicleBean> getVinList() {
        return this.vinList;
    }

    public String getVinNum() {
        return this.vinNum;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setPoId(String poId) {
        this.poId = poId;
    }

    public void setPoNo(String poNo) {
        this.poNo = poNo;
    }

    public void setPoStatus(String poStatus) {
        this.poStatus = poStatus;
    }

    /**
     * Stores the list itself rather than a copy, so later changes by the caller show through
     * getVinList.
     */
    public void setVinList(List<PdiCheckVehicleBean> vinList) {
        this.vinList = vinList;
    }

    public void setVinNum(String vinNum) {
        this.vinNum = vinNum;
    }
}
