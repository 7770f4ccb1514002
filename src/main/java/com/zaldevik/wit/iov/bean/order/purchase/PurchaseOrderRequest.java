/*
 * Builds the body of a vehicle deposit order through setters only: the caller sets the vehicle,
 * the preferential id, the vehicle count, the contact details, the ID card, the remark and the
 * chosen configuration ids, then sends the object.
 */
package com.zaldevik.wit.iov.bean.order.purchase;

import java.io.Serializable;
import java.util.List;

/**
 * Body of a vehicle purchase (deposit) order.
 */
public class PurchaseOrderRequest implements Serializable {

    private String vehicleId;
    private String preferentialId;
    private int vehicleCount;
    private String contactPerson;
    private String contactPhone;
    private String idCard;
    private String remark;
    /**
     * Ids of the chosen configuration items; the setter stores the list reference it is given, so
     * later changes the caller makes to that list show up in the request.
     */
    private List<Integer> configList;

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setPreferentialId(String preferentialId) {
        this.preferentialId = preferentialId;
    }

    public void setVehicleCount(int vehicleCount) {
        this.vehicleCount = vehicleCount;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setConfigList(List<Integer> configList) {
        this.configList = configList;
    }
}
