/*
 * Describes one fault phenomenon record as plain String fields with getters and setters: the fault
 * code it belongs to, the phenomenon, reason and solution, a power type, an id, and a file's name,
 * formatted size and URL. FaultCodeBean keeps a list of these in its diagnosis list, and both
 * classes are Serializable, so these entries do not stop their owner from being serialized.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class FaultPhenomenonBean implements Serializable {
    private String faultCode;
    private String faultPhenomenon;
    private String faultReason;
    private String fileName;
    /**
     * Kept as a preformatted String, so no byte count is stored here and it cannot be used for
     * size arithmetic without parsing.
     */
    private String fileSizeFormat;
    private String fileUrl;
    private String id;
    private String powerType;
    private String solution;

    public String getFaultCode() {
        return this.faultCode;
    }

    public String getFaultPhenomenon() {
        return this.faultPhenomenon;
    }

    public String getFaultReason() {
        return this.faultReason;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFileSizeFormat() {
        return this.fileSizeFormat;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public String getId() {
        return this.id;
    }

    public String getPowerType() {
        return this.powerType;
    }

    public String getSolution() {
        return this.solution;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public void setFaultPhenomenon(String faultPhenomenon) {
        this.faultPhenomenon = faultPhenomenon;
    }

    public void setFaultReason(String faultReason) {
        this.faultReason = faultReason;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSizeFormat(String fileSizeFormat) {
        this.fileSizeFormat = fileSizeFormat;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }
}
