/*
 * Serializable record for one product entry with a long id, brand, model, series, type, a URL, a
 * description and a minimum and maximum vehicle price, all passed straight through the accessors.
 */
package com.zaldevik.wit.iov.bean.message;

import java.io.Serializable;

/**
 * 产品中心实体类
 */
public class DiscoverProductBean implements Serializable {
    /**
     * A primitive long, so an entry built without an id reads as 0, not null.
     */
    private long id;
    private String brand;
    /**
     * Both price bounds are Strings, so nothing here compares them or checks that minVehiclePrice
     * is not above maxVehiclePrice; callers must parse them before any arithmetic.
     */
    private String minVehiclePrice;
    private String maxVehiclePrice;
    private String vehicleModel;
    private String vehicleSeries;
    private String vehicleType;
    private String url;
    private String description;

    public String getBrand() {
        return brand;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getMaxVehiclePrice() {
        return maxVehiclePrice;
    }

    public String getMinVehiclePrice() {
        return minVehiclePrice;
    }

    public String getUrl() {
        return url;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public String getVehicleSeries() {
        return vehicleSeries;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMaxVehiclePrice(String maxVehiclePrice) {
        this.maxVehiclePrice = maxVehiclePrice;
    }

    public void setMinVehiclePrice(String minVehiclePrice) {
        this.minVehiclePrice = minVehiclePrice;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public void setVehicleSeries(String vehicleSeries) {
        this.vehicleSeries = vehicleSeries;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }
}
