package com.lanrifen.vck.business.bean;

/**
 * One vehicle command for the connected car: its VIN (also the key the TA signs it with) and its
 * command code from the AnalyticsEvent table.
 */
public class VehicleCommand {
    private final String vin;
    private final int cmdCode;

    public VehicleCommand(String vin, int cmdCode) {
        this.vin = vin;
        this.cmdCode = cmdCode;
    }

    public String getVin() {
        return vin;
    }

    public int getCmdCode() {
        return cmdCode;
    }

    public int getCommandType() {
        return cmdCode;
    }

    public String getDeviceAddress() {
        return vin;
    }

    @Override
    public String toString() {
        return "VehicleCommand{vin='" + vin + "', cmdCode=" + cmdCode + "}";
    }
}
