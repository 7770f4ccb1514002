/*
 * Holds one selectable entry with plate, vehicle and user fields plus a selection flag. The same
 * class is the element type of both the user list and the vehicle list, and nothing here says
 * which fields each kind of list fills.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class WorkOrderSelectBean implements Serializable {
    private String licensePlate;
    private String vehicleId;
    private String workUser;
    private String workUserId;

    /**
     * Defaults to false. Because the accessors are named isSelected and setSelected, JavaBeans
     * introspection sees a property called selected, while tools that map fields directly see
     * isSelected, so keep both names in mind when renaming.
     */
    private boolean isSelected;

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getWorkUser() {
        return workUser;
    }

    public String getWorkUserId() {
        return workUserId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setWorkUser(String workUser) {
        this.workUser = workUser;
    }

    public void setWorkUserId(String workUserId) {
        this.workUserId = workUserId;
    }
}
