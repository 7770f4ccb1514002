/*
 * Carries one vehicle fault record as a serializable bean: code, description, level, count, a
 * start and end time and position, a nested list of FaultPhenomenonBean diagnoses, and two int
 * codes. Each getter returns its field as last set, with no checks or conversion.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class VehicleFaultBean implements Serializable {

    private String address;

    /**
     * createTime and createTimeEnd are boxed Long values, so an unset end stays null rather than
     * reading as zero.
     */
    private Long createTime;

    private Long createTimeEnd;

    private String faultCode;

    /**
     * faultCount is a String, so callers must parse it before doing arithmetic on the count.
     */
    private String faultCount;

    private String faultDesc;

    /**
     * The setter keeps the caller's list reference and the getter hands that same reference back,
     * so later changes to the list show through this bean.
     */
    private List<FaultPhenomenonBean> faultDiagnosisList;

    private Integer faultLevel;

    /**
     * Latitude and longitude each have a plain and an End field, paired like createTime and
     * createTimeEnd; all four are boxed and may be null.
     */
    private Double latitude;

    private Double latitudeEnd;

    private Double longitude;

    private Double longitudeEnd;

    /**
     * operate and type are primitive ints, so unlike the other fields they read as 0, never null,
     * when not set.
     */
    private int operate;

    private int type;

	public String getAddress() {
		return address;
	}

	public Long getCreateTime() {
		return createTime;
	}

	public Long getCreateTimeEnd() {
		return createTimeEnd;
	}

	public String getFaultCode() {
		return faultCode;
	}

	public String getFaultCount() {
		return faultCount;
	}

	public String getFaultDesc() {
		return faultDesc;
	}

	public List<FaultPhenomenonBean> getFaultDiagnosisList() {
		return faultDiagnosisList;
	}

	public Integer getFaultLevel() {
		return faultLevel;
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLatitudeEnd() {
		return latitudeEnd;
	}

	public Double getLongitude() {
		return longitude;
	}

	public Double getLongitudeEnd() {
		return longitudeEnd;
	}

	public int getOperate() {
		return operate;
	}

	public int getType() {
		return type;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCreateTime(Long createTime) {
		this.createTime = createTime;
	}

	public void setCreateTimeEnd(Long createTimeEnd) {
		this.createTimeEnd = createTimeEnd;
	}

	public void setFaultCode(String faultCode) {
		this.faultCode = faultCode;
	}

	public void setFaultCount(String faultCount) {
		this.faultCount = faultCount;
	}

	public void setFaultDesc(String faultDesc) {
		this.faultDesc = faultDesc;
	}

	public void setFaultDiagnosisList(List<FaultPhenomenonBean> faultDiagnosisList) {
		this.faultDiagnosisList = faultDiagnosisList;
	}

	public void setFaultLevel(Integer faultLevel) {
		this.faultLevel = faultLevel;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLatitudeEnd(Double latitudeEnd) {
		this.latitudeEnd = latitudeEnd;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setLongitudeEnd(Double longitudeEnd) {
		this.longitudeEnd = longitudeEnd;
	}

	public void setOperate(int operate) {
		this.operate = operate;
	}

	public void setType(int type) {
		this.type = type;
	}
}
