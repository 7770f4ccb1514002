/*
 * Read-only record of one leased vehicle with its id, vin, carnumber and vehiclemaindiagram
 * values. All are strings that stay null when not supplied, since the class has no setters.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;

/**
 * One leased vehicle.
 */
public class LeaseOrderVehicleItemBean implements Serializable {

    private String id;
    private String vin;
    private String carnumber;
    private String vehiclemaindiagram;

    public String getId() {
        return id;
    }

    public String getVin() {
        return vin;
    }

    public String getCarnumber() {
        return carnumber;
    }

    public String getVehiclemaindiagram() {
        return vehiclemaindiagram;
    }
}
