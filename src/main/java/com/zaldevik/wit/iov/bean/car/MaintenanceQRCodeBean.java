/*
 * Serializable holder of the six string fields name, vin, plateNo, contacts, mileage and type,
 * matching the same-named fields of MaintenanceDetailsBean but without the ticket flag or the QR
 * code status.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java derives one from the class shape, and changing the fields
 * stops older serialized copies from being read.
 */
public class MaintenanceQRCodeBean implements Serializable {

    public String name;

    public String vin;

    public String plateNo;

    public String contacts;

    public String mileage;

    public String type;

    public String getContacts() {
        return contacts;
    }

    public String getMileage() {
        return mileage;
    }

    public String getName() {
        return name;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public String getType() {
        return type;
    }

    public String getVin() {
        return vin;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
