/*
 * Holds six String values for one entry of a fault-mark vehicle list, each reachable as a public
 * field or through a plain getter and setter, and no method checks, trims or converts a value, so
 * null and empty strings pass through unchanged.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class FaultMarkVehicleListBean implements Serializable {

    public String CHECK_DATE;
    public String CHECK_PERSON;
    public String DETAIL_ID;
    public String FAULT_NUMBER;
    public String PENDINGFAULT_NUMBER;
    public String VIN;

    /**
     * With upper-case field names, JavaBeans introspection keeps the property name as written, so
     * getCHECK_DATE maps to property CHECK_DATE rather than cHECK_DATE.
     */
    public String getCHECK_DATE() {
        return CHECK_DATE;
    }

    public String getCHECK_PERSON() {
        return CHECK_PERSON;
    }

    public String getDETAIL_ID() {
        return DETAIL_ID;
    }

    public String getFAULT_NUMBER() {
        return FAULT_NUMBER;
    }

    public String getPENDINGFAULT_NUMBER() {
        return PENDINGFAULT_NUMBER;
    }

    public String getVIN() {
        return VIN;
    }

    public void setCHECK_DATE(String CHECK_DATE) {
        this.CHECK_DATE = CHECK_DATE;
    }

    public void setCHECK_PERSON(String CHECK_PERSON) {
        this.CHECK_PERSON = CHECK_PERSON;
    }

    public void setDETAIL_ID(String DETAIL_ID) {
        this.DETAIL_ID = DETAIL_ID;
    }

    public void setFAULT_NUMBER(String FAULT_NUMBER) {
        this.FAULT_NUMBER = FAULT_NUMBER;
    }

    public void setPENDINGFAULT_NUMBER(String PENDINGFAULT_NUMBER) {
        this.PENDINGFAULT_NUMBER = PENDINGFAULT_NUMBER;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }
}
