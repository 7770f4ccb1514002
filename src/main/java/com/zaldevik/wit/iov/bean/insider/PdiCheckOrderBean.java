/*
 * Holds one PDI check order row with upper-case fields and accessors whose names keep that
 * spelling, such as getPO_NO. It records the order id, number and status, the creator's name,
 * phone and creation date, the examine place code and name, a remark, a terminate reason, an RN
 * value and estimated and actual counts. All fields are reference types with plain getters and
 * setters and no checks, so any field not set reads as null.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class PdiCheckOrderBean implements Serializable {
    /**
     * A boxed Integer stored apart from ESTIMATED_NUMBER; nothing here compares the two, so either
     * may be null or larger than the other.
     */
    private Integer ACTUAL_NUMBER;
    private String CREATE_DATE;
    private String CREATE_NAME;
    private String CREATE_PHONE;
    private Integer ESTIMATED_NUMBER;
    /**
     * Paired with EXAMINE_PLACE_NAME; the two are set on their own, so a caller changing the place
     * must also update its name.
     */
    private String EXAMINE_PLACE;
    private String EXAMINE_PLACE_NAME;
    private String PO_ID;
    private String PO_NO;
    /**
     * A String, so any status text is accepted as given.
     */
    private String PO_STATUS;
    private String REMARK;
    private String RN;
    private String TERMINATE_REASON;

    public Integer getACTUAL_NUMBER() {
        return this.ACTUAL_NUMBER;
    }

    public String getCREATE_DATE() {
        return this.CREATE_DATE;
    }

    public String getCREATE_NAME() {
        return this.CREATE_NAME;
    }

    public String getCREATE_PHONE() {
        return this.CREATE_PHONE;
    }

    public Integer getESTIMATED_NUMBER() {
        return this.ESTIMATED_NUMBER;
    }

    public String getEXAMINE_PLACE() {
        return this.EXAMINE_PLACE;
    }

    public String getEXAMINE_PLACE_NAME() {
        return this.EXAMINE_PLACE_NAME;
    }

    public String getPO_ID() {
        return this.PO_ID;
    }

    public String getPO_NO() {
        return this.PO_NO;
    }

    public String getPO_STATUS() {
        return this.PO_STATUS;
    }

    public String getREMARK() {
        return this.REMARK;
    }

    public String getRN() {
        return this.RN;
    }

    public String getTERMINATE_REASON() {
        return this.TERMINATE_REASON;
    }

    public void setACTUAL_NUMBER(Integer ACTUAL_NUMBER) {
        this.ACTUAL_NUMBER = ACTUAL_NUMBER;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public void setCREATE_NAME(String CREATE_NAME) {
        this.CREATE_NAME = CREATE_NAME;
    }

    public void setCREATE_PHONE(String CREATE_PHONE) {
        this.CREATE_PHONE = CREATE_PHONE;
    }

    public void setESTIMATED_NUMBER(Integer ESTIMATED_NUMBER) {
        this.ESTIMATED_NUMBER = ESTIMATED_NUMBER;
    }

    public void setEXAMINE_PLACE(String EXAMINE_PLACE) {
        this.EXAMINE_PLACE = EXAMINE_PLACE;
    }

    public void setEXAMINE_PLACE_NAME(String EXAMINE_PLACE_NAME) {
        this.EXAMINE_PLACE_NAME = EXAMINE_PLACE_NAME;
    }

    public void setPO_ID(String PO_ID) {
        this.PO_ID = PO_ID;
    }

    public void setPO_NO(String PO_NO) {
        this.PO_NO = PO_NO;
    }

    public void setPO_STATUS(String PO_STATUS) {
        this.PO_STATUS = PO_STATUS;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    public void setRN(String RN) {
        this.RN = RN;
    }

    public void setTERMINATE_REASON(String TERMINATE_REASON) {
        this.TERMINATE_REASON = TERMINATE_REASON;
    }
}
