/*
 * Collects a request to replace a vehicle's T-box: the VIN, the model, the fault type and reason,
 * and the identifiers of the removed unit beside those of the new one. The fields are plain
 * strings set one by one. Nothing checks that the old and new values differ or that the model is
 * one of the listed ones.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

//T-box换装申请
public class TboxChangeApplyBean implements Serializable {

    /**
     * Stored as free text; the type does not enforce the two cases named here.
     */
    private String faultType;//fault_type 现场无法更换(RMA更换)/T-box更新失败
    private String newIccid;//new_iccid
    private String newMsisdn;//new_msisdn
    private String newSN;//new_sn
    private String oldIccid;//old_iccid
    private String oldSN;//old_sn
    private String reason;
    /**
     * The same holds for the model: any string, including null, is accepted.
     */
    private String tboxModel;//t_box型号(ICC-B01-V2/ICC-B01-V3)
    private String vin;

    public String getFaultType() {
        return faultType;
    }

    public String getNewIccid() {
        return newIccid;
    }

    public String getNewMsisdn() {
        return newMsisdn;
    }

    public String getNewSN() {
        return newSN;
    }

    public String getOldIccid() {
        return oldIccid;
    }

    public String getOldSN() {
        return oldSN;
    }

    public String getReason() {
        return reason;
    }

    public String getTboxModel() {
        return tboxModel;
    }

    public String getVin() {
        return vin;
    }

    public void setFaultType(String faultType) {
        this.faultType = faultType;
    }

    public void setNewIccid(String newIccid) {
        this.newIccid = newIccid;
    }

    public void setNewMsisdn(String newMsisdn) {
        this.newMsisdn = newMsisdn;
    }

    public void setNewSN(String newSN) {
        this.newSN = newSN;
    }

    public void setOldIccid(String oldIccid) {
        this.oldIccid = oldIccid;
    }

    public void setOldSN(String oldSN) {
        this.oldSN = oldSN;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTboxModel(String tboxModel) {
        this.tboxModel = tboxModel;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
