/*
 * Groups a list of VehicleFaultBean records under one vin; the list is stored and returned by
 * reference and stays null until set.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;
import java.util.List;

public class VehicleFaultListBean implements Serializable{

    private List<VehicleFaultBean> faultList; //故障List

    private String vin;
    
	public List<VehicleFaultBean> getFaultList() {
		return faultList;
	}

	public String getVin() {
		return vin;
	}

	public void setFaultList(List<VehicleFaultBean> faultList) {
		this.faultList = faultList;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}
}
