/*
 * Read-only view of a lease order's vehicles and of the actual user and that user's contact. The
 * fields have no setters, so they can only be filled by reflection, e.g. a JSON parser.
 */
package com.zaldevik.wit.iov.bean.lease;

import java.io.Serializable;
import java.util.List;

/**
 * The vehicles of a lease order and who drives them.
 */
public class LeaseOrderVehicleInfoBean implements Serializable {

    private String actualuser;
    private String actualcontactinfo;
    /**
     * Stored apart from vehiclelist and never derived from it. It may therefore differ from
     * getVehiclelist().size(), and the list may be null while this is not 0.
     */
    private int vehiclecount;
    private List<LeaseOrderVehicleItemBean> vehiclelist;

    public String getActualuser() {
        return actualuser;
    }

    public String getActualcontactinfo() {
        return actualcontactinfo;
    }

    public int getVehiclecount() {
        return vehiclecount;
    }

    public List<LeaseOrderVehicleItemBean> getVehiclelist() {
        return vehiclelist;
    }
}
