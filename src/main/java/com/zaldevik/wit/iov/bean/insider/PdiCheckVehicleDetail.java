/*
 * Carries the header of one vehicle check as a Serializable bean with plain accessors: who
 * checked, their phone, when, the status, the contract number and the VIN. It shares the
 * upper-case field names of PdiCheckVehicleBean for the values the two have in common.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class PdiCheckVehicleDetail implements Serializable {

    private String CHECK_PERSON;//验收人
    private String CHECK_PHONE;//验收人手机号
    private String CREATE_DATE;//创建时间
    private String DETAIL_ID;
    /**
     * These are the same string codes as in the list row; an empty or null value matches none of
     * them, so compare with equals on a constant such as "3".equals(...).
     */
    private String EXAMINE_STATUS;//1为定检中/2为定检完成/3为定检未通过
    private String PO_NO;//编号
    private String VIN;

    public String getCHECK_PERSON() {
        return CHECK_PERSON;
    }

    public String getCHECK_PHONE() {
        return CHECK_PHONE;
    }

    public String getCREATE_DATE() {
        return CREATE_DATE;
    }

    public String getDETAIL_ID() {
        return DETAIL_ID;
    }

    public String getEXAMINE_STATUS() {
        return EXAMINE_STATUS;
    }

    public String getPO_NO() {
        return PO_NO;
    }

    public String getVIN() {
        return VIN;
    }

    public void setCHECK_PERSON(String CHECK_PERSON) {
        this.CHECK_PERSON = CHECK_PERSON;
    }

    public void setCHECK_PHONE(String CHECK_PHONE) {
        this.CHECK_PHONE = CHECK_PHONE;
    }

    public void setCREATE_DATE(String CREATE_DATE) {
        this.CREATE_DATE = CREATE_DATE;
    }

    public void setDETAIL_ID(String DETAIL_ID) {
        this.DETAIL_ID = DETAIL_ID;
    }

    public void setEXAMINE_STATUS(String EXAMINE_STATUS) {
        this.EXAMINE_STATUS = EXAMINE_STATUS;
    }

    public void setPO_NO(String PO_NO) {
        this.PO_NO = PO_NO;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }
}
