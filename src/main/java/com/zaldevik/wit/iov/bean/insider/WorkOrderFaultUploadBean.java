/*
 * Holds one fault record as four mutable fields with plain accessors. The report time is a boxed
 * Long, so it is null when unset, and unboxing that null into a long, for example by assigning
 * getFaultReportTime() to a long variable, throws NullPointerException.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class WorkOrderFaultUploadBean implements Serializable {
    private String faultCode;
    private String faultLevel;
    private String faultDesc;
    private Long faultReportTime;

    public String getFaultCode() {
        return faultCode;
    }

    public String getFaultDesc() {
        return faultDesc;
    }

    public String getFaultLevel() {
        return faultLevel;
    }

    public Long getFaultReportTime() {
        return faultReportTime;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public void setFaultDesc(String faultDesc) {
        this.faultDesc = faultDesc;
    }

    public void setFaultLevel(String faultLevel) {
        this.faultLevel = faultLevel;
    }

    public void setFaultReportTime(Long faultReportTime) {
        this.faultReportTime = faultReportTime;
    }
}
