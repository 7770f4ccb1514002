/*
 * Carries a snapshot of a cold-chain vehicle's status as plain strings, filled through the
 * implicit no-arg constructor and setters and read back through getters, with no parsing or checks
 * in between. Temperature and humidity come in a first and second set. The door switch exists only
 * for the first set, unlike ColdChainTempBean, which has both.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * 冷链车用车
 * */
public class ColdChainInfoBean implements Serializable {
    /**
     * Every field is a String and starts null, so a reading that was never set comes back as null
     * rather than as zero or an empty string.
     */
    private String vehicleStatus;
    private String oneTemperature;
    private String twoTemperature;
    private String oneHumidity;
    private String twoHumidity;
    /**
     * This is the only door switch field here; there is no twoDoorSwitch counterpart in this
     * class.
     */
    private String oneDoorSwitch;
    private String operationStatus;
    private String runStatus;
    /**
     * Kept as text like the other readings, so a caller that needs a number must parse it and
     * handle null or non-numeric content itself.
     */
    private String soc;
    private String backupPowerStatus;
    private String cleanStatus;
    private String temperatureStatus;

    public String getBackupPowerStatus() {
        return backupPowerStatus;
    }

    public String getCleanStatus() {
        return cleanStatus;
    }

    public String getOneDoorSwitch() {
        return oneDoorSwitch;
    }

    public String getOneHumidity() {
        return oneHumidity;
    }

    public String getOneTemperature() {
        return oneTemperature;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public String getRunStatus() {
        return runStatus;
    }

    public String getSoc() {
        return soc;
    }

    public String getTemperatureStatus() {
        return temperatureStatus;
    }

    public String getTwoHumidity() {
        return twoHumidity;
    }

    public String getTwoTemperature() {
        return twoTemperature;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    public void setBackupPowerStatus(String backupPowerStatus) {
        this.backupPowerStatus = backupPowerStatus;
    }

    public void setCleanStatus(String cleanStatus) {
        this.cleanStatus = cleanStatus;
    }

    public void setOneDoorSwitch(String oneDoorSwitch) {
        this.oneDoorSwitch = oneDoorSwitch;
    }

    public void setOneHumidity(String oneHumidity) {
        this.oneHumidity = oneHumidity;
    }

    public void setOneTemperature(String oneTemperature) {
        this.oneTemperature = oneTemperature;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public void setRunStatus(String runStatus) {
        this.runStatus = runStatus;
    }

    public void setSoc(String soc) {
        this.soc = soc;
    }

    public void setTemperatureStatus(String temperatureStatus) {
        this.temperatureStatus = temperatureStatus;
    }

    public void setTwoHumidity(String twoHumidity) {
        this.twoHumidity = twoHumidity;
    }

    public void setTwoTemperature(String twoTemperature) {
        this.twoTemperature = twoTemperature;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }
}
