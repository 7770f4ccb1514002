/*
 * Carries five vehicle-document tallies (certificates, insurance, annual checks, maintenance and
 * faults) as plain strings, with nothing computed here.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

/**
 * Every count is a String, not a number, so a reader must parse it before doing arithmetic. Any
 * count never set stays null.
 */
public class CertificateCountBean implements Serializable {
    private String certificateCount;
    private String insuranceCount;
    private String annualCount;
    private String maintenanceCount;
    private String faultCount;

    /**
     * Getters hand back the stored string as is, with no default, so null means the count was
     * never filled in.
     */
    public String getAnnualCount() {
        return annualCount;
    }

    public String getCertificateCount() {
        return certificateCount;
    }

    public String getFaultCount() {
        return faultCount;
    }

    public String getInsuranceCount() {
        return insuranceCount;
    }

    public String getMaintenanceCount() {
        return maintenanceCount;
    }

    public void setAnnualCount(String annualCount) {
        this.annualCount = annualCount;
    }

    public void setCertificateCount(String certificateCount) {
        this.certificateCount = certificateCount;
    }

    public void setFaultCount(String faultCount) {
        this.faultCount = faultCount;
    }

    public void setInsuranceCount(String insuranceCount) {
        this.insuranceCount = insuranceCount;
    }

    public void setMaintenanceCount(String maintenanceCount) {
        this.maintenanceCount = maintenanceCount;
    }
}
