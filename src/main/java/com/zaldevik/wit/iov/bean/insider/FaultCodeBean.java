/*
 * Holds one fault code record as plain fields, each with a getter and setter and no logic between
 * them, so a caller fills it and reads it back unchanged. Every field is a boxed or reference
 * type, so an unset value reads as null rather than zero. Implementing Serializable lets the
 * object pass through Java serialization together with its nested FaultPhenomenonBean entries, as
 * long as the list put in it is serializable too.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class FaultCodeBean implements Serializable {
    private Integer baseId;
    private String dtcCode;
    private String faultCode;
    private String faultDesc;
    /**
     * Holds FaultPhenomenonBean entries, while faultPhenomenonList below is a plain String; the
     * two are stored separately and nothing here keeps them in step.
     */
    private List<FaultPhenomenonBean> faultDiagnosisList;
    private String faultLevel;
    private String faultPhenomenonList;
    private String faultReason;
    private String method;

    public Integer getBaseId() {
        return this.baseId;
    }

    public String getDtcCode() {
        return this.dtcCode;
    }

    public String getFaultCode() {
        return this.faultCode;
    }

    public String getFaultDesc() {
        return this.faultDesc;
    }

    public List<FaultPhenomenonBean> getFaultDiagnosisList() {
        return this.faultDiagnosisList;
    }

    public String getFaultLevel() {
        return this.faultLevel;
    }

    public String getFaultPhenomenonList() {
        return this.faultPhenomenonList;
    }

    public String getFaultReason() {
        return this.faultReason;
    }

    public String getMethod() {
        return this.method;
    }

    public void setBaseId(Integer baseId) {
        this.baseId = baseId;
    }

    public void setDtcCode(String dtcCode) {
        this.dtcCode = dtcCode;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public void setFaultDesc(String faultDesc) {
        this.faultDesc = faultDesc;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes the caller makes to it
     * show through getFaultDiagnosisList.
     */
    public void setFaultDiagnosisList(List<FaultPhenomenonBean> faultDiagnosisList) {
        this.faultDiagnosisList = faultDiagnosisList;
    }

    public void setFaultLevel(String faultLevel) {
        this.faultLevel = faultLevel;
    }

    public void setFaultPhenomenonList(String faultPhenomenonList) {
        this.faultPhenomenonList = faultPhenomenonList;
    }

    public void setFaultReason(String faultReason) {
        this.faultReason = faultReason;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
