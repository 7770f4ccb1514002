/*
 * Carries a user's vehicle details with a maintenance type, a ticket flag and a QR-code status,
 * all as independent fields with plain getters and setters.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

/**
 * 用户车型信息和保养类型
 */
public class MaintenanceFirstBean implements Serializable {

    /**
     * Fixed at 1, so Java serialization keeps accepting earlier serialized forms after compatible
     * field changes instead of deriving an identifier from the class shape.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 联系人
     */
    private String contacts;
    /**
     * Primitive boolean, so it reads false until setHasTicket is called; its getter is named
     * isHasTicket.
     */
    private boolean hasTicket;
    /**
     * 里程
     */
    private String mileage;
    /**
     * 车型名称
     */
    private String name;
    /**
     * 车牌号
     */
    private String plateNo;
    /**
     * 二维码的认证状态
     */
    private int qrCodeStatus;
    /**
     * 保养类型
     */
    private String type;
    /**
     * 车架号
     */
    private String vin;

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

    /**
     * qrCodeStatus is a primitive int, so an unset status reads as 0, the same as a status
     * explicitly set to 0.
     */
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
