/*
 * Holds seven upper-case string values for one T-box, each with a plain getter and setter and no
 * parsing or validation; any of them may be null.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class TboxQRBean implements Serializable {

    /**
     * Java serialization records these upper-case names, so renaming one drops that value from
     * older serialized copies.
     */
    private String CC;
    private String EN;
    private String ICCID;
    private String MSISDN;
    private String PM;
    private String SC;
    private String SN;

    public String getCC() {
        return CC;
    }

    public String getEN() {
        return EN;
    }

    public String getICCID() {
        return ICCID;
    }

    public String getMSISDN() {
        return MSISDN;
    }

    public String getPM() {
        return PM;
    }

    public String getSC() {
        return SC;
    }

    public String getSN() {
        return SN;
    }

    public void setCC(String CC) {
        this.CC = CC;
    }

    public void setEN(String EN) {
        this.EN = EN;
    }

    public void setICCID(String ICCID) {
        this.ICCID = ICCID;
    }

    public void setMSISDN(String MSISDN) {
        this.MSISDN = MSISDN;
    }

    public void setPM(String PM) {
        this.PM = PM;
    }

    public void setSC(String SC) {
        this.SC = SC;
    }

    public void setSN(String SN) {
        this.SN = SN;
    }
}
