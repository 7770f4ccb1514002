/*
 * Carries a reduced set of one vehicle's properties: tenant, id, brand, vin, plate, model, type
 * codes, two driver ids, a private number and a media flag. Plain getters and setters store and
 * return the fields with no checks. Every field is a reference that stays null until set.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class VehicleInfoSimpleBean implements Serializable {
    // 租户id
    private Long tenantId;
    // id
    private Long id;
    // 品牌类型
    private Long brand;
    // 车架号
    private String vin;
    // 车牌号码
    private String plate;
    // 车辆类型
    private String model;
    // 市场类型
    private Long marketType;
    // 燃料类型
    private Long fuelType;
    // 司机id
    private Long driverId;
    // 副司机id
    private Long secondDriverId;
    // 动力类型
    private Long energyType;
    // 专用号码
    private String privateNo;
    /**
     * The field is named isOpenMedia, but its accessors are getOpenMedia and setOpenMedia. As a
     * result, JavaBeans introspection and getter-based mappers see a property called openMedia,
     * not isOpenMedia.
     */
    private Boolean isOpenMedia;

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
    }

    public Long getId() {
        return id;
    }

    /**
     * id is a Long here, while VehicleInfoItemBean stores its id as a String.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getBrand() {
        return brand;
    }

    public void setBrand(Long brand) {
        this.brand = brand;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Long getMarketType() {
        return marketType;
    }

    public void setMarketType(Long marketType) {
        this.marketType = marketType;
    }

    public Long getFuelType() {
        return fuelType;
    }

    public void setFuelType(Long fuelType) {
        this.fuelType = fuelType;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public Long getSecondDriverId() {
        return secondDriverId;
    }

    public void setSecondDriverId(Long secondDriverId) {
        this.secondDriverId = secondDriverId;
    }

    public Long getEnergyType() {
        return energyType;
    }

    /**
     * energyType is a Long here and an Integer in VehicleInfoItemBean.
     */
    public void setEnergyType(Long energyType) {
        this.energyType = energyType;
    }

    public String getPrivateNo() {
        return privateNo;
    }

    public void setPrivateNo(String privateNo) {
        this.privateNo = privateNo;
    }

    public Boolean getOpenMedia() {
        return isOpenMedia;
    }

    public void setOpenMedia(Boolean openMedia) {
        isOpenMedia = openMedia;
    }
}
