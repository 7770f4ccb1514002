/*
 * Serializable maintenance record for one vehicle: name, vin, plate number, contacts, mileage and
 * type as strings, plus a ticket flag and a QR code status, with plain getters and setters.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * @Description: 维保的实体类
 */
public class MaintenanceDetailsBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized copies readable after compatible field
     * changes; serialization finds it even though it is public rather than private.
     */
    public static final long serialVersionUID = 1L;

    public String name;

    public String vin;

    public String plateNo;

    public String contacts;

    /**
     * Mileage is a string, so nothing here checks that it is numeric.
     */
    public String mileage;

    public String type;

    public boolean hasTicket;

    /**
     *  0 创建
     *  1 在测评中
     *  2 结束接待
     *  3 关闭接待
     */
    public int qrCodeStatus;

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

    public int getQrCodeStatus() {
        return qrCodeStatus;
    }

    public String getType() {
        return type;
    }

    public String getVin() {
        return vin;
    }

    public boolean isHasTicket() {
        return hasTicket;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setHasTicket(boolean hasTicket) {
        this.hasTicket = hasTicket;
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

    public void setQrCodeStatus(int qrCodeStatus) {
        this.qrCodeStatus = qrCodeStatus;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
