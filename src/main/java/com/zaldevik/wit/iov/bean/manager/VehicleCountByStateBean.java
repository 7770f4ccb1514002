/*
 * Reports vehicle counts by running state, with driving, parking, offline and unknown counts, plus
 * a total.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;

public class VehicleCountByStateBean implements Serializable {

    /** 行驶车辆数 **/
    private Long drivingCount;
    /** 离线车辆数 **/
    private Long offlineCount;
    /** 停车车辆数 **/
    private Long parkingCount;
    /** 总车辆数 **/
    private Long totalCount;
    /** 未知车辆数 **/
    private Long unknownCount;

    public Long getDrivingCount() {
        return drivingCount;
    }

    public Long getOfflineCount() {
        return offlineCount;
    }

    public Long getParkingCount() {
        return parkingCount;
    }

    /**
     * The total is stored independently. The class does not check that the four state counts add
     * up to it.
     */
    public Long getTotalCount() {
        return totalCount;
    }

    public Long getUnknownCount() {
        return unknownCount;
    }

    /**
     * Counts are Long wrappers, so a missing count is null rather than 0, and unboxing a null
     * count throws NullPointerException.
     */
    public void setDrivingCount(Long drivingCount) {
        this.drivingCount = drivingCount;
    }

    public void setOfflineCount(Long offlineCount) {
        this.offlineCount = offlineCount;
    }

    public void setParkingCount(Long parkingCount) {
        this.parkingCount = parkingCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }

    public void setUnknownCount(Long unknownCount) {
        this.unknownCount = unknownCount;
    }
}
