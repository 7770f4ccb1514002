/*
 * Holds one cold-chain fault entry as a code, a description and a fault flag, set through setters
 * or, for the description alone, through the one-argument constructor.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class ColdChainFaultBean implements Serializable {
    private String faultCode;
    /**
     * Exposed as the bean property "fault" through isFault and setFault, and stays false until
     * setFault(true) is called.
     */
    private boolean isFault;
    private String faultDesc;

    public ColdChainFaultBean() {
    }

    /**
     * Leaves faultCode null and the flag false, so a bean built this way reads as not a fault.
     */
    public ColdChainFaultBean(String faultDesc) {
        this.faultDesc = faultDesc;
    }

    public String getFaultCode() {
        return faultCode;
    }

    public String getFaultDesc() {
        return faultDesc;
    }

    public boolean isFault() {
        return isFault;
    }

    public void setFault(boolean fault) {
        isFault = fault;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public void setFaultDesc(String faultDesc) {
        this.faultDesc = faultDesc;
    }
}
