/*
 * Holds one VehicleBrandInfoBean in a serializable wrapper; the getter returns whatever the setter
 * last stored, or null before any set.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class VehicleBrandInfoResponse implements Serializable{
	
	private VehicleBrandInfoBean vehicleInfo;

	public VehicleBrandInfoBean getVehicleInfo() {
		return vehicleInfo;
	}

	public void setVehicleInfo(VehicleBrandInfoBean vehicleInfo) {
		this.vehicleInfo = vehicleInfo;
	}
}
