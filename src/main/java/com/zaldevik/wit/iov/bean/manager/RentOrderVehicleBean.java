/*
 * Holds one vehicle attached to a rental order: its order link, plate and VIN, group and fleet ids
 * and names, origin group and fleet ids, energy and fuel codes with display names, and pickup
 * photos. Accessors only store and return references. The departurePhotos field is the one
 * exception to plain handling. Its @JsonAdapter annotation makes Gson read and write it through
 * DeparturePhotoBean.ListAdapter instead of default reflection, so that adapter decides the
 * field's JSON shape.
 */
package com.zaldevik.wit.iov.bean.manager;

import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 订单车辆信息
 *
 */
public class RentOrderVehicleBean implements Serializable {

    /**
     * 主键ID
     */
    private String id;

    /**
     * 租车订单ID
     */
    private String rentalOrderId;

    /**
     * 车辆ID
     */
    private String vehicleId;

    /**
     * 车牌号
     */
    private String plate;

    /**
     * VIN码
     */
    private String vin;

    /**
     * 分组ID
     */
    private String groupId;

    /**
     * 分组名称
     */
    private String groupName;

    /**
     * 车队ID
     */
    private String fleetId;

    /**
     * 车队名称
     */
    private String fleetName;

    /**
     * 原分组ID
     */
    private String originGroupId;

    /**
     * 原车队ID
     */
    private String originFleetId;

    /**
     * 能源类型
     */
    private String energyType;

    /**
     * 燃料类型
     */
    private String fuelType;

    /**
     * 能源类型名称
     */
    private String energyTypeName;

    /**
     * 燃料类型名称
     */
    private String fuelTypeName;

    /**
     * 提车照片
     */
    @JsonAdapter(DeparturePhotoBean.ListAdapter.class)
    private List<DeparturePhotoBean> departurePhotos;

    /**
     * Returns the stored list itself; the Gson adapter plays no part here or in Java
     * serialization, which needs the list and its elements to be serializable.
     */
    public List<DeparturePhotoBean> getDeparturePhotos() {
        return departurePhotos;
    }

    /**
     * The code and its display name, energyTypeName, are separate fields, and setting one never
     * fills the other.
     */
    public String getEnergyType() {
        return energyType;
    }

    public String getEnergyTypeName() {
        return energyTypeName;
    }

    public String getFleetId() {
        return fleetId;
    }

    public String getFleetName() {
        return fleetName;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getFuelTypeName() {
        return fuelTypeName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    /**
     * Kept alongside fleetId, and changing fleetId leaves this origin value untouched.
     */
    public String getOriginFleetId() {
        return originFleetId;
    }

    public String getOriginGroupId() {
        return originGroupId;
    }

    public String getPlate() {
        return plate;
    }

    /**
     * Not checked against the id of any order that holds this vehicle in its orderCarList.
     */
    public String getRentalOrderId() {
        return rentalOrderId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Assigns directly, so the adapter runs only when Gson converts to or from JSON, not when this
     * setter is called.
     */
    public void setDeparturePhotos(List<DeparturePhotoBean> departurePhotos) {
        this.departurePhotos = departurePhotos;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public void setEnergyTypeName(String energyTypeName) {
        this.energyTypeName = energyTypeName;
    }

    public void setFleetId(String fleetId) {
        this.fleetId = fleetId;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setFuelTypeName(String fuelTypeName) {
        this.fuelTypeName = fuelTypeName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginFleetId(String originFleetId) {
        this.originFleetId = originFleetId;
    }

    /**
     * Set independently of groupId, and no rule links the two here.
     */
    public void setOriginGroupId(String originGroupId) {
        this.originGroupId = originGroupId;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setRentalOrderId(String rentalOrderId) {
        this.rentalOrderId = rentalOrderId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
