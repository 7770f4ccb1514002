/*
 * Describes one vehicle service by code and name, optionally tied to a VIN.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class VehicleServiceBean implements Serializable {

    private String serviceCode;
    private String serviceName;
    private String vin;

    public VehicleServiceBean() {
    }

    /**
     * This constructor leaves vin null, so setVin must follow wherever a VIN is needed; the
     * no-argument constructor leaves all three fields null.
     */
    public VehicleServiceBean(String serviceCode, String serviceName) {
        this.serviceCode = serviceCode;
        this.serviceName = serviceName;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
