/*
 * Carries a snapshot of one vehicle's status: times, position, readings, device identifiers, fault
 * and online flags, and a list of VehicleStatusGroupBean groups that each hold their own items.
 * Most readings are kept as strings, the two times as Long values and the two flags as Boolean.
 * Accessors pass values through unchanged.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class VehicleStatusResponse implements Serializable {

    /**
     * acquisitionTime and receiveTime are separate boxed Long values; nothing here orders or
     * compares them.
     */
    private Long acquisitionTime;
    private String address;
    private String content;
    private String deviceId;
    private String energyType;
    /**
     * engineSpeed, speed, mileage, soc and remainingFuel are Strings, so numeric use requires
     * parsing, and the caller must handle empty or non-numeric values.
     */
    private String engineSpeed;
    /**
     * isFault is a boxed Boolean with three states: true, false, and null when unset. Its
     * accessors are getFault and setFault, without the is prefix.
     */
    private Boolean isFault;
    /**
     * groupItems nests two levels, since each VehicleStatusGroupBean carries its own items list.
     */
    private List<VehicleStatusGroupBean> groupItems;
    private String iccid;
    private String idleToLong;
    /**
     * Latitude and longitude are Strings here, unlike the Double coordinates in VehicleFaultBean.
     */
    private String latitude;
    private String longitude;
    private String mileage;
    private String modelName;
    /**
     * isOnline follows the same pattern as isFault and is read and written through getOnline and
     * setOnline.
     */
    private Boolean isOnline;
    private String plateNumber;

    private String powerType;
    private Long receiveTime;
    private String remainingFuel;
    private String soc;
    private String speed;
    private String tboxSn;

	public Long getAcquisitionTime() {
		return acquisitionTime;
	}

	public String getAddress() {
		return address;
	}

	public String getContent() {
		return content;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public String getEnergyType() {
		return energyType;
	}

	public String getEngineSpeed() {
		return engineSpeed;
	}

	public Boolean getFault() {
		return isFault;
	}

	public List<VehicleStatusGroupBean> getGroupItems() {
		return groupItems;
	}

	public String getIccid() {
		return iccid;
	}

	public String getIdleToLong() {
		return idleToLong;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getMileage() {
		return mileage;
	}

	public String getModelName() {
		return modelName;
	}

	public Boolean getOnline() {
		return isOnline;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public String getPowerType() {
		return powerType;
	}

	public Long getReceiveTime() {
		return receiveTime;
	}

	public String getRemainingFuel() {
		return remainingFuel;
	}

	public String getSoc() {
		return soc;
	}

	public String getSpeed() {
		return speed;
	}

	public String getTboxSn() {
		return tboxSn;
	}

	public void setAcquisitionTime(Long acquisitionTime) {
		this.acquisitionTime = acquisitionTime;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setEnergyType(String energyType) {
		this.energyType = energyType;
	}

	public void setEngineSpeed(String engineSpeed) {
		this.engineSpeed = engineSpeed;
	}

	/**
	 * The parameter is named fault, so the field is assigned without this.
	 */
	public void setFault(Boolean fault) {
		isFault = fault;
	}

	public void setGroupItems(List<VehicleStatusGroupBean> groupItems) {
		this.groupItems = groupItems;
	}

	public void setIccid(String iccid) {
		this.iccid = iccid;
	}

	public void setIdleToLong(String idleToLong) {
		this.idleToLong = idleToLong;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setMileage(String mileage) {
		this.mileage = mileage;
	}

	public void setModelName(String modelName) {
		this.modelName = modelName;
	}

	public void setOnline(Boolean online) {
		isOnline = online;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public void setPowerType(String powerType) {
		this.powerType = powerType;
	}

	public void setReceiveTime(Long receiveTime) {
		this.receiveTime = receiveTime;
	}

	public void setRemainingFuel(String remainingFuel) {
		this.remainingFuel = remainingFuel;
	}

	public void setSoc(String soc) {
		this.soc = soc;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	public void setTboxSn(String tboxSn) {
		this.tboxSn = tboxSn;
	}
}
