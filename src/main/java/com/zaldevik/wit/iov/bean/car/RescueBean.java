/*
 * Holds one rescue request: its unique id, the vehicle's plate, VIN and position, a status code,
 * and creation and update times. RescueDetailsBean extends it, so fields added here also appear
 * there.
 */
package com.zaldevik.wit.iov.bean.car;

import java.io.Serializable;

public class RescueBean implements Serializable {

    /**
     * Primitive longs, so unset create and update times read as 0, and nothing keeps updateTime at
     * or after createTime.
     */
    private long createTime;
    private String plate;
    /**
     * 求助状态
     */
    private int status;
    private String uniqueId;
    private long updateTime;
    /**
     * The setter stores the given reference without copying, so later changes to that object show
     * through getVehiclePosition.
     */
    private VehiclePositionBean vehiclePosition;
    private String vin;

    public long getCreateTime() {
        return createTime;
    }

    public String getPlate() {
        return plate;
    }

    public int getStatus() {
        return status;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public VehiclePositionBean getVehiclePosition() {
        return vehiclePosition;
    }

    public String getVin() {
        return vin;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVehiclePosition(VehiclePositionBean vehiclePosition) {
        this.vehiclePosition = vehiclePosition;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
