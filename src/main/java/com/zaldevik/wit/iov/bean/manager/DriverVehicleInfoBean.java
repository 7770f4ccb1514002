/*
 * Holds a driver id together with one vehicle's VIN and plate, all as strings with plain getters
 * and setters; nothing in this class checks that the three values belong together.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class DriverVehicleInfoBean implements Serializable {

    public String driverId;
    public String vin;
    public String plate;

    public String getDriverId() {
        return driverId;
    }

    public String getVin() {
        return vin;
    }

    public String getPlate() {
        return plate;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }
}
