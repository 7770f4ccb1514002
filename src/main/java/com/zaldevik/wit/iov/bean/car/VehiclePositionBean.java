/*
 * Holds one vehicle location as a single String; nothing here splits it into parts.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class VehiclePositionBean implements Serializable {

    private String vehicleLocation;

    public String getVehicleLocation() {
        return vehicleLocation;
    }

    public void setVehicleLocation(String vehicleLocation) {
        this.vehicleLocation = vehicleLocation;
    }
}
