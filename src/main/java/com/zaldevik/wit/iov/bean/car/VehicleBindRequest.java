/*
 * Request body for binding a vehicle, carrying the VIN, an OCR-read VIN, engine number, plate
 * details, an upload type and a URL as plain fields. The class only stores these values and does
 * no checks between them.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class VehicleBindRequest implements Serializable {
    /**
     * Boxed, so it is null until set; isEdit() returns that Boolean as is, and using a null result
     * in a boolean test throws NullPointerException.
     */
    private Boolean edit;
    private String engineNo;
    private String ocrVin;
    private String plateColour;
    private String plateNo;
    /**
     * Boxed Integer, so null means no upload type was given rather than 0.
     */
    private Integer uploadType;
    private String url;
    private String vin;

    public String getEngineNo() {
        return engineNo;
    }

    public String getOcrVin() {
        return ocrVin;
    }

    public String getPlateColour() {
        return plateColour;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public Integer getUploadType() {
        return uploadType;
    }

    public String getUrl() {
        return url;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Named isEdit but returns Boolean rather than boolean, so it can return null.
     */
    public Boolean isEdit() {
        return edit;
    }

    public void setEdit(Boolean edit) {
        this.edit = edit;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }

    public void setOcrVin(String ocrVin) {
        this.ocrVin = ocrVin;
    }

    public void setPlateColour(String plateColour) {
        this.plateColour = plateColour;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setUploadType(Integer uploadType) {
        this.uploadType = uploadType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
