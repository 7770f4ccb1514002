/*
 * Holds a fault's description, id, module and status as upper-case String fields, each with a
 * plain getter and setter whose name keeps the field's exact spelling, such as getFAULT_ID. Every
 * field is a String, so the status is free text and an unset field reads as null.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class FaultMarkVehicleDetailBean implements Serializable {
    private String FAULT_DESCRIPTION;
    private String FAULT_ID;
    private String FAULT_MODULE;
    private String FAULT_STATUS;

    public String getFAULT_DESCRIPTION() {
        return this.FAULT_DESCRIPTION;
    }

    public String getFAULT_ID() {
        return this.FAULT_ID;
    }

    public String getFAULT_MODULE() {
        return this.FAULT_MODULE;
    }

    public String getFAULT_STATUS() {
        return this.FAULT_STATUS;
    }

    public void setFAULT_DESCRIPTION(String FAULT_DESCRIPTION) {
        this.FAULT_DESCRIPTION = FAULT_DESCRIPTION;
    }

    public void setFAULT_ID(String FAULT_ID) {
        this.FAULT_ID = FAULT_ID;
    }

    public void setFAULT_MODULE(String FAULT_MODULE) {
        this.FAULT_MODULE = FAULT_MODULE;
    }

    public void setFAULT_STATUS(String FAULT_STATUS) {
        this.FAULT_STATUS = FAULT_STATUS;
    }
}
