/*
 * Holds one vehicle's component and device identifiers as strings: drive motor, power battery,
 * transmission, vehicle type, iccid, msisdn, tboxSn and vin, plus an install time. Each accessor
 * only reads or writes its field.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class VehicleKeyComResponse implements Serializable{
	
	private String driveMotor;
	/**
	 * iccid and msisdn are Strings, so leading zeros and any plus prefix are kept exactly as
	 * given.
	 */
	private String iccid;
	/**
	 * installTime is the only numeric field, a boxed Long that stays null until set; this class
	 * does not fix its unit.
	 */
	private Long installTime;
	private String msisdn;
	private String powerBattery;
	private String tboxSn;
	private String transmission;
	private String vehicleType;
	private String vin;
	
	public String getDriveMotor() {
		return driveMotor;
	}
	public String getIccid() {
		return iccid;
	}
	public Long getInstallTime() {
		return installTime;
	}
	public String getMsisdn() {
		return msisdn;
	}
	public String getPowerBattery() {
		return powerBattery;
	}
	public String getTboxSn() {
		return tboxSn;
	}
	public String getTransmission() {
		return transmission;
	}
	public String getVehicleType() {
		return vehicleType;
	}
	public String getVin() {
		return vin;
	}
	public void setDriveMotor(String driveMotor) {
		this.driveMotor = driveMotor;
	}
	public void setIccid(String iccid) {
		this.iccid = iccid;
	}
	public void setInstallTime(Long installTime) {
		this.installTime = installTime;
	}
	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}
	public void setPowerBattery(String powerBattery) {
		this.powerBattery = powerBattery;
	}
	public void setTboxSn(String tboxSn) {
		this.tboxSn = tboxSn;
	}
	public void setTransmission(String transmission) {
		this.transmission = transmission;
	}
	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}
	public void setVin(String vin) {
		this.vin = vin;
	}
	
}
