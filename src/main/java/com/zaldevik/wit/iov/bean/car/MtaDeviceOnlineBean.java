/*
 * Reports a vehicle device's online situation by plate and VIN, with nullable Boolean flags for
 * installation and online status, a state string and a message.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class MtaDeviceOnlineBean implements Serializable {

    /**
     * A value that onlineState can be compared against; the bean itself never sets or checks it.
     */
    public static final String ONLINE_STATE_NOT_IN_MTA = "NOT_IN_MTA";

    private Boolean deviceInstalled;
    private String message;
    private Boolean online;
    private String onlineState;
    private String plate;
    private String vin;

    /**
     * Boolean wrappers may be null, so assigning this result to a primitive boolean throws
     * NullPointerException when the value was never set.
     */
    public Boolean getDeviceInstalled() {
        return deviceInstalled;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getOnline() {
        return online;
    }

    public String getOnlineState() {
        return onlineState;
    }

    public String getPlate() {
        return plate;
    }

    public String getVin() {
        return vin;
    }

    public void setDeviceInstalled(Boolean deviceInstalled) {
        this.deviceInstalled = deviceInstalled;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public void setOnlineState(String onlineState) {
        this.onlineState = onlineState;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
