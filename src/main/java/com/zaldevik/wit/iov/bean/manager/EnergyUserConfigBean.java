/*
 * Stores one user's energy settings within a tenant, with plain getters and setters. The settings
 * are a record id, the user and tenant ids, a per-100 km fuel consumption for fuel vehicles, an
 * electricity price and an oil unit price. The figures are nullable Double, so a setting never
 * saved reads back as null, and no default is supplied here. Nothing checks that the ids are
 * present or that the figures are positive.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class EnergyUserConfigBean implements Serializable {

    //id
    private String id;

    //用户id
    private String userId;

    //租户id
    private String tenantId;

    //燃油车100km油耗
    private Double fuelConsumptionPer100km;

    //电价
    private Double electricityPrice;

    //燃油单价
    private Double oilPrice;

    public Double getElectricityPrice() {
        return electricityPrice;
    }

    public Double getFuelConsumptionPer100km() {
        return fuelConsumptionPer100km;
    }


    public String getId() {
        return id;
    }



    public Double getOilPrice() {
        return oilPrice;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getUserId() {
        return userId;
    }

    public void setElectricityPrice(Double electricityPrice) {
        this.electricityPrice = electricityPrice;
    }

    public void setFuelConsumptionPer100km(Double fuelConsumptionPer100km) {
        this.fuelConsumptionPer100km = fuelConsumptionPer100km;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOilPrice(Double oilPrice) {
        this.oilPrice = oilPrice;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
