/*
 * A serializable holder for one vehicle model row with a long id and three amount fields kept as
 * strings. id reads 0 when unset and the strings read null.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

public class VehicleModelItemBean implements Serializable {
    private long id;
    /**
     * The amounts are Strings, so no numeric parsing, rounding or range check happens here. A
     * caller doing arithmetic must parse them and handle null or non-numeric text itself.
     */
    private String lowSubsidyAmount;
    private String noSubsidyAmount;
    private String vehicleModel;
    private String zeroSubsidyAmount;

    public long getId() {
        return id;
    }

    public String getLowSubsidyAmount() {
        return lowSubsidyAmount;
    }

    public String getNoSubsidyAmount() {
        return noSubsidyAmount;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getZeroSubsidyAmount() {
        return zeroSubsidyAmount;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLowSubsidyAmount(String lowSubsidyAmount) {
        this.lowSubsidyAmount = lowSubsidyAmount;
    }

    public void setNoSubsidyAmount(String noSubsidyAmount) {
        this.noSubsidyAmount = noSubsidyAmount;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setZeroSubsidyAmount(String zeroSubsidyAmount) {
        this.zeroSubsidyAmount = zeroSubsidyAmount;
    }
}
