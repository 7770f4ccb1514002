/*
 * Carries one vehicle's map point: an id, coordinates held as strings, plate, VIN, and fuel,
 * energy, brand and state codes held as Long. Each getter returns its field and each setter
 * overwrites it, with no parsing or checks.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class VehiclePositionItemBean implements Serializable {

    /**
     * Is a boxed Long, so it is null until set.
     */
    private Long id;

    /**
     * 经度
     */
    private String longitude;

    /**
     * 纬度
     */
    private String latitude;

    /**
     * 车牌号
     */
    private String plate;

    /**
     * 车架号
     */
    private String vin;

    /**
     * 燃料类型
     */
    private Long fuelType;

    /**
     * 能源类型
     */
    private Long energyType;

    /**
     * 车品牌
     */
    private Long brand;

    /**
     * 车辆状态
     */
    private Long vehicleState;

    /**
     * Returns a numeric code, not a name; this class holds no mapping from code to name.
     */
    public Long getBrand() {
        return brand;
    }

    public Long getEnergyType() {
        return energyType;
    }

    public Long getFuelType() {
        return fuelType;
    }

    public Long getId() {
        return id;
    }

    /**
     * Is kept as a string, so callers must parse it into a number to place the point on a map.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPlate() {
        return plate;
    }

    /**
     * Returns the raw state code; this class does not interpret it.
     */
    public Long getVehicleState() {
        return vehicleState;
    }

    public String getVin() {
        return vin;
    }

    public void setBrand(Long brand) {
        this.brand = brand;
    }

    public void setEnergyType(Long energyType) {
        this.energyType = energyType;
    }

    public void setFuelType(Long fuelType) {
        this.fuelType = fuelType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setVehicleState(Long vehicleState) {
        this.vehicleState = vehicleState;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
