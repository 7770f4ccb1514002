/*
 * Wraps the vehicle tree together with fleet-wide counts: driving, parking, offline, unknown and
 * total. These are boxed integers stored exactly as supplied; nothing here sums them or checks
 * them against each other or against the tree.
 */
package com.zaldevik.wit.iov.bean.manager;

import java.io.Serializable;
import java.util.List;

public class VehicleTreeResponse implements Serializable {

    /**
     * 行驶车辆数
     */
    private Integer drivingCount;

    /**
     * Is a boxed Integer like the other counts, so it is null when absent rather than 0.
     */
    private Integer offlineCount;

    private Integer parkingCount;

    /**
     * 车辆总数
     */
    private Integer totalCount;

    /**
     * Is stored independently; the class does not derive it from totalCount minus the other
     * counts.
     */
    private Integer unknownCount;

    /**
     * 树结构
     */
    private List<VehicleTreeInfoBean> vehicleTree;

    public Integer getDrivingCount() {
        return drivingCount;
    }

    public Integer getOfflineCount() {
        return offlineCount;
    }

    public Integer getParkingCount() {
        return parkingCount;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Integer getUnknownCount() {
        return unknownCount;
    }

    /**
     * Returns the stored list of top-level nodes itself, not a copy, and each node may nest
     * further children.
     */
    public List<VehicleTreeInfoBean> getVehicleTree() {
        return vehicleTree;
    }

    public void setDrivingCount(Integer drivingCount) {
        this.drivingCount = drivingCount;
    }

    public void setOfflineCount(Integer offlineCount) {
        this.offlineCount = offlineCount;
    }

    public void setParkingCount(Integer parkingCount) {
        this.parkingCount = parkingCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public void setUnknownCount(Integer unknownCount) {
        this.unknownCount = unknownCount;
    }

    public void setVehicleTree(List<VehicleTreeInfoBean> vehicleTree) {
        this.vehicleTree = vehicleTree;
    }
}
