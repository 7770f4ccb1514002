/*
 * Holds four vehicle counts (fault, offline, online and total), all as Strings, so callers must
 * parse them before any arithmetic.
 */
package com.zaldevik.wit.iov.bean.insider;

import java.io.Serializable;

public class VehicleTotalCountBean implements Serializable{

    private String faultCount; //故障数量
    /**
     * Each count is set independently; no total is computed from online and offline, and no count
     * is range-checked here.
     */
    private String offlineCount;
    private String onlineCount;
    private String totalCount;
    
	public String getFaultCount() {
		return faultCount;
	}

	public String getOfflineCount() {
		return offlineCount;
	}

	public String getOnlineCount() {
		return onlineCount;
	}

	public String getTotalCount() {
		return totalCount;
	}

	public void setFaultCount(String faultCount) {
		this.faultCount = faultCount;
	}

	public void setOfflineCount(String offlineCount) {
		this.offlineCount = offlineCount;
	}

	public void setOnlineCount(String onlineCount) {
		this.onlineCount = onlineCount;
	}

	public void setTotalCount(String totalCount) {
		this.totalCount = totalCount;
	}
}
