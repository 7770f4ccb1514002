/*
 * Holds one list row with upper-case fields for creation date, creator name, po id, po number and
 * RN, plus a detail count and a list of PdiCheckVehicleBean entries. Each field has a plain getter
 * and setter whose name keeps the field's spelling.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class FaultMarkListItemBean implements Serializable {
    private String CREATE_DATE;
    private String CREATE_NAME;
    private String PO_ID;
    private String PO_NO;
    private String RN;
    /**
     * A boxed Integer kept apart from detailList; nothing here sets it from the list size, so the
     * two can differ, and it reads as null when unset.
     */
    private Integer detailCount;
    private List<PdiCheckVehicleBean> detailList;
    public String getCREATE_DATE() {
        return this.CREATE_DATE;
    }

    public String getCREATE_NAME() {
        return this.CREATE_NAME;
    }

    public Integer getDetailCount() {
        return this.detailCount;
    }

    public List<PdiCheckVehicleBean> getDetailList() {
        return this.detailList;
    }

    public String getPO_ID() {
        return this.PO_ID;
    }

    public String getPO_NO() {
        return this.PO_NO;
    }

    public String getRN() {
        return this.RN;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public void setCREATE_NAME(String CREATE_NAME) {
        this.CREATE_NAME = CREATE_NAME;
    }

    public void setDetailCount(Integer detailCount) {
        this.detailCount = detailCount;
    }

    public void setDetailList(List<PdiCheckVehicleBean> detailList) {
        this.detailList = detailList;
    }

    public void setPO_ID(String PO_ID) {
        this.PO_ID = PO_ID;
    }

    public void setPO_NO(String PO_NO) {
        this.PO_NO = PO_NO;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }
}
